/*
 * Shows the text tool entries from FontRepository as icon-and-title circles with one selected
 * tool. A tap stores the new position, reports the tool's title and type through
 * ToolSelectionListener and rebinds all rows; each bind picks the filled or light circle and icon
 * tint from selectedPosition and loads the icon with Glide.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;

import com.bumptech.glide.Glide;

import tools.LogoItem;

import listeners.ToolSelectionListener;

import java.util.ArrayList;

import repository.FontRepository;

public class TextUtilAdapter extends RecyclerView.Adapter<TextUtilAdapter.TextUtilViewHolder> {

    public final Context context;
    public final ToolSelectionListener listener;
    public final ArrayList<LogoItem> items;
    /**
     * Set to 0 in the constructor, so the first tool starts highlighted.
     */
    public int selectedPosition;

    public TextUtilAdapter(Context context, ToolSelectionListener listener) {
        this.context = context;
        this.listener = listener;
        selectedPosition=0;
        // The repository result is cast, not copied; it must be an ArrayList or construction fails
        // with ClassCastException.
        items = (ArrayList<LogoItem>) FontRepository.getInstance().getTextUtilItems();
    }

    public class TextUtilViewHolder extends RecyclerView.ViewHolder{
        public ImageView iconView;
        public TextView titleView;
        public LinearLayout containerLayout;


        @SuppressLint("NotifyDataSetChanged")
        public TextUtilViewHolder(View v) {
            super(v);
            iconView = v.findViewById(R.id.iconRecyclerItem_user);
            titleView = v.findViewById(R.id.tvRecyclerItem_user);
            containerLayout = v.findViewById(R.id.shapeBg);
            v.setOnClickListener(v1 -> onItemClick(v1));
        }

        /**
         * sessionCount grows on every tap, and the rest runs only when the adapter position is not -1.
         * selectedPosition is updated before the listener is called and the list refreshed. The listener gets the
         * tool's title and type.
         */
        private void onItemClick(View v) {
            SplashScreen.sessionCount++;
            if (getBindingAdapterPosition() != -1) {
                selectedPosition = getBindingAdapterPosition();

                if (listener != null) {
                    // Both values come from the item at the tapped position; the listener runs
                    // after selectedPosition changes but before the rebind.
                    listener.onToolSelected(items.get(getBindingAdapterPosition()).getTitle(), items.get(getBindingAdapterPosition()).getType());
                }

                // Rebinding every row clears the old highlight, since onBindViewHolder styles each
                // row only from selectedPosition.
                TextUtilAdapter.this.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onBindViewHolder(TextUtilViewHolder holder, int position) {
        if (selectedPosition == position){
            holder.containerLayout.setBackgroundResource(R.drawable.blue_circle_shape);
            // The selected icon is tinted white over the filled circle; other rows use the
            // edit_icon color on the light circle.
            holder.iconView.setColorFilter(Color.WHITE);
        }else {
            holder.containerLayout.setBackgroundResource(R.drawable.light_blue_circle_shape);
            holder.iconView.setColorFilter(ContextCompat.getColor(context, R.color.edit_icon));
        }
        // Glide loads whatever getIcon returns into the icon view.
        Glide.with(context)
                .load(items.get(position).getIcon())
                .into(holder.iconView);
        holder.titleView.setText(items.get(position).getTitle());
    }

    @Override
    public TextUtilViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextUtilViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.text_utile_item,parent,false));
    }

    @Override
    public int getItemCount() {
        // A null or empty item list reports 0 rows.
        if (items == null || items.size() <= 0)
            return 0;
        else
            return items.size();
    }
}
