/*
 * Keeps typed references to every required view of the icons screen layout, so callers reach views
 * through fields instead of repeated lookups. inflate creates the views from the layout resource
 * and passes the root to bind, and bind can also be called directly on views that already exist.
 * bind looks up sixteen children under the root in a fixed order and casts each one to its field
 * type. It builds the binding only when all sixteen are found; otherwise it throws, naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorratra.logocreator.design.logo.R;

import androidx.viewbinding.ViewBindings;

public final class UserIconsBinding {
  /**
   * Top view of the layout, returned by getRoot. It is the only field that is not found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  /**
   * Bound from R.id.allCatsRV_user. Several fields below have names that differ from their ids, so
   * search by the id when editing the layout.
   */
  @NonNull
  public final RecyclerView allCatsRecycler;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final Guideline horizontalTopGuideline;

  /**
   * Bound from R.id.icons_rv_user, a separate view from allCatsRecycler.
   */
  @NonNull
  public final RecyclerView iconsRecycler;

  @NonNull
  public final LinearLayout include;

  /**
   * Bound from R.id.loadingData, and nativeAdLayout below from R.id.nativeAd.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final TextView notInternetMessage;

  /**
   * Bound from R.id.showDate.
   */
  @NonNull
  public final ConstraintLayout showDateLayout;

  @NonNull
  public final TextView textViewUser;

  @NonNull
  public final View view;

  public UserIconsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull RecyclerView allCatsRecycler, @NonNull TextView applyButton,
      @NonNull ImageView backButton, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ConstraintLayout dataLayout, @NonNull ConstraintLayout emptyLayout,
      @NonNull Guideline horizontalTopGuideline,
      @NonNull RecyclerView iconsRecycler, @NonNull LinearLayout include,
      @NonNull LottieAnimationView loadingAnimation, @NonNull FrameLayout nativeAdLayout,
      @NonNull TextView notInternetMessage, @NonNull ConstraintLayout showDateLayout,
      @NonNull TextView textViewUser, @NonNull View view) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.allCatsRecycler = allCatsRecycler;
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.constraintLayout6 = constraintLayout6;
    this.dataLayout = dataLayout;
    this.emptyLayout = emptyLayout;
    this.horizontalTopGuideline = horizontalTopGuideline;
    this.iconsRecycler = iconsRecycler;
    this.include = include;
    this.loadingAnimation = loadingAnimation;
    this.nativeAdLayout = nativeAdLayout;
    this.notInternetMessage = notInternetMessage;
    this.showDateLayout = showDateLayout;
    this.textViewUser = textViewUser;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build params from, so the root's layout_
    // attributes have no effect until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the parent's layout
    // params while still returning the inflated root itself. With attach true, inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.user_activity_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserIconsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the code after the block can report exactly the
      // view that was missing.
      id = R.id.adLayout;
      // findChildViewById searches the views below rootView. A found view of the wrong class fails
      // the cast with ClassCastException, not with the missing-view error.
      LinearLayout adLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.adLayout);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.allCatsRV_user;
      RecyclerView allCatsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView,
          R.id.allCatsRV_user);
      if (allCatsRecycler == null) {
        break missingId;
      }

      id = R.id.applyBtn;
      TextView applyButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.applyBtn);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.back_btn_user;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView,
          R.id.back_btn_user);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.constraintLayout6);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      ConstraintLayout dataLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.dataLayout);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.emptyLayout);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_top_user;
      Guideline horizontalTopGuideline = (Guideline) ViewBindings.findChildViewById(rootView,
          R.id.horizontal_top_user);
      if (horizontalTopGuideline == null) {
        break missingId;
      }

      id = R.id.icons_rv_user;
      RecyclerView iconsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView,
          R.id.icons_rv_user);
      if (iconsRecycler == null) {
        break missingId;
      }

      // Here R.id.include is bound as a plain LinearLayout, while the drawer binding passes the
      // same id to HomeScreenBinding. Each lookup is confined to its own root, so the shared id
      // does not clash.
      id = R.id.include;
      LinearLayout include = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.include);
      if (include == null) {
        break missingId;
      }

      id = R.id.loadingData;
      LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(
          rootView, R.id.loadingData);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      FrameLayout nativeAdLayout = (FrameLayout) ViewBindings.findChildViewById(rootView,
          R.id.nativeAd);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.notInternetMessage;
      TextView notInternetMessage = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.notInternetMessage);
      if (notInternetMessage == null) {
        break missingId;
      }

      id = R.id.showDate;
      ConstraintLayout showDateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.showDate);
      if (showDateLayout == null) {
        break missingId;
      }

      id = R.id.textView_user;
      TextView textViewUser = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_user);
      if (textViewUser == null) {
        break missingId;
      }

      id = R.id.view;
      View view = (View) ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root is cast only here, so a root of
      // the wrong type fails with ClassCastException only when no child is missing.
      return new UserIconsBinding((ConstraintLayout) rootView, adLayout, allCatsRecycler,
          applyButton, backButton, constraintLayout6, dataLayout, emptyLayout,
          horizontalTopGuideline, iconsRecycler, include, loadingAnimation, nativeAdLayout,
          notInternetMessage, showDateLayout, textViewUser, view);
    }
    // Example: if applyBtn and view are both absent, applyBtn is checked first, so the message
    // ends in id/applyBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
