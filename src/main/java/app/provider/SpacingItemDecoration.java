/*
 * Adds the same spacing on all four sides of every item. Neighbouring items therefore get twice
 * the gap: a spacing of 8 puts 16 between two items and 8 at the outer edges.
 */
package app.provider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    public SpacingItemDecoration(int spacing) {
        this.left = spacing;
        this.right = spacing;
        this.top = spacing;
        this.bottom = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        outRect.top = top;
    }
}
