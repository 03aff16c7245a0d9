/*
 * Shows the text tool buttons supplied by FontRepository.getTextUtilItems. The selected button
 * gets a blue circle with a white icon, and the others get a light circle tinted with the
 * edit_icon colour. A tap records the position, sends the item's title and type to
 * ToolSelectionListener.onToolSelected, and rebinds every row so the highlight moves.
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

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;

import com.bumptech.glide.Glide;

import tools.LogoItem;

import listeners.ToolSelectionListener;

import java.util.ArrayList;

import repository.FontRepository;

public class TextUtilAdapter2 extends RecyclerView.Adapter<TextUtilAdapter2.TextUtilViewHolder> {
    public final ArrayList<LogoItem> items;
    public final ToolSelectionListener callback;
    /**
     * Starts at 0, so the first tool is highlighted before any tap.
     */
    public int selectedPosition;
    public final Context context;

    public TextUtilAdapter2(Context context, ToolSelectionListener listener) {
        this.context = context;
        this.callback = listener;
        this.selectedPosition = 0;
        // The repository result is cast to ArrayList, so it must be one; any other List type
        // throws ClassCastException here.
        items = (ArrayList<LogoItem>) FontRepository.getInstance().getTextUtilItems();
    }

    @SuppressLint("NotifyDataSetChanged")
    public class TextUtilViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView textView;
        public LinearLayout shapeBg;

        public TextUtilViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iconRecyclerItem_user);
            textView = itemView.findViewById(R.id.tvRecyclerItem_user);
            shapeBg = itemView.findViewById(R.id.shapeBg);
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            SplashScreen.sessionCount++;
            // Taps that arrive while the position is NO_POSITION are dropped after the counter
            // increment.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                selectedPosition = getAdapterPosition();
                if (callback != null) {
                    callback.onToolSelected(items.get(getAdapterPosition()).getTitle(), items.get(getAdapterPosition()).getType());
                }
                // A full rebind is needed so that the previously selected button returns to the
                // light style.
                notifyDataSetChanged();
            }
        }

    }

    @NonNull
    @Override
    public TextUtilViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextUtilViewHolder(LayoutInflater.from(context).inflate(R.layout.text_utile_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull TextUtilViewHolder holder, int position) {

        // Both the background and the tint are set in each branch, because a recycled holder would
        // otherwise keep the colours of its previous position.
        if (selectedPosition == position) {
            holder.shapeBg.setBackgroundResource(R.drawable.blue_circle_shape);
            holder.iconView.setColorFilter(Color.WHITE);
        } else {
            holder.shapeBg.setBackgroundResource(R.drawable.light_blue_circle_shape);
            holder.iconView.setColorFilter(ContextCompat.getColor(context, R.color.edit_icon));
        }
        Glide.with(context)
                .load(items.get(position).getIcon())
                .into(holder.iconView);
        holder.textView.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // A null or empty item list yields zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

}
