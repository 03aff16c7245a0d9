/*
 * Gives typed access to the search screen layout, R.layout.activity_user_search: a close button
 * image, a nested ConstraintLayout, a guideline, a RecyclerView and a title TextView under a root
 * ConstraintLayout. inflate creates the tree and hands the root to bind, which looks up the five
 * children in order and builds the binding only if all exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;

import androidx.viewbinding.ViewBindings;

public final class UserSearchBinding
{
  public final ConstraintLayout rootView;
  
  public final AppCompatImageView closeBtn;
  
  public final ConstraintLayout constraintLayout5;
  
  public final Guideline guideTopSearch;
  
  public final RecyclerView searchRV;
  
  public final TextView titleView;
  
  public UserSearchBinding(ConstraintLayout rootView, AppCompatImageView closeBtn, ConstraintLayout constraintLayout5, Guideline guideTopSearch, RecyclerView searchRV, TextView titleView)
  {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.constraintLayout5 = constraintLayout5;
    this.guideTopSearch = guideTopSearch;
    this.searchRV = searchRV;
    this.titleView = titleView;
  }
  
  public static UserSearchBinding bind(View root)
  {
    int id = R.id.closeBtn;
    AppCompatImageView closeBtn = ViewBindings.findChildViewById(root, id);
    if (closeBtn != null)
    {
      // Reached only after closeBtn is found; if this lookup fails, id is R.id.constraintLayout5
      // and guideTopSearch, searchRV and tittle are never searched.
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(root, id);
      if (constraintLayout5 != null)
      {
        id = R.id.guideTopSearch;
        Guideline guideTopSearch = ViewBindings.findChildViewById(root, id);
        if (guideTopSearch != null)
        {
          id = R.id.searchRV;
          RecyclerView searchRV = ViewBindings.findChildViewById(root, id);
          if (searchRV != null)
          {
            // The resource ID is tittle while the field is titleView, so a missing view is
            // reported as tittle.
            id = R.id.tittle;
            TextView titleView = ViewBindings.findChildViewById(root, id);
            if (titleView != null) {
              // The root cast comes after all five lookups, so a root of another class throws
              // ClassCastException only once every child is found.
              return new UserSearchBinding((ConstraintLayout)root, closeBtn, constraintLayout5, guideTopSearch, searchRV, titleView);
            }
          }
        }
      }
    }
    // id holds the ID of the lookup that returned null, because each step reassigns it before
    // looking up.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static UserSearchBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static UserSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // attach false returns the layout's root for bind; parent must be non-null if attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_search, parent, false);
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
