package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorratra.logocreator.design.logo.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_previe_screen. bind either fills every field or throws.
 */
public final class PreviewBinding
{
  public final ConstraintLayout rootView;
  
  public final AppCompatImageView backBtn;
  
  public final ConstraintLayout constraintLayout4;
  
  public final LinearLayout deleteBtn;
  
  public final LinearLayout linearLayout4;
  
  public final AppCompatImageView logo;
  
  public final LinearLayout shareBtn;
  
  public final TextView textViewUser;
  
  public final View view;
  
  public PreviewBinding(ConstraintLayout rootView, AppCompatImageView backBtn, ConstraintLayout constraintLayout4, LinearLayout deleteBtn, LinearLayout linearLayout4, AppCompatImageView logo, LinearLayout shareBtn, TextView textViewUser, View view)
  {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.constraintLayout4 = constraintLayout4;
    this.deleteBtn = deleteBtn;
    this.linearLayout4 = linearLayout4;
    this.logo = logo;
    this.shareBtn = shareBtn;
    this.textViewUser = textViewUser;
    this.view = view;
  }
  
  /**
   * i is updated before each lookup, so the exception names the first lookup that returned null.
   * Views after it are never checked.
   */
  public static PreviewBinding bind(View root)
  {
    int i = R.id.backBtn;
    AppCompatImageView backBtn = (AppCompatImageView)ViewBindings.findChildViewById(root, i);
    if (backBtn != null)
    {
      i = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = (ConstraintLayout)ViewBindings.findChildViewById(root, i);
      if (constraintLayout4 != null)
      {
        i = R.id.deleteBtn;
        LinearLayout deleteBtn = (LinearLayout)ViewBindings.findChildViewById(root, i);
        if (deleteBtn != null)
        {
          i = R.id.linearLayout4;
          LinearLayout linearLayout4 = (LinearLayout)ViewBindings.findChildViewById(root, i);
          if (linearLayout4 != null)
          {
            i = R.id.logo;
            AppCompatImageView logo = (AppCompatImageView)ViewBindings.findChildViewById(root, i);
            if (logo != null)
            {
              i = R.id.shareBtn;
              LinearLayout shareBtn = (LinearLayout)ViewBindings.findChildViewById(root, i);
              if (shareBtn != null)
              {
                i = R.id.textView_user;
                TextView textViewUser = (TextView)ViewBindings.findChildViewById(root, i);
                if (textViewUser != null)
                {
                  i = R.id.view;
                  // There is no cast here, so a view of any class with this ID satisfies the
                  // field.
                  View view = ViewBindings.findChildViewById(root, i);
                  if (view != null) {
                    // The root cast throws ClassCastException when the layout root is not a
                    // ConstraintLayout.
                    return new PreviewBinding((ConstraintLayout)root, backBtn, constraintLayout4, deleteBtn, linearLayout4, logo, shareBtn, textViewUser, view);
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName throws Resources.NotFoundException if i has no resource name, and that
    // exception replaces this one.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
  }
  
  public static PreviewBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static PreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Passing parent with false only supplies layout parameters. A null parent works unless
    // attachToParent is true, because addView then throws.
    View root = inflater.inflate(R.layout.activity_previe_screen, parent, false);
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
