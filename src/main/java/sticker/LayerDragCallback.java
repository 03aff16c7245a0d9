package sticker;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets layer rows be dragged vertically only. Swiping and long-press drag are off, and each drag
 * phase is reported to the listener.
 */
public class LayerDragCallback extends ItemTouchHelper.Callback {

    public interface DragListener {
        void onItemMoved(int fromPosition, int toPosition);
        void onItemCleared(LayerAdapter.LayerViewHolder viewHolder);
        void onItemSelected(LayerAdapter.LayerViewHolder viewHolder);
    }

    public final DragListener listener;

    public LayerDragCallback(DragListener listener) {

        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView_user, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP|ItemTouchHelper.DOWN;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);

        //This means that the recycler views items can be dragged
        // up or down, but not swiped

    }

    @Override
    public boolean onMove(RecyclerView recyclerView_user, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper that the move was accepted, so the drag goes on
        // from the target's position.
        listener.onItemMoved(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        //This is where we tell our adapter that items have moved

        return true;
    }

    /**
     * With long press off, a drag starts only through an explicit ItemTouchHelper.startDrag call.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        //Dragging is not started by a long press
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        //Items can't be swiped
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //We don't do any swiping in our app...
    }


    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only a non-idle state reports a selection. ItemTouchHelper passes a null holder when it
        // goes idle, and the instanceof check also rejects that.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if(viewHolder instanceof LayerAdapter.LayerViewHolder){
                LayerAdapter.LayerViewHolder myViewHolder = (LayerAdapter.LayerViewHolder)viewHolder;
                listener.onItemSelected(myViewHolder);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView_user, RecyclerView.ViewHolder viewHolder) {
        // super runs first to reset the item view's drag state, then the listener restyles the
        // row.
        super.clearView(recyclerView_user, viewHolder);
        if(viewHolder instanceof LayerAdapter.LayerViewHolder){
            LayerAdapter.LayerViewHolder myViewHolder = (LayerAdapter.LayerViewHolder)viewHolder;
            listener.onItemCleared(myViewHolder);
        }

    }

}
