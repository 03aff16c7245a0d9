/*
 * Gives typed access to the views of R.layout.activity_saveing_screen: two CardViews, a nested
 * ConstraintLayout, a guideline, an image and a plain View, plus the root. inflate builds the tree
 * and passes its root to bind, which looks up six children in order and throws on the first one
 * missing. The root itself is cast rather than searched for, and the same object fills both
 * rootView and rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorratra.logocreator.design.logo.R;

import androidx.viewbinding.ViewBindings;

public final class SavingBinding
{
  public final ConstraintLayout rootView;
  
  public final CardView cardFormate;
  
  public final CardView cardPreview;
  
  public final ConstraintLayout costLayout;
  
  public final Guideline guide;
  
  public final AppCompatImageView image;
  
  /**
   * Always the same object as rootView, because bind passes one cast root for both parameters.
   */
  public final ConstraintLayout rootLayout;
  
  public final View view;
  
  public SavingBinding(ConstraintLayout rootView, CardView cardFormate, CardView cardPreview, ConstraintLayout costLayout, Guideline guide, AppCompatImageView image, ConstraintLayout rootLayout, View view)
  {
    this.rootView = rootView;
    this.cardFormate = cardFormate;
    this.cardPreview = cardPreview;
    this.costLayout = costLayout;
    this.guide = guide;
    this.image = image;
    this.rootLayout = rootLayout;
    this.view = view;
  }
  
  public static SavingBinding bind(View root)
  {
    int id = R.id.cardFormate;
    CardView cardFormate = ViewBindings.findChildViewById(root, id);
    if (cardFormate != null)
    {
      id = R.id.cardPreview;
      CardView cardPreview = ViewBindings.findChildViewById(root, id);
      if (cardPreview != null)
      {
        // The resource ID is costlayout, differing in case from the field, so a missing view is
        // reported as costlayout.
        id = R.id.costlayout;
        ConstraintLayout costLayout = ViewBindings.findChildViewById(root, id);
        if (costLayout != null)
        {
          id = R.id.guide;
          Guideline guide = ViewBindings.findChildViewById(root, id);
          if (guide != null)
          {
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(root, id);
            if (image != null)
            {
              // The cast runs before the last lookup, so a root that is not a ConstraintLayout
              // throws ClassCastException even if view is also missing.
              ConstraintLayout rootLayout = (ConstraintLayout)root;
              id = R.id.view;
              View view = ViewBindings.findChildViewById(root, id);
              if (view != null) {
                return new SavingBinding(rootLayout, cardFormate, cardPreview, costLayout, guide, image, rootLayout, view);
              }
            }
          }
        }
      }
    }
    // id still holds the ID whose lookup returned null.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static SavingBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static SavingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // attach is false so inflate returns the layout's root for bind; parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_saveing_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public ConstraintLayout getRoot()
  {
    return rootView;
  }
}
