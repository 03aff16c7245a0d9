/*
 * Lists logo template categories in a row. Each item shows an image fetched from the content
 * server, the first word of the category name, and a background that marks the selected item. A
 * tap stores the item's position in selectedPosition, rebinds every row so the marker moves, and
 * then passes that category's templatesThumbnails to ItemSelectionListener.onGroupsSelected. The
 * adapter keeps the list reference it was given rather than building its own.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;

import java.util.ArrayList;

import model.LogoCategory;

import loader.ImageLoader;
import network.RetrofitClient;

public class HorizontalLogoAdapter extends RecyclerView.Adapter<HorizontalLogoAdapter.HorizontalLogoViewHolder> {

    public final ArrayList<LogoCategory.TemplateData> items;
    /**
     * Starts at 0, so the first category is marked as selected before any tap.
     */
    public int selectedPosition;
    public final ItemSelectionListener callback;
    public final Context context;

    public HorizontalLogoAdapter(Context context, ArrayList<LogoCategory.TemplateData> arrayList, ItemSelectionListener itemSelectionListener) {
        this.context = context;
        this.items = arrayList;
        this.callback = itemSelectionListener;
        this.selectedPosition = 0;
    }

    public class HorizontalLogoViewHolder extends RecyclerView.ViewHolder {

        public ImageView logoImage;
        public TextView logoName;
        public ProgressBar progressBar;
        public ConstraintLayout selectedBackground;

        @SuppressLint("NotifyDataSetChanged")
        public HorizontalLogoViewHolder(View view) {
            super(view);
            this.logoImage = view.findViewById(R.id.sample_logo_user);
            logoName = view.findViewById(R.id.logoName);
            this.progressBar = view.findViewById(R.id.progress_user);
            this.selectedBackground = view.findViewById(R.id.selected_user);
            view.setOnClickListener(new View.OnClickListener() {
                public void onItemClicked(View view) {
                    SplashScreen.sessionCount++;
                    if (getAdapterPosition() != -1) {
                        selectedPosition = getAdapterPosition();
                        // Rebinding happens before the callback. Both run only for a valid
                        // position, so a tap during a pending layout change is ignored apart from
                        // the counter.
                        notifyDataSetChanged();

                        if (callback != null) {
                            callback.onGroupsSelected(items.get(selectedPosition).templatesThumbnails);
                        }
                    }
                }


                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onClick(View view) {
                    this.onItemClicked(view);
                }
            });
        }
    }

    @Override
    public HorizontalLogoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HorizontalLogoViewHolder(LayoutInflater.from(context).inflate(
                R.layout.edit_horz_logo_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(HorizontalLogoViewHolder holder, int i) {

        // Both branches set a background, because a recycled holder must not keep the selected
        // shape from another position.
        if (selectedPosition == i) {
            holder.selectedBackground.setBackground(context.getResources().getDrawable(R.drawable.logo_cat_bottom_blue_shape));
        } else {
            holder.selectedBackground.setBackground(context.getResources().getDrawable(R.drawable.log_cat_bottom_white_blue_shape));
        }
        // The image URL is the content server base followed by templatePath.
        ImageLoader.load(context, holder.logoImage, RetrofitClient.BASE_URL + items.get(i).templatePath, holder.progressBar);
        // The split with limit 2 keeps only the text before the first space, so "Modern Logos" is
        // shown as "Modern" and a name without a space is shown whole. templatesCategory must be
        // non-null here.
        holder.logoName.setText(items.get(i).templatesCategory.split(" ", 2)[0]);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero items.
        ArrayList<LogoCategory.TemplateData> arrayList = this.items;
        if (arrayList != null && arrayList.size() > 0) {
            return this.items.size();
        }
        return 0;
    }
}
