/*
 * Wraps the preview screen layout, R.layout.activity_previe_screen, in an object whose final
 * fields point at its back button, logo, share and delete containers, a user TextView and three
 * more layout views. inflate creates the view tree, optionally attaches it to a parent and passes
 * the root to bind. bind resolves eight child IDs in a fixed order and, when all are found, casts
 * the root and calls the constructor.
 */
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
  
  /**
   * Looked up as a plain View, so using any subclass method on it needs a cast by the caller.
   */
  public final View view;
  
  /**
   * Takes the root first, then the children in the order bind looks them up; no argument is
   * checked for null.
   */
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
   * id is updated before each lookup, so the exception names the first lookup that returned null.
   * Views after it are never checked.
   */
  public static PreviewBinding bind(View root)
  {
    int id = R.id.backBtn;
    AppCompatImageView backBtn = ViewBindings.findChildViewById(root, id);
    if (backBtn != null)
    {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(root, id);
      if (constraintLayout4 != null)
      {
        // If this lookup returns null, id already equals R.id.deleteBtn, so the message names
        // deleteBtn and the five lookups from linearLayout4 to view are skipped.
        id = R.id.deleteBtn;
        LinearLayout deleteBtn = ViewBindings.findChildViewById(root, id);
        if (deleteBtn != null)
        {
          id = R.id.linearLayout4;
          LinearLayout linearLayout4 = ViewBindings.findChildViewById(root, id);
          if (linearLayout4 != null)
          {
            id = R.id.logo;
            AppCompatImageView logo = ViewBindings.findChildViewById(root, id);
            if (logo != null)
            {
              id = R.id.shareBtn;
              LinearLayout shareBtn = ViewBindings.findChildViewById(root, id);
              if (shareBtn != null)
              {
                // The resource ID is textView_user while the field is textViewUser; the error
                // message uses the resource name.
                id = R.id.textView_user;
                TextView textViewUser = ViewBindings.findChildViewById(root, id);
                if (textViewUser != null)
                {
                  id = R.id.view;
                  View view = ViewBindings.findChildViewById(root, id);
                  if (view != null) {
                    // Casting the root happens only once all eight views are found, so a root of
                    // another class throws ClassCastException only in that case.
                    return new PreviewBinding((ConstraintLayout)root, backBtn, constraintLayout4, deleteBtn, linearLayout4, logo, shareBtn, textViewUser, view);
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name, and that
    // exception replaces this one.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
  
  public static PreviewBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static PreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Inflating with attach false returns the layout's own root, which is what bind expects;
    // parent, when non-null, only supplies layout params.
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
