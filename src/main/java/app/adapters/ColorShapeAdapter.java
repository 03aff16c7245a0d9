/*
 * Presents a palette from NetworkUtils.buildColors, seeded with black, as CustomCircleShape
 * swatches plus image rows for entries equal to the picker marker. getItemViewType and
 * onCreateViewHolder split the two kinds, and onBindViewHolder fills the circle and outlines the
 * swatch at selectedPosition. Tapping a swatch reports its color to the ColorSelectionListener.
 * Tapping an image row opens a color picker whose choice is reported and used to rebuild colors.
 * Each path rebinds the full list afterwards.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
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

public class ColorShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity activity;
    private ColorSelectionListener listener;
    private int[] colors;
    /**
     * Starts at 0, so the first swatch is outlined initially. Image rows ignore it, so a picker
     * position here leaves every swatch plain.
     */
    int selectedPosition = 0;


    public ColorShapeAdapter(Activity activity, ColorSelectionListener listener) {
        this.activity = activity;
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
        // An out-of-range position is caught and defaults to a swatch row.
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

        // Any cast or index exception is swallowed, and the rest of this bind is skipped.
        try {
            if (holder.getItemViewType() == 1) {
                ImageViewHolder viewHolder = (ImageViewHolder) holder;
                viewHolder.imageView.setImageResource(R.drawable.icon_recycler_colorimage);
            } else {
                ColorShapeViewHolder viewHolder = (ColorShapeViewHolder) holder;
                if (selectedPosition == position) {
                    viewHolder.constraintLayout.setBackgroundResource(R.drawable.bg_main_round_stroke);
                } else {
                    // Resource 0 clears an outline a recycled row may still carry.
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
        // Type 1 inflates the picker icon layout; anything else inflates the swatch layout.
        if (viewType == 1) {
            return new ImageViewHolder(LayoutInflater.
                    from(activity)
                    .inflate(R.layout.user_recycler_image, parent, false));
        } else {
            return new ColorShapeViewHolder(LayoutInflater
                    .from(activity)
                    .inflate(R.layout.user_recycleritemtextcolor, parent, false));
        }
    }

    /**
     * The click listener is bound once when the row is created, so it uses the adapter position at
     * tap time.
     */
    public class ColorShapeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        CustomCircleShape circleShape;
        ConstraintLayout constraintLayout;


        @SuppressLint("NotifyDataSetChanged")
        public ColorShapeViewHolder(@NonNull View itemView) {
            super(itemView);
            constraintLayout = itemView.findViewById(R.id.llMainRecyclerColorLayout_user);
            layout = itemView.findViewById(R.id.llBackgroundlayout_user);
            circleShape = itemView.findViewById(R.id.circleShape);
            itemView.setOnClickListener(this::onColorClick);
        }

        private void onColorClick(View v) {
            // A NO_POSITION tap is dropped, because -1 would index outside colors.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            selectedPosition = getAdapterPosition();

            if (listener != null) {
                listener.onColorSelected(colors[selectedPosition]);
            }

            // Rebinds all rows so only the newly selected swatch shows the outline.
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
            // Increments a static counter kept in SplashScreen.
            SplashScreen.sessionCount++;
            // Stores -1 first, so a tap with no adapter position outlines nothing and opens no
            // picker.
            selectedPosition = -1;
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                selectedPosition = getAdapterPosition();
                openColorPicker(activity);
            }

        }

        private void openColorPicker(Activity activity) {
            // Any failure creating or showing the dialog is swallowed.
            try {
                // The dialog opens at black. Cancelling changes neither colors nor selection.
                ColorPickerDialog dialog = new ColorPickerDialog(activity, Color.BLACK, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onCancel(ColorPickerDialog dialog) {
                    }

                    @Override
                    public void onColorSelected(ColorPickerDialog dialog, int color) {
                        if (listener != null) {
                            listener.onColorSelected(color);
                        }
                        // Rebuilds every swatch from the chosen color before the list is redrawn.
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
