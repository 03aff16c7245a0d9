/*
 * Binds the server sticker screen, R.layout.activity_user_server_sticker, to twelve final fields:
 * the root ConstraintLayout and eleven children, among them two RecyclerViews, three nested
 * ConstraintLayouts, a guideline, several TextViews and a plain View. inflate builds the view
 * tree, optionally adds it to a parent and passes the root to bind. bind searches for the eleven
 * children in a fixed order and constructs the binding only when all are present; the first absent
 * ID ends the search with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;

import androidx.viewbinding.ViewBindings;

public final class UserServerStickerBinding
{
  /**
   * Filled from R.id.allCatsRV_user; a missing view is reported under that resource name.
   */
  public final RecyclerView allCatsRvUser;
  
  public final TextView applyBtn;
  
  public final ImageView backBtnUser;
  
  public final ConstraintLayout constraintLayout6;
  
  public final ConstraintLayout dataLayout;
  
  public final ConstraintLayout emptyLayout;
  
  public final Guideline horizontalTopGuideline;
  
  public final RecyclerView iconsRvUser;
  
  public final TextView notInternetMessage;
  
  /**
   * Declared among the children but passed first to the constructor; bind sets it to the root it
   * received, cast to ConstraintLayout.
   */
  public final ConstraintLayout rootView;
  
  public final TextView textViewUser;
  
  /**
   * Typed only as View, so subclass methods need a cast by the caller.
   */
  public final View view;
  
  /**
   * Takes the root, then the children in the same order bind looks them up; there are no null
   * checks.
   */
  public UserServerStickerBinding(ConstraintLayout rootView, RecyclerView allCatsRvUser, TextView applyBtn, ImageView backBtnUser, ConstraintLayout constraintLayout6, ConstraintLayout dataLayout, ConstraintLayout emptyLayout, Guideline horizontalTopGuideline, RecyclerView iconsRvUser, TextView notInternetMessage, TextView textViewUser, View view)
  {
    this.rootView = rootView;
    this.allCatsRvUser = allCatsRvUser;
    this.applyBtn = applyBtn;
    this.backBtnUser = backBtnUser;
    this.constraintLayout6 = constraintLayout6;
    this.dataLayout = dataLayout;
    this.emptyLayout = emptyLayout;
    this.horizontalTopGuideline = horizontalTopGuideline;
    this.iconsRvUser = iconsRvUser;
    this.notInternetMessage = notInternetMessage;
    this.textViewUser = textViewUser;
    this.view = view;
  }
  
  /**
   * Checks stop at the first null lookup, and id then holds that ID. Only the first missing view,
   * in this order, is reported.
   */
  public static UserServerStickerBinding bind(View root)
  {
    int id = R.id.allCatsRV_user;
    RecyclerView allCatsRvUser = ViewBindings.findChildViewById(root, id);
    if (allCatsRvUser != null)
    {
      id = R.id.applyBtn;
      TextView applyBtn = ViewBindings.findChildViewById(root, id);
      if (applyBtn != null)
      {
        id = R.id.back_btn_user;
        ImageView backBtnUser = ViewBindings.findChildViewById(root, id);
        if (backBtnUser != null)
        {
          id = R.id.constraintLayout6;
          ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(root, id);
          if (constraintLayout6 != null)
          {
            id = R.id.dataLayout;
            ConstraintLayout dataLayout = ViewBindings.findChildViewById(root, id);
            if (dataLayout != null)
            {
              id = R.id.emptyLayout;
              ConstraintLayout emptyLayout = ViewBindings.findChildViewById(root, id);
              if (emptyLayout != null)
              {
                id = R.id.horizontal_top_user;
                Guideline horizontalTopGuideline = ViewBindings.findChildViewById(root, id);
                if (horizontalTopGuideline != null)
                {
                  id = R.id.icons_rv_user;
                  RecyclerView iconsRvUser = ViewBindings.findChildViewById(root, id);
                  if (iconsRvUser != null)
                  {
                    // If the first eight lookups succeed and this one returns null, id is
                    // R.id.notInternetMessage and the lookups for textView_user and view are
                    // skipped.
                    id = R.id.notInternetMessage;
                    TextView notInternetMessage = ViewBindings.findChildViewById(root, id);
                    if (notInternetMessage != null)
                    {
                      id = R.id.textView_user;
                      TextView textViewUser = ViewBindings.findChildViewById(root, id);
                      if (textViewUser != null)
                      {
                        id = R.id.view;
                        View view = ViewBindings.findChildViewById(root, id);
                        if (view != null) {
                          // The cast runs only after all eleven lookups succeed, so a root of
                          // another class throws ClassCastException here.
                          return new UserServerStickerBinding((ConstraintLayout)root, allCatsRvUser, applyBtn, backBtnUser, constraintLayout6, dataLayout, emptyLayout, horizontalTopGuideline, iconsRvUser, notInternetMessage, textViewUser, view);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName throws Resources.NotFoundException if id has no name.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static UserServerStickerBinding inflate(LayoutInflater inflater)
  {
    // A null parent means no layout params are built from the root's XML attributes during
    // inflation.
    return inflate(inflater, null, false);
  }
  
  public static UserServerStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // attach is false so inflate returns the layout's root, not the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_user_server_sticker, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
  
  public ConstraintLayout getRoot()
  {
    return rootView;
  }
}
