/*
 * Shows the gradients held by FontRepository as round swatches in a RecyclerView and keeps one
 * swatch selected. Each bind wraps the gradient in a ShapeDrawableWrapper drawn with the shared
 * oval shape, fixes the view at 50dp square and picks the highlight from selectedPosition. A tap
 * goes through onItemClicked, which rebinds the old and new rows and passes the chosen gradient to
 * the GradientSelectionListener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;

import gradient.GradientShaderFactory;
import gradient.ShapeDrawableWrapper;

import listener.GradientSelectionListener;

import java.util.ArrayList;

import repository.FontRepository;

public class GradientPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public GradientSelectionListener listener;
    public ArrayList<GradientShaderFactory> items;
    /**
     * Starts at 0, so the first swatch is highlighted before any tap.
     */
    public int selectedPosition = 0;
    public final Shape shape = new OvalShape();

    public GradientPickerAdapter(GradientSelectionListener listener) {
        this.items = FontRepository.getInstance().getGradients();
        this.listener = listener;
    }

    private void onItemClicked(int position,View view) {

        // The old index is refreshed before it is overwritten, so that row is redrawn without the
        // border; tapping the current swatch just rebinds the same row twice.
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        if (listener != null) {
            // The listener receives the gradient object, a fixed 0 and the new selected position.
            listener.onGradientSelected(items.get(position), 0, selectedPosition);
        }
        notifyItemChanged(position);
    }

    public class GradientViewHolder extends RecyclerView.ViewHolder {

        public View gradientView;
        public LinearLayout cardLayout;

        @SuppressLint("NotifyDataSetChanged")
        public GradientViewHolder(View v) {
            super(v);

            gradientView = v.findViewById(R.id.view);
            cardLayout = v.findViewById(R.id.rootCard);
        }



    }

    /**
     * Uses the system display density and truncates; at density 2.75, 50dp gives 137.5 and returns
     * 137.
     */
    public int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    @Override
    public int getItemCount() {
        if (items == null || items.size() <= 0)
            return 0;
        else
            return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Any exception thrown while binding is caught and dropped, leaving the row as far as it
        // got; the click listener below is still attached.
        try {

            GradientViewHolder objHolder = (GradientViewHolder) holder;

            // Get item of gradient using position.
            ShapeDrawableWrapper draw = new ShapeDrawableWrapper(
                    items.get(position));

            if (shape != null) {
                draw.setShape(shape);
            }
            if (shape instanceof OvalShape) {
                // The swatch is forced to 50dp by 50dp whatever size the item layout declared.
                objHolder.gradientView.setLayoutParams(new RelativeLayout.LayoutParams(dpToPx(50), dpToPx(50)));
            }

            // Set that gradient item to gradientView.
            objHolder.gradientView.setBackground(draw);

            // Set position as tag of that gradientView.
            objHolder.gradientView.setTag(position);

            if( items.get(position).getSelected() == true){
                objHolder.cardLayout.setBackgroundResource(R.drawable.bg_main_round_stroke);
            }else {
                objHolder.cardLayout.setBackgroundColor(0);
            }

            // The current selection decides the final highlight
            if (selectedPosition == position) {
                objHolder.cardLayout.setBackgroundResource(R.drawable.bg_main_round_stroke);

            } else {
                // A color of 0 is fully transparent, which removes the border.
                objHolder.cardLayout.setBackgroundColor(0);
            }


        } catch (Exception e) {
        }



        // Set an click listener on each item of gradientView
        holder.itemView.setOnClickListener(v -> {
            // position is the value captured at this bind, so the row has to be rebound after a
            // move for the tap to report the right index.
            onItemClicked(position , v);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(vg.getContext());
        View v = inflater.inflate(R.layout.user_gradient_view_item, vg, false);
        return new GradientViewHolder(v);
    }
}
