/*
 * Shows the user text tool entries from FontRepository as icon-and-title items with one selected
 * entry. A tap stores the new position, passes the tool's title and type to ToolSelectionListener
 * and rebinds all rows; each bind styles icon and title from selectedPosition and loads the icon
 * with Glide.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;

import com.bumptech.glide.Glide;

import tools.LogoItem;

import listeners.ToolSelectionListener;

import java.util.ArrayList;

import repository.FontRepository;

public class UserTextAdapter extends RecyclerView.Adapter<UserTextAdapter.UserTextViewHolder> {

    public final Context context;
    public final ToolSelectionListener listener;
    public final ArrayList<LogoItem> items;
    /**
     * Starts at 1, so the second entry is highlighted before any tap; with a single item nothing
     * is highlighted.
     */
    public int selectedPosition=1;


    public UserTextAdapter(Context context, ToolSelectionListener listener) {
        this.context = context;
        this.listener = listener;
        // The repository result is cast, not copied; it must be an ArrayList or construction fails
        // with ClassCastException.
        items = (ArrayList<LogoItem>) FontRepository.getInstance().getUserTextItems();

    }

    public class UserTextViewHolder extends RecyclerView.ViewHolder{
        public ImageView iconView;
        public TextView titleView;

        @SuppressLint("NotifyDataSetChanged")
        public UserTextViewHolder(View v) {
            super(v);
            iconView = v.findViewById(R.id.iconRecyclerItem_user);
            titleView = v.findViewById(R.id.tvRecyclerItem_user);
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
                    // The listener runs after selectedPosition changes and before the rebind, so a
                    // query back into the adapter sees the new selection.
                    listener.onToolSelected(items.get(getBindingAdapterPosition()).getTitle(), items.get(getBindingAdapterPosition()).getType());
                }

                // A full rebind is needed because the previously selected row must lose its
                // white-on-primary styling.
                UserTextAdapter.this.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onBindViewHolder(UserTextViewHolder holder, int position) {

        // Selected rows get a filled round icon background, white icon tint and a white title on a
        // rounded primary rectangle.
        if(selectedPosition == position){
            holder.iconView.setBackgroundResource(R.drawable.bg_main_round_active);
            holder.iconView.setColorFilter(Color.WHITE);
            holder.titleView.setTextColor(Color.WHITE);
            holder.titleView.setBackground(AppCompatResources.getDrawable(context, R.drawable.rectangle_primary_rounded));
        }else {
            // Every property set in the selected branch is reset here, so a recycled holder does
            // not keep the old highlight.
            holder.titleView.setTextColor(Color.BLACK);
            holder.titleView.setBackground(null);
            holder.iconView.setBackgroundResource(R.drawable.bg_main_round);
            holder.iconView.setColorFilter(ContextCompat.getColor(context, R.color.colorIcon));
        }
        // Glide loads whatever getIcon returns into the icon view.
        Glide.with(context)
                .load(items.get(position).getIcon())
                .into(holder.iconView);
        holder.titleView.setText(items.get(position).getTitle());
    }

    @Override
    public UserTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserTextViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.user_recycleritemtext,parent,false));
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
