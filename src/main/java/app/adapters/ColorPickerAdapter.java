/*
 * Shows a palette of colour swatches built by NetworkUtils.buildColors. An entry equal to the
 * picker marker is drawn as an icon row instead of a swatch. getItemViewType maps that marker to
 * view type 1, and onCreateViewHolder and onBindViewHolder use the view type to choose and cast
 * the matching holder. Tapping a swatch records its position, reports the colour to the
 * ColorSelectionListener and redraws every row so that only the selected swatch keeps the stroke.
 * Tapping the icon opens ColorPickerDialog, and the chosen colour both goes to the listener and
 * becomes the seed for a new palette.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.Utills.CustomCircleShape;
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;

import dialogs.ColorPickerDialog;

import listeners.ColorSelectionListener;

import utils.NetworkUtils;

public class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ColorSelectionListener callback;
    public int[] colors;
    /**
     * Starts at 0, so the first swatch is highlighted before any tap. Both holder types write this
     * field, so a tap on the icon row moves the highlight off every swatch.
     */
    public int selectedPosition = 0;

    public ColorPickerAdapter(Context context, ColorSelectionListener colorSelectionListener) {
        this.context = context;
        this.callback = colorSelectionListener;
        // The palette is first seeded from black; openColorPicker rebuilds it with the same call
        // from the picked colour.
        colors = NetworkUtils.buildColors(Color.BLACK);

    }

    @Override
    public int getItemCount() {
        // A null or empty palette gives zero rows instead of throwing.
        int[] iArr = colors;
        if (iArr == null || iArr.length <= 0) {
            return 0;
        }
        return iArr.length;
    }

    @Override
    public int getItemViewType(int i) {
        // If colors[i] throws, for example for an index outside the array, the row falls back to
        // type 0 and is drawn as an ordinary swatch.
        try {
            int color = colors[i];
            try {
                // 123 marks the entry that opens the colour picker
                if (color == 123) {
                    return 1;
                }
            } catch (Exception unused) {
            }
            return 0;
        } catch (Exception unused2) {
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        try {
            // The view type decides the cast, so it must match the holder class that
            // onCreateViewHolder built for the same type. A mismatch throws ClassCastException,
            // the catch below swallows it, and the row is left unbound.
            if (holder.getItemViewType() == 1) {
                ((ColorImageViewHolder) holder).imageView.setImageResource(R.drawable.icon_recycler_colorimage);
                return;
            }
            ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
            // Holders are recycled, so every bind must either set or clear the stroke. Without the
            // else branch, a reused holder would keep the highlight from an earlier row.
            if (this.selectedPosition == i) {
                colorViewHolder.container.setBackgroundResource(R.drawable.bg_main_round_stroke);
            } else {
                colorViewHolder.container.setBackgroundResource(0);
            }
            colorViewHolder.colorCircle.setColor(colors[i]);
        } catch (Exception unused) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // i is the view type returned by getItemViewType, not a position: 1 gives the picker icon
        // and any other value gives a swatch.
        if (i == 1) {
            return new ColorImageViewHolder(LayoutInflater.from(context).inflate(R.layout.user_recycler_image, viewGroup, false));
        }
        return new ColorViewHolder(LayoutInflater.from(context).inflate(R.layout.user_recycleritemtextcolor, viewGroup, false));
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout backgroundLayout;
        public CustomCircleShape colorCircle;
        public ConstraintLayout container;

        @SuppressLint("NotifyDataSetChanged")
        public ColorViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.llMainRecyclerColorLayout_user);
            backgroundLayout = view.findViewById(R.id.llBackgroundlayout_user);
            colorCircle = view.findViewById(R.id.circleShape);
            view.setOnClickListener(new View.OnClickListener() {
                public void onItemClicked(View view) {
                    // The shared session counter goes up on every tap, even when the position
                    // check below then ignores the tap.
                    SplashScreen.sessionCount++;
                    // getAdapterPosition returns NO_POSITION while a data change has not yet been
                    // laid out, and such taps are dropped.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        selectedPosition = getAdapterPosition();
                        if (callback != null) {
                            callback.onColorSelected(colors[selectedPosition]);
                        }
                        // The whole list is rebound so that the previously selected row loses its
                        // stroke as well.
                        notifyDataSetChanged();
                    }
                }


                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onClick(View view) {
                    onItemClicked(view);
                }
            });


        }
    }

    public class ColorImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ColorImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.mainImageView_user);
            view.setOnClickListener(new View.OnClickListener() {
                public void onItemClicked(View view) {
                    // The field is first reset to NO_POSITION (-1), then overwritten with the
                    // icon's own position when that position is valid. The picker opens only in
                    // the valid case.
                    selectedPosition = RecyclerView.NO_POSITION;
                    if (getAdapterPosition() != -1) {
                        selectedPosition = getAdapterPosition();
                        openColorPicker(context);
                    }
                }


                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onClick(View view) {
                    onItemClicked(view);
                }
            });


        }

        /**
         * The dialog always opens at black, whatever the current palette. On a pick, the listener
         * is told first, then colors is replaced and every row is rebound. selectedPosition is not
         * changed here, so the stroke lands on whichever entry of the new palette sits at the
         * stored index. Cancelling does nothing, and any exception while building or showing the
         * dialog is swallowed.
         */
        public final void openColorPicker(Context context) {
            try {

                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(context, Color.BLACK,
                        new ColorPickerDialog.OnColorSelectedListener() {
                            @SuppressLint("NotifyDataSetChanged")
                            @Override
                            public void onColorSelected(ColorPickerDialog dialog, int color) {
                                if (callback != null) {
                                    callback.onColorSelected(color);
                                }

                                colors = NetworkUtils.buildColors(color);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel(ColorPickerDialog dialog) {
                            }
                        });
                colorPickerDialog.show();
            } catch (Exception unused) {
            }
        }
    }
}
