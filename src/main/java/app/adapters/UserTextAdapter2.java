/*
 * Shows the user text tool buttons supplied by FontRepository.getUserTextItems, inflated from the
 * user_recycleritemtext layout. The row at selectedPosition is drawn with a blue circle and a
 * white icon, and every other row with a light circle and the edit_icon tint. A tap stores the
 * row's position, passes its title and type to ToolSelectionListener.onToolSelected, and rebinds
 * all rows.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;

import tools.LogoItem;

import listeners.ToolSelectionListener;

import java.util.ArrayList;

import repository.FontRepository;

public class UserTextAdapter2 extends RecyclerView.Adapter<UserTextAdapter2.UserTextViewHolder> {
    public final ArrayList<LogoItem> items;
    public final ToolSelectionListener callback;
    /**
     * Starts at 0, so the first button is highlighted initially.
     */
    public int selectedPosition;
    public final Context context;

    public UserTextAdapter2(Context context, ToolSelectionListener listener) {
        this.context = context;
        this.callback = listener;
        this.selectedPosition = 0;
        // The cast requires the repository to return an ArrayList; another List type throws
        // ClassCastException during construction.
        items = (ArrayList<LogoItem>) FontRepository.getInstance().getUserTextItems();
    }

    @SuppressLint("NotifyDataSetChanged")
    public class UserTextViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView textView;
        public LinearLayout shapeBg;

        public UserTextViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iconRecyclerItem_user);
            textView = itemView.findViewById(R.id.tvRecyclerItem_user);
            shapeBg = itemView.findViewById(R.id.shapeBg);
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            SplashScreen.sessionCount++;
            // A tap during a pending layout change (NO_POSITION) only increments the session
            // counter.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                selectedPosition = getAdapterPosition();
                if (callback != null) {
                    callback.onToolSelected(items.get(getAdapterPosition()).getTitle(), items.get(getAdapterPosition()).getType());
                }
                // Every row is rebound, so that the old selection loses its blue style.
                notifyDataSetChanged();
            }
        }

    }

    @NonNull
    @Override
    public UserTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserTextViewHolder(LayoutInflater.from(context).inflate(R.layout.user_recycleritemtext, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull UserTextViewHolder holder, int position) {

        // Each bind sets both the background and the colour filter, because holders are reused
        // across positions.
        if (selectedPosition == position) {
            holder.shapeBg.setBackgroundResource(R.drawable.blue_circle_shape);
            holder.iconView.setColorFilter(Color.WHITE);
        } else {
            holder.shapeBg.setBackgroundResource(R.drawable.light_blue_circle_shape);
            holder.iconView.setColorFilter(ContextCompat.getColor(context, R.color.edit_icon));
        }
        Glide.with(context).load(items.get(position).getIcon()).into(holder.iconView);
        holder.textView.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // A null or empty list is reported as zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

}
