package app.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag and swipe of list items: dragFlags the drag directions, swipeFlags the swipe directions,
 * moveThreshold and swipeThreshold the move and swipe thresholds, module the module that owns the
 * list, toggleViewId the id of the view that starts a drag (-1: the whole item).
 */
public class DragSwipeCallback extends ItemTouchHelper.Callback {
    public int toggleViewId;
    public Object module;
    public float moveThreshold;
    public float swipeThreshold;
    public int dragFlags;
    public int swipeFlags;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        return moveThreshold;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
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
