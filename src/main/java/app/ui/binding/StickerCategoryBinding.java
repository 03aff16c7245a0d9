/*
 * Binds the sticker category screen, R.layout.activity_sticker_category_show, to eighteen typed
 * fields: the root plus seventeen children, including a RecyclerView, two Lottie animation views,
 * several layout containers, buttons and labels. inflate builds the view tree, optionally adds it
 * to a parent and passes the root to bind. bind searches for the children one at a time in a fixed
 * order and builds the binding only when all seventeen are found; the first miss ends the search
 * with a NullPointerException. All fields are final, and the class has no method that replaces a
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorratra.logocreator.design.logo.R;

import androidx.viewbinding.ViewBindings;

public final class StickerCategoryBinding
{
  public final LinearLayout adLayout;
  
  public final TextView applyBtn;
  
  public final ImageView backBtnUser;
  
  public final ConstraintLayout constraintLayout6;
  
  public final ConstraintLayout dataLayout;
  
  public final ConstraintLayout emptyLayout;
  
  public final Guideline horizontalTopGuideline;
  
  public final RecyclerView iconsRvUser;
  
  /**
   * Typed as LottieAnimationView, so the view with R.id.img must be of that class or bind fails
   * with ClassCastException.
   */
  public final LottieAnimationView imgAnimation;
  
  public final LinearLayout includeLayout;
  
  public final LottieAnimationView loadingDataView;
  
  public final FrameLayout nativeAdLayout;
  
  public final TextView refreshBtn;
  
  /**
   * Declared after the other fields but passed first to the constructor; bind sets it to the root
   * it was given, cast to ConstraintLayout.
   */
  public final ConstraintLayout rootView;
  
  public final TextView text1;
  
  public final TextView text2;
  
  public final TextView text3;
  
  public final TextView textViewUser;
  
  /**
   * Parameters are the root followed by the children in the order bind looks them up, which
   * matches the field order except for where rootView sits.
   */
  public StickerCategoryBinding(ConstraintLayout rootView, LinearLayout adLayout, TextView applyBtn, ImageView backBtnUser, ConstraintLayout constraintLayout6, ConstraintLayout dataLayout, ConstraintLayout emptyLayout, Guideline horizontalTopGuideline, RecyclerView iconsRvUser, LottieAnimationView imgAnimation, LinearLayout includeLayout, LottieAnimationView loadingDataView, FrameLayout nativeAdLayout, TextView refreshBtn, TextView text1, TextView text2, TextView text3, TextView textViewUser)
  {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.applyBtn = applyBtn;
    this.backBtnUser = backBtnUser;
    this.constraintLayout6 = constraintLayout6;
    this.dataLayout = dataLayout;
    this.emptyLayout = emptyLayout;
    this.horizontalTopGuideline = horizontalTopGuideline;
    this.iconsRvUser = iconsRvUser;
    this.imgAnimation = imgAnimation;
    this.includeLayout = includeLayout;
    this.loadingDataView = loadingDataView;
    this.nativeAdLayout = nativeAdLayout;
    this.refreshBtn = refreshBtn;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textViewUser = textViewUser;
  }
  
  /**
   * Each lookup runs only if the previous one returned non-null, and id always holds the ID of the
   * current lookup. The message therefore names the first missing view. Reordering the checks
   * changes which view is reported when several are missing.
   */
  public static StickerCategoryBinding bind(View root)
  {
    // Seventeen lookups run in this order; if text2 and nativeAd are both missing, nativeAd, the
    // twelfth, stops the search first, so only it is reported and text2, the fifteenth, is never
    // checked.
    int id = R.id.adLayout;
    LinearLayout adLayout = ViewBindings.findChildViewById(root, id);
    if (adLayout != null)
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
                // Several IDs differ from their fields: horizontal_top_user, icons_rv_user, img,
                // include, loadingData and nativeAd; a failure is reported under the resource
                // name, not the field name.
                id = R.id.horizontal_top_user;
                Guideline horizontalTopGuideline = ViewBindings.findChildViewById(root, id);
                if (horizontalTopGuideline != null)
                {
                  id = R.id.icons_rv_user;
                  RecyclerView iconsRvUser = ViewBindings.findChildViewById(root, id);
                  if (iconsRvUser != null)
                  {
                    id = R.id.img;
                    LottieAnimationView imgAnimation = ViewBindings.findChildViewById(root, id);
                    if (imgAnimation != null)
                    {
                      // The view with R.id.include is kept only as a LinearLayout reference; its
                      // own children are not bound here.
                      id = R.id.include;
                      LinearLayout includeLayout = ViewBindings.findChildViewById(root, id);
                      if (includeLayout != null)
                      {
                        id = R.id.loadingData;
                        LottieAnimationView loadingDataView = ViewBindings.findChildViewById(root, id);
                        if (loadingDataView != null)
                        {
                          id = R.id.nativeAd;
                          FrameLayout nativeAdLayout = ViewBindings.findChildViewById(root, id);
                          if (nativeAdLayout != null)
                          {
                            id = R.id.refreshBtn;
                            TextView refreshBtn = ViewBindings.findChildViewById(root, id);
                            if (refreshBtn != null)
                            {
                              id = R.id.text1;
                              TextView text1 = ViewBindings.findChildViewById(root, id);
                              if (text1 != null)
                              {
                                id = R.id.text2;
                                TextView text2 = ViewBindings.findChildViewById(root, id);
                                if (text2 != null)
                                {
                                  id = R.id.text3;
                                  TextView text3 = ViewBindings.findChildViewById(root, id);
                                  if (text3 != null)
                                  {
                                    id = R.id.textView_user;
                                    TextView textViewUser = ViewBindings.findChildViewById(root, id);
                                    if (textViewUser != null) {
                                      // The cast runs only after all seventeen lookups succeed, so
                                      // a root of another class throws ClassCastException at this
                                      // point.
                                      return new StickerCategoryBinding((ConstraintLayout)root, adLayout, applyBtn, backBtnUser, constraintLayout6, dataLayout, emptyLayout, horizontalTopGuideline, iconsRvUser, imgAnimation, includeLayout, loadingDataView, nativeAdLayout, refreshBtn, text1, text2, text3, textViewUser);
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
              }
            }
          }
        }
      }
    }
    // Reached only after a lookup returned null. getResourceName throws
    // Resources.NotFoundException if id has no name.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
  
  public static StickerCategoryBinding inflate(LayoutInflater inflater)
  {
    // Uses a null parent, so no layout params are built from the root's XML attributes at
    // inflation.
    return inflate(inflater, null, false);
  }
  
  public static StickerCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // attach false makes inflate return the layout's root rather than the parent, so bind always
    // receives the view it expects.
    View root = inflater.inflate(R.layout.activity_sticker_category_show, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
  
  public ConstraintLayout getRoot()
  {
    return rootView;
  }
}
