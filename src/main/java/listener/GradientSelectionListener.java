package listener;

import gradient.GradientShaderFactory;

/** A gradient swatch tapped: the gradient, its group and its position. */
public interface GradientSelectionListener {
    void onGradientSelected(GradientShaderFactory gradient, int group, int position);
}
