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

/**
 * Holds the views of activity_saveing_screen. bind either fills every field or throws.
 */
public final class SavingBinding
{
  public final ConstraintLayout rootView;
  
  public final CardView cardFormate;
  
  public final CardView cardPreview;
  
  public final ConstraintLayout costLayout;
  
  public final Guideline guide;
  
  public final AppCompatImageView image;
  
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
    int i = R.id.cardFormate;
    CardView cardFormate = (CardView)ViewBindings.findChildViewById(root, i);
    if (cardFormate != null)
    {
      i = R.id.cardPreview;
      CardView cardPreview = (CardView)ViewBindings.findChildViewById(root, i);
      if (cardPreview != null)
      {
        // The ID is costlayout, with a lowercase l, while the field is costLayout. Error messages
        // use the ID spelling.
        i = R.id.costlayout;
        ConstraintLayout costLayout = (ConstraintLayout)ViewBindings.findChildViewById(root, i);
        if (costLayout != null)
        {
          i = R.id.guide;
          Guideline guide = (Guideline)ViewBindings.findChildViewById(root, i);
          if (guide != null)
          {
            i = R.id.image;
            AppCompatImageView image = (AppCompatImageView)ViewBindings.findChildViewById(root, i);
            if (image != null)
            {
              // The root cast happens before the view lookup. A root that is not a
              // ConstraintLayout therefore fails with ClassCastException even when view is also
              // missing.
              ConstraintLayout rootLayout = (ConstraintLayout)root;
              i = R.id.view;
              View view = ViewBindings.findChildViewById(root, i);
              if (view != null) {
                // rootLayout is passed for both rootView and rootLayout, so these two fields
                // always refer to the same object.
                return new SavingBinding(rootLayout, cardFormate, cardPreview, costLayout, guide, image, rootLayout, view);
              }
            }
          }
        }
      }
    }
    // i still holds the ID whose lookup returned null.
    String resourceName = root.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static SavingBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static SavingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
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
