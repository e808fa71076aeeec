package a6;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag and swipe of list items: g the drag directions, h the swipe directions, e and f the move and
 * swipe thresholds, d the module that owns the list, a the id of the view that starts a drag (-1: the
 * whole item).
 */
public class a_2 extends ItemTouchHelper.Callback {
    public int a;
    public Object d;
    public float e;
    public float f;
    public int g;
    public int h;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(g, h);
    }

    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        return e;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return f;
    }

    /** Items keep their places: the module takes no moves. */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
