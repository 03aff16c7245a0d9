/*
 * Binds a list of stickers to RecyclerView rows and keeps that list in step with drag reordering
 * and per-row toggles. onBindViewHolder shows a title for text stickers or a preview for
 * drawable-based ones, and wires up the drag handle, the row click, and the lock and visibility
 * buttons. A touch-down on the handle asks changeListener to start a drag. The drag callback then
 * reports onItemSelected, onItemMoved and onItemCleared. The list is edited in place and is shared
 * with whoever passed it in. The click handlers flip a flag on the sticker, notify
 * LayerActionListener, and then refresh the icon.
 */
package sticker;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;

import java.util.Collections;
import java.util.List;

import listeners.LayerChangeListener;

public class LayerAdapter extends RecyclerView.Adapter<LayerAdapter.LayerViewHolder> implements LayerDragCallback.DragListener{

    public final LayerChangeListener changeListener;
    public List<Sticker> layers;
    public RecyclerView recyclerView;

    public LayerAdapter(List<Sticker> pLayers, LayerChangeListener pChangeListener, RecyclerView pRecycler){
        this.changeListener = pChangeListener;
        this.layers = pLayers;
        this.recyclerView = pRecycler;
    }

    public LayerActionListener listener;

    public void setActionListener(LayerActionListener pListener){
        listener = pListener;
    }

    @Override
    public void onItemMoved(int fromPos, int toPos) {
        // Handles a drag and drop event

        if (fromPos == RecyclerView.NO_POSITION || fromPos >= layers.size()) {
            // Invalid from position
            return;
        }
        // Adjacent swaps shift every item between the two positions by one, so the dragged item
        // lands at toPos and the others keep their order. For example, moving 0 to 2 in [A,B,C]
        // gives [B,A,C] and then [B,C,A].
        if (fromPos < toPos) {
            for (int i = fromPos; i < toPos; i++) {
                Collections.swap(layers, i, i+1);
            }
        } else {
            for (int i = fromPos; i > toPos; i--) {
                Collections.swap(layers, i, i-1);
            }
        }
        // changeListener runs only after the list has been reordered and the move has been
        // announced to the RecyclerView.
        notifyItemMoved(fromPos, toPos);

        if(changeListener != null){
            changeListener.onLayerMoved(fromPos, toPos);
        }
    }

    /**
     * The row is reset to white, and then a full refresh is posted to run after the current call
     * returns. This rebinds every row, so the positions captured by the click lambdas match the
     * new order.
     */
    @Override
    public void onItemCleared(LayerViewHolder aViewHolder) {
        // Handles what happens when a drag and drop operation finishes
        aViewHolder.rootView.setBackgroundColor(0xFFFFFFFF);
        // Get the UI looking proper again

        if(recyclerView != null)
            recyclerView.post( this::notifyDataSetChanged );
    }

    @Override
    public void onItemSelected(LayerViewHolder aViewHolder) {
        // Handles what happens when a drag and drop operation starts
        aViewHolder.rootView.setBackgroundColor(0xFF888888);
    }


    @Override
    public LayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LayerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_layer_view_row, parent,  false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(LayerViewHolder holder, int position) {

        // The lambdas below capture position at bind time, which is why rows are rebound after a
        // drag. Any exception during binding is ignored, and the row is left as far as it got.
        try{
            // Rows are recycled, so the title and preview are cleared before one of them is set. A
            // sticker that is neither a TextSticker, a ColorFilterSticker nor a DrawableSticker
            // keeps both empty.
            Sticker sticker = layers.get( position );

            // Set up our initial state on each UI item, then change it below
            holder.titleText.setText("");
            holder.previewImage.setImageDrawable(null);

            //-----------------------------------
            // Set up the label and image of each layer item
            if(sticker instanceof TextSticker){
                TextSticker textSticker = (TextSticker)sticker;
                holder.titleText.setText( textSticker.getText() );
            } else if(sticker instanceof ColorFilterSticker || sticker instanceof DrawableSticker){
                holder.previewImage.setImageDrawable( sticker.getDrawable() );
            }

            //-----------------------------------
            // Set up all of our handlers

            holder.dragHandle.setOnTouchListener((v, event) -> onRowTouch(holder, v, event) );

            // Notify the listener on click
            holder.contentLayout.setOnClickListener( v -> onRowClick(position, v));

            // Use the lock button to mark a sticker as not to be interacted with in the
            // main workspace.
            holder.lockButton.setCompoundDrawablesWithIntrinsicBounds(sticker.isLocked() ? R.drawable.sticker_ic_lock_white_24dp : R.drawable.sticker_ic_lock_open_white_24dp, 0, 0, 0);
            // Each button handler looks the sticker up in layers again at the captured position
            // when it is clicked.
            holder.lockButton.setOnClickListener( v -> onLockClick(position, holder, v));

            // For showing/hiding the sticker in the main workspace.
            holder.visibilityButton.setCompoundDrawablesWithIntrinsicBounds(sticker.isVisible() ? R.drawable.ic_visibility_white_24dp : R.drawable.ic_visibility_off_white_24dp, 0, 0, 0);
            holder.visibilityButton.setOnClickListener( v -> onVisibilityClick(position, holder, v));

        }catch (Exception err){
            // Just ignore this error.
        }



    }


