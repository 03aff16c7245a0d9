/*
 * Fills a RecyclerView whose first two rows are fixed buttons, one for an empty background and one
 * for import, followed by one row per background item. Every row uses the same layout, and binding
 * shows exactly one of its three cards. onBindViewHolder picks the card from visibilityFlags and
 * loads item images through ImageLoader from RetrofitClient.BASE_URL plus the item's path. It also
 * installs a click handler that records the tapped item in selectedPosition and reports the tap to
 * the BackgroundListener. Each tap then rebinds the whole list, so the selection mark follows
 * selectedPosition.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;

import listeners.BackgroundListener;
import model.BackgroundResponse.BackgroundItem;
import loader.ImageLoader;
import network.RetrofitClient;

import java.util.ArrayList;

public class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final BackgroundListener listener;
    /**
     * This is an index into items, not a row number. The value -1 matches no item, so no row shows
     * the mark until an item is tapped.
     */
    int selectedPosition = -1;
    Context context;
    ArrayList<BackgroundItem> items;
    /**
     * Maps row numbers to true for rows that show a button instead of a background. Rows missing
     * from the map read as false through the default passed in onBindViewHolder.
     */
    SparseBooleanArray visibilityFlags;

    public BackgroundAdapter(Context context, ArrayList<BackgroundItem> items, BackgroundListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // Positions 0 and 1 hold the empty and import buttons
        visibilityFlags = new SparseBooleanArray();
        visibilityFlags.put(0, true);
        visibilityFlags.put(1, true);
    }

    @Override
    public int getItemCount() {
        // Null or empty items give 0 rows, which hides the two buttons as well. Otherwise two rows
        // are added for the buttons, so 4 items give 6 rows.
        if (items != null && items.size() > 0) {
            return items.size() + 2;
        }
        return 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BackgroundViewHolder myholder = (BackgroundViewHolder) holder;
        Log.d("TAG", "onBindViewHolder_bgg: " + position);
        Log.d("TAG", "onBindViewHolder_bgg: " + items.size());
        // Only rows 0 and 1 are flagged. Within them, the adapter position rather than the bound
        // position decides which button card shows.
        if (visibilityFlags.get(position, false)) {
            if (myholder.getAdapterPosition() == 0) {
                myholder.getBgCard().setVisibility(View.GONE);
                myholder.getEmptyButtonCard().setVisibility(View.VISIBLE);
                myholder.getImportButtonCard().setVisibility(View.GONE);
            } else {
                myholder.getBgCard().setVisibility(View.GONE);
                myholder.getEmptyButtonCard().setVisibility(View.GONE);
                myholder.getImportButtonCard().setVisibility(View.VISIBLE);
            }
        } else {
            // Converts the row to an item index, for example row 5 to items[3]. selectedPosition
            // holds the tapped item's index, set only by the taps below.
            int itemIndex = position - 2;
            myholder.getBgCard().setVisibility(View.VISIBLE);
            myholder.getEmptyButtonCard().setVisibility(View.GONE);
            myholder.getImportButtonCard().setVisibility(View.GONE);
            // Any exception, such as a null imagePath or an index past the list, is swallowed. The
            // card visibility set above still applies.
            try {
                // An imagePath of "-1" shows the bundled sample drawable as the layout background
                // with the progress bar visible, and nothing is loaded from the network.
                if (items.get(itemIndex).imagePath.equals("-1")) {
                    myholder
                            .getLayout()
                            .setBackgroundResource(R.drawable.icon_sample_backround_image);
                    myholder.getProgressBar().setVisibility(View.VISIBLE);
                } else {
                    // Only path has spaces encoded, so "a b.png" gives "a%20b.png". The URL
                    // argument is still built from the unmodified imagePath.
                    String path = items.get(itemIndex).imagePath.replace(" ", "%20");
                    ImageLoader.load(context, myholder.getBagImage(), RetrofitClient.BASE_URL + items.get(itemIndex).imagePath, myholder.getProgressBar(), path);
                }
                if (selectedPosition == itemIndex) {
                    myholder.getSelectedImage().setVisibility(View.VISIBLE);
                } else {
                    myholder.getSelectedImage().setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
        }

        // A new listener is set on every bind and replaces the one left on a recycled view. The
        // button branches test the adapter position at tap time, while the item branch uses the
        // position captured at bind time.
        myholder.itemView.setOnClickListener(v -> {
            // Counts the tap on a static counter kept in SplashScreen.
            SplashScreen.sessionCount++;
            if (myholder.getAdapterPosition() == 0) {
                // Button taps select no item, so no background row shows the mark.
                selectedPosition = -1;
                if (listener != null) {
                    listener.onEmptyClick();
                }
            } else if (myholder.getAdapterPosition() == 1) {
                selectedPosition = -1;
                if (listener != null) {
                    listener.onImportClick();
                }
            } else {
                // Converts the row to an item index, so a tap on row 3 selects items[1]. The
                // listener receives both the full URL and the bare path.
                selectedPosition = position - 2;
                if (listener != null) {
                    listener.onImageSelected(RetrofitClient.BASE_URL + items.get(selectedPosition).imagePath, items.get(selectedPosition).imagePath);
                }
            }
            // Rebinds all rows, so the mark moves to the tapped item.
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every viewType inflates the same layout, and onBindViewHolder chooses which card is
        // visible.
        return new BackgroundViewHolder(LayoutInflater.from(context).inflate(R.layout.backround_item_view, parent, false));
    }

    /**
     * Keeps the row's views, looked up once when the row is inflated, so binding does not repeat
     * findViewById.
     */
    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout layout;
        private final ProgressBar progressBar;
        private final ImageView bagImage;
        private final ImageView selectedImage;
        private final CardView bgCard;
        private final CardView emptyButtonCard;
        private final CardView importButtonCard;

        @SuppressLint("NotifyDataSetChanged")
        public BackgroundViewHolder(@NonNull View itemView) {
            super(itemView);
            bgCard = itemView.findViewById(R.id.bgLayout);
            emptyButtonCard = itemView.findViewById(R.id.emptyBtn);
            importButtonCard = itemView.findViewById(R.id.imageImportBtn);
            layout = itemView.findViewById(R.id.llMainRecyclerColorLayout_user);
            bagImage = itemView.findViewById(R.id.bagImage);
            progressBar = itemView.findViewById(R.id.progressBar_user);
            selectedImage = itemView.findViewById(R.id.imageSelected_user);

        }

        public CardView getBgCard() {
            return bgCard;
        }

        public CardView getEmptyButtonCard() {
            return emptyButtonCard;
        }

        public CardView getImportButtonCard() {
            return importButtonCard;
        }

        public RelativeLayout getLayout() {
            return layout;
        }

        public ProgressBar getProgressBar() {
            return progressBar;
        }

        public ImageView getBagImage() {
            return bagImage;
        }

        public ImageView getSelectedImage() {
            return selectedImage;
        }
    }
}
