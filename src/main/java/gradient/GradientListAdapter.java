/*
 * Lists the gradients from FontRepository as round swatches and tracks which one is selected. Each
 * bind wraps an entry's GradientShaderFactory in a ShapeDrawableWrapper with an oval shape, sizes
 * the swatch and picks the row background from the entry's selected flag. A tap moves that flag to
 * the tapped entry, reports the entry, group and position to the GradientSelectionListener, and
 * rebinds every row. selectedPosition and selectedGroup are static, so all instances share them.
 */
package gradient;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;

import listener.GradientSelectionListener;

import repository.FontRepository;

import java.util.ArrayList;

public class GradientListAdapter extends RecyclerView.Adapter<GradientListAdapter.GradientViewHolder> {
    //this collection contains all the ShadersFactories
    public ArrayList<GradientShaderFactory> gradients = FontRepository.getInstance().getGradients();
    //each item will have the shape
    public final Shape shape = new OvalShape();
    /**
     * -1 means no tap recorded. The constructor does not reset it, so a new adapter starts from
     * the last position tapped in any instance.
     */
    public static int selectedPosition = -1;

    /**
     * The constructor sets it to 0 and this class writes it nowhere else; it is passed to the
     * listener on each tap.
     */
    public static int selectedGroup = 0;

    ///Listener to send back the selected gradient, group and position
    public GradientSelectionListener listener;

    public GradientListAdapter(GradientSelectionListener listener) {
        this.listener = listener;
        selectedGroup = 0;
    }

    @Override
    public void onBindViewHolder(GradientViewHolder holder, final int position) {
        //create new drawable, which is a wrapper for the shapeDrawable
        ShapeDrawableWrapper shapeDrawableWrapper = new ShapeDrawableWrapper(gradients.get(position));//pass the gradient shader
        if (shape != null)
            shapeDrawableWrapper.setShape(shape); // Set each item to shape dynamically
        // Oval swatches get a square 50dp box; at density 2.0 that is 100 by 100 pixels.
        if (shape instanceof OvalShape) {
            int gradientViewSize = dpToPx(50); // Adjust the size as needed
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(gradientViewSize, gradientViewSize);
            holder.gradientView.setLayoutParams(params);
        }
        holder.gradientView.setBackground(shapeDrawableWrapper);
        // The tag is the position as text, for example "3".
        holder.gradientView.setTag("" + position);
        // The stroke background follows the entry's selected flag, which onItemClick moves from
        // the previous entry to the tapped one.
        if (gradients.get(position).getSelected()) {
            holder.rootCard.setBackgroundResource(R.drawable.bg_main_round_stroke);
        } else {
            holder.rootCard.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }
    }

    @Override
    public GradientViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.user_gradient_view_item, viewGroup, false);
        return new GradientViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return this.gradients.size();
    }


    public class GradientViewHolder extends RecyclerView.ViewHolder {
        public View gradientView;
        public LinearLayout rootCard;

        @SuppressLint("NotifyDataSetChanged")
        public GradientViewHolder(View itemView) {
            super(itemView);
            gradientView = itemView.findViewById(R.id.view);
            rootCard = itemView.findViewById(R.id.rootCard);

            // Only the swatch view takes taps, not the whole row.
            gradientView.setOnClickListener(this::onItemClick);
        }

        @SuppressLint("NotifyDataSetChanged")
        private void onItemClick(View v) {
            // Any exception stops the tap at that step, and the steps already done stay done.
            try {
                int previousPosition = selectedPosition;

                // Clearing first means a second tap on the same entry ends with its flag set
                // again.
                if (previousPosition != -1)
                    gradients.get(previousPosition).setSelected(false);

                // If the holder is unbound this is -1, gradients.get throws, and the tap ends with
                // selectedPosition at -1 and the old flag already cleared.
                selectedPosition = getBindingAdapterPosition();
                if (listener != null)
                    listener.onGradientSelected(gradients.get(selectedPosition), selectedGroup, selectedPosition);

                gradients.get(selectedPosition).setSelected(true);
                // Rebinds all rows, because both the old and the new row change background.
                notifyDataSetChanged();
            } catch (Exception e) {
                // selection failures are ignored
            }
        }
    }


    ///////////////utility method
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Uses the system display density and truncates; 50 dp at density 2.75 gives 137 px.
        return (int) (dp * displayMetrics.density);
    }
}