    private boolean onRowTouch(LayerViewHolder aViewHolder, View v, MotionEvent event) {
        // Only ACTION_DOWN starts a drag, and returning false leaves the event to other handlers.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            changeListener.onStartDrag(aViewHolder);
        }
        return false;
    }


    private void onRowClick(int position, View v) {

        if(listener != null) {
            listener.onStickerClicked(layers.get(position));
        }

    }

    private void onLockClick(int position, LayerViewHolder holder, View v) {
        // Toggles locked, reports the new value, and then sets the icon directly on this holder
        // without rebinding the row.
        Sticker sticker = layers.get(position);
        sticker.setLocked(!sticker.isLocked());

        if(listener != null){
            listener.onLockChanged(sticker.isLocked());
        }

        TextView lockIcon = holder.lockButton;
        lockIcon.setCompoundDrawablesWithIntrinsicBounds(sticker.isLocked() ? R.drawable.sticker_ic_lock_white_24dp : R.drawable.sticker_ic_lock_open_white_24dp, 0, 0, 0);

    }

    /**
     * Follows the same toggle, notify and redraw order as the lock button, applied to visibility.
     */
    private void onVisibilityClick(int position, LayerViewHolder holder, View v) {
        Sticker sticker = layers.get(position);
        sticker.setVisible(!sticker.isVisible());

        if(listener != null)
            listener.onVisibilityChanged(sticker.isVisible());

        TextView lockIcon = holder.visibilityButton;
        lockIcon.setCompoundDrawablesWithIntrinsicBounds(sticker.isVisible() ? R.drawable.ic_visibility_white_24dp : R.drawable.ic_visibility_off_white_24dp, 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        if(layers == null || layers.size() <=0)
            return 0;
        else
            return layers.size();
    }

    public static class LayerViewHolder extends RecyclerView.ViewHolder{

        public ImageView previewImage;
        public TextView titleText;
        public TextView lockButton;
        public TextView visibilityButton;
        public View rootView;
        public ImageView dragHandle;
        public FrameLayout contentLayout;

        public LayerViewHolder(View itemView) {
            super(itemView);

            // Each view is looked up once per holder, and the casts expect the row layout's views
            // to have these types.
            rootView = itemView.findViewById(R.id.relativeLayout);
            contentLayout = (FrameLayout)itemView.findViewById(R.id.contentLayout_user);
            titleText = (TextView)itemView.findViewById(R.id.txtTitle_user);
            previewImage = (ImageView)itemView.findViewById(R.id.stickerDrawable_user);
            dragHandle = (ImageView)itemView.findViewById(R.id.dragHandleBtn_user);
            lockButton = (TextView)itemView.findViewById(R.id.lockStickerBtn_user);
            visibilityButton = (TextView)itemView.findViewById(R.id.visibleStickerBtn_user);

        }
    }


    /**
     * These callbacks cover row clicks and toggles. The lock and visibility calls receive the
     * sticker's new value but not the sticker itself.
     */
    public interface LayerActionListener{
        void onStickerClicked(Sticker sticker);
        void onLockChanged(boolean locked);
        void onVisibilityChanged(boolean visible);
    }

}
