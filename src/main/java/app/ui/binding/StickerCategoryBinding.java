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

/**
 * Holds the 18 views of activity_sticker_category_show. bind succeeds only when every one of them
 * is present, including adLayout, nativeAdLayout and both Lottie views, with the expected classes.
 */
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
  
  public final LottieAnimationView imgAnimation;
  
  public final LinearLayout includeLayout;
  
  public final LottieAnimationView loadingDataView;
  
  public final FrameLayout nativeAdLayout;
  
  public final TextView refreshBtn;
  
  public final ConstraintLayout rootView;
  
  public final TextView text1;
  
  public final TextView text2;
  
  public final TextView text3;
  
  public final TextView textViewUser;
  
  /**
   * Parameter order differs from field declaration order. rootView comes first here, so callers
   * must follow the parameter list, not the field list.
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
   * Each lookup runs only if the previous one returned non-null, and i always holds the ID of the
   * current lookup. The message therefore names the first missing view. Reordering the checks
   * changes which view is reported when several are missing.
   */
  public static StickerCategoryBinding bind(View root)
  {
    int i = R.id.adLayout;
    LinearLayout adLayout = (LinearLayout)ViewBindings.findChildViewById(root, i);
    if (adLayout != null)
    {
      i = R.id.applyBtn;
      TextView applyBtn = (TextView)ViewBindings.findChildViewById(root, i);
      if (applyBtn != null)
      {
        // Several field names differ from their IDs: back_btn_user, horizontal_top_user,
        // icons_rv_user, img, include, loadingData, nativeAd and textView_user. Error messages use
        // the ID names.
        i = R.id.back_btn_user;
        ImageView backBtnUser = (ImageView)ViewBindings.findChildViewById(root, i);
        if (backBtnUser != null)
        {
          i = R.id.constraintLayout6;
          ConstraintLayout constraintLayout6 = (ConstraintLayout)ViewBindings.findChildViewById(root, i);
          if (constraintLayout6 != null)
          {
            i = R.id.dataLayout;
            ConstraintLayout dataLayout = (ConstraintLayout)ViewBindings.findChildViewById(root, i);
            if (dataLayout != null)
            {
              i = R.id.emptyLayout;
              ConstraintLayout emptyLayout = (ConstraintLayout)ViewBindings.findChildViewById(root, i);
              if (emptyLayout != null)
              {
                i = R.id.horizontal_top_user;
                Guideline horizontalTopGuideline = (Guideline)ViewBindings.findChildViewById(root, i);
                if (horizontalTopGuideline != null)
                {
                  i = R.id.icons_rv_user;
                  RecyclerView iconsRvUser = (RecyclerView)ViewBindings.findChildViewById(root, i);
                  if (iconsRvUser != null)
                  {
                    i = R.id.img;
                    // The view with ID img must be a LottieAnimationView. Any other class throws
                    // ClassCastException instead of the missing-view error.
                    LottieAnimationView imgAnimation = (LottieAnimationView)ViewBindings.findChildViewById(root, i);
                    if (imgAnimation != null)
                    {
                      i = R.id.include;
                      LinearLayout includeLayout = (LinearLayout)ViewBindings.findChildViewById(root, i);
                      if (includeLayout != null)
                      {
                        i = R.id.loadingData;
                        LottieAnimationView loadingDataView = (LottieAnimationView)ViewBindings.findChildViewById(root, i);
                        if (loadingDataView != null)
                        {
                          i = R.id.nativeAd;
                          FrameLayout nativeAdLayout = (FrameLayout)ViewBindings.findChildViewById(root, i);
                          if (nativeAdLayout != null)
                          {
                            i = R.id.refreshBtn;
                            TextView refreshBtn = (TextView)ViewBindings.findChildViewById(root, i);
                            if (refreshBtn != null)
                            {
                              i = R.id.text1;
                              TextView text1 = (TextView)ViewBindings.findChildViewById(root, i);
                              if (text1 != null)
                              {
                                i = R.id.text2;
                                TextView text2 = (TextView)ViewBindings.findChildViewById(root, i);
                                if (text2 != null)
                                {
                                  i = R.id.text3;
                                  TextView text3 = (TextView)ViewBindings.findChildViewById(root, i);
                                  if (text3 != null)
                                  {
                                    i = R.id.textView_user;
                                    TextView textViewUser = (TextView)ViewBindings.findChildViewById(root, i);
                                    if (textViewUser != null) {
                                      // root is cast only here, after all seventeen lookups have
                                      // succeeded.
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
    // Resources.NotFoundException if i has no name.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
  }
  
  public static StickerCategoryBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  /**
   * parent only supplies layout parameters during inflation. attachToParent true requires a
   * non-null parent.
   */
  public static StickerCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.activity_sticker_category_show, parent, false);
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
