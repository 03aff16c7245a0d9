/*
 * Shows color swatches from NetworkUtils.buildColors, seeded with black, where an entry equal to
 * the picker marker becomes an image row that opens a color picker. Swatch rows are colored by
 * filtering the background drawable of an inner layout, and the outer layout gets an outline at
 * selectedPosition. A swatch tap sends its color to the ColorSelectionListener. A color chosen in
 * the picker is sent as well and regenerates colors from it, and every tap path ends by rebinding
 * all rows.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;

import dialogs.ColorPickerDialog;
import listeners.ColorSelectionListener;
import utils.NetworkUtils;

public class ColorGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final ColorSelectionListener listener;
    /**
     * Starts at 0, so the first entry is outlined before any tap. Picker rows never check this
     * value, so a picker position here outlines nothing.
     */
    int selectedPosition = 0;
    int[] colors;

    public ColorGridAdapter(Context context, ColorSelectionListener listener) {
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
        // An index outside colors is caught and the row is treated as a swatch.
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
        // Cast or index failures are swallowed, and the rest of this bind is skipped.
        try {
            if (holder.getItemViewType() == 1) {
                ImageViewHolder viewHolder = (ImageViewHolder) holder;
                viewHolder.imageView.setImageResource(R.drawable.icon_recycler_colorimage);
            } else {
                ColorViewHolder viewHolder = (ColorViewHolder) holder;
                if (selectedPosition == position) {
                    viewHolder.layout.setBackgroundResource(R.drawable.bg_main_round_stroke);
                } else {
                    // Resource 0 removes an outline left on a recycled row.
                    viewHolder.layout.setBackgroundResource(0);
                }
                // Applies the swatch color as a SRC_OVER filter on the existing background
                // drawable. A null background would throw here and be caught above.
                viewHolder.backgroundLayout
                        .getBackground()
                        .setColorFilter(colors[position], PorterDuff.Mode.SRC_OVER);
            }

        } catch (Exception ignored) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 rows get the picker icon layout; all others get the swatch layout.
        if (viewType == 1) {
            return new ImageViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.user_recycler_image, parent, false));
        } else {
            return new ColorViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.user_recycleritemtextcolor, parent, false));
        }
    }

    /**
     * The listener is attached once per inflated row and reads the adapter position when tapped.
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        LinearLayout backgroundLayout;

        @SuppressLint("NotifyDataSetChanged")
        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.llMainRecyclerColorLayout_user);
            backgroundLayout = itemView.findViewById(R.id.llBackgroundlayout_user);
            itemView.setOnClickListener(this::onColorClick);
        }

        private void onColorClick(View view) {
            // NO_POSITION is -1, which would index colors out of range, so the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            selectedPosition = getAdapterPosition();

            if (listener != null) {
                listener.onColorSelected(colors[selectedPosition]);
            }

            // Redraws all rows so the outline moves to the tapped swatch.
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

        private void onImageClick(View view) {
            // Counts the tap on a static counter kept in SplashScreen.
            SplashScreen.sessionCount++;
            // Stores -1 first, so without an adapter position no swatch stays outlined and no
            // picker opens.
            selectedPosition = -1;
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                selectedPosition = getAdapterPosition();
                openColorPicker(context);
            }

        }

        private void openColorPicker(Context context) {
            // Any failure building or showing the dialog is swallowed.
            try {
                // The picker opens at black. Cancel is a no-op, leaving colors and selection
                // untouched.
                ColorPickerDialog dialog = new ColorPickerDialog(context, Color.BLACK, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onCancel(ColorPickerDialog dialog) {
                    }

                    @Override
                    public void onColorSelected(ColorPickerDialog dialog, int color) {
                        if (listener != null) {
                            listener.onColorSelected(color);
                        }
                        // Regenerates the palette around the picked color, replacing every swatch
                        // shown before.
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
