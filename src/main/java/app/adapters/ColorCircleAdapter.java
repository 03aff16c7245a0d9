/*
 * Shows color swatches from NetworkUtils.buildColors, seeded with black, where an entry equal to
 * the picker marker becomes an image row that opens a color picker. getItemViewType tells the two
 * kinds apart and onCreateViewHolder inflates the matching layout. onBindViewHolder draws either
 * the picker icon or a CustomCircleShape in the swatch color, outlined when its position equals
 * selectedPosition. A swatch tap reports its color to the ColorSelectionListener. A color chosen
 * in the picker is reported too and rebuilds colors around it, and both paths rebind every row.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.Utills.CustomCircleShape;
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;

import dialogs.ColorPickerDialog;
import listeners.ColorSelectionListener;
import utils.NetworkUtils;

public class ColorCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private ColorSelectionListener listener;
    private int[] colors;
    /**
     * Starts at 0, so the first entry is outlined before any tap. Picker rows never draw the
     * outline, so storing a picker position leaves every swatch plain.
     */
    int selectedPosition = 0;


    public ColorCircleAdapter(Context context, ColorSelectionListener listener) {
        this.context = context;
        this.listener = listener;
        colors = NetworkUtils.buildColors(Color.BLACK);
    }

    @Override
    public int getItemCount() {
        // Null or empty colors give 0 rows.
        if (colors != null && colors.length > 0) {
            return colors.length;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // An out-of-range position is caught and treated as a plain swatch, type 0.
        try {
            // A value of 123 marks the entry that opens the color picker
            if (colors[position] == 123) {
                viewType = 1;
            }
        } catch (Exception ignored) {
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // A failed cast or index error is swallowed, and the rest of this bind is skipped.
        try {
            if (holder.getItemViewType() == 1) {
                ColorCircleAdapter.ImageViewHolder viewHolder = (ColorCircleAdapter.ImageViewHolder) holder;
                viewHolder.imageView.setImageResource(R.drawable.icon_recycler_colorimage);
            } else {
                ColorCircleAdapter.ColorCircleViewHolder viewHolder = (ColorCircleAdapter.ColorCircleViewHolder) holder;
                if (selectedPosition == position) {
                    viewHolder.constraintLayout.setBackgroundResource(R.drawable.bg_main_round_stroke);
                } else {
                    // Resource 0 clears an outline left from an earlier bind of a recycled row.
                    viewHolder.constraintLayout.setBackgroundResource(0);
                }
                viewHolder.circleShape.setColor(colors[position]);
            }

        } catch (Exception ignored) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 from getItemViewType gets the image layout; every other type gets the swatch
        // layout.
        if (viewType == 1) {
            return new ImageViewHolder(LayoutInflater.
                    from(context)
                    .inflate(R.layout.user_recycler_image, parent, false));
        } else {
            return new ColorCircleViewHolder(LayoutInflater
                    .from(context)
                    .inflate(R.layout.user_recycleritemtextcolor, parent, false));
        }
    }

    /**
     * The click listener is attached once per inflated row, so it reads the current adapter
     * position at tap time.
     */
    public class ColorCircleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        CustomCircleShape circleShape;
        ConstraintLayout constraintLayout;


        @SuppressLint("NotifyDataSetChanged")
        public ColorCircleViewHolder(@NonNull View itemView) {
            super(itemView);
            constraintLayout = itemView.findViewById(R.id.llMainRecyclerColorLayout_user);
            layout = itemView.findViewById(R.id.llBackgroundlayout_user);
            circleShape = itemView.findViewById(R.id.circleShape);
            itemView.setOnClickListener(this::onColorClick);
        }

        private void onColorClick(View v) {
            SplashScreen.sessionCount++;
            // NO_POSITION is -1, and colors[-1] would throw, so a tap during a pending layout or
            // removal is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            selectedPosition = getAdapterPosition();

            if (listener != null) {
                listener.onColorSelected(colors[selectedPosition]);
            }

            // Rebinds every row so the old outline clears and the new one appears.
            notifyDataSetChanged();
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.mainImageView_user);
            itemView.setOnClickListener(this::onImageClick);
        }

        private void onImageClick(View v) {
            // Stores -1 first, so a tap that has no adapter position leaves no swatch outlined and
            // opens no picker.
            selectedPosition = -1;
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                selectedPosition = getAdapterPosition();
                openColorPicker(context);
            }

        }

        private void openColorPicker(Context context) {
            // A failure to build or show the dialog is swallowed, so the tap changes only
            // selectedPosition.
            try {
                // The picker starts at black. Cancel does nothing, so colors and the selection
                // stay as they were.
                ColorPickerDialog dialog = new ColorPickerDialog(context, Color.BLACK, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onCancel(ColorPickerDialog dialog) {
                    }

                    @Override
                    public void onColorSelected(ColorPickerDialog dialog, int color) {
                        if (listener != null) {
                            listener.onColorSelected(color);
                        }
                        // Rebuilds the whole palette from the chosen color, so the swatches shown
                        // afterwards depend on this pick.
                        colors = NetworkUtils.buildColors(color);
                        notifyDataSetChanged();
                    }
                });
                dialog.show();
            } catch (Exception ignored) {
            }
        }
    }
}
