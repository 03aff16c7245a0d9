/*
 * Keeps typed references to the required views of the logo screen layout. inflate creates the
 * views from the layout resource and passes the root to bind, and bind can also be used on views
 * that already exist. bind looks up fourteen children under the root in a fixed order, casts each
 * to its field type, and throws at the first id it cannot find. The root is cast to
 * ConstraintLayout only after every lookup has succeeded.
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

public final class UserLogoBinding {
  /**
   * Top view of the layout, returned by getRoot and never looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final Guideline guideTop;

  /**
   * Bound from R.id.hrecyclerLogos_user. recyclerLogos below comes from R.id.recyclerLogos_user,
   * and the two are different RecyclerViews, so swapping the ids swaps the fields.
   */
  @NonNull
  public final RecyclerView logosRecycler;

  /**
   * Bound from R.id.iconBack_user.
   */
  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LinearLayout include;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final RecyclerView recyclerLogos;

  /**
   * Bound from R.id.showData, not from an id with the Layout suffix.
   */
  @NonNull
  public final ConstraintLayout showDataLayout;

  /**
   * Bound from R.id.tvApplyLogo_user, and toolbarText below from R.id.tvToolbar_user.
   */
  @NonNull
  public final TextView applyLogoText;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final View view;

  public UserLogoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ConstraintLayout dataLayout, @NonNull ConstraintLayout emptyLayout,
      @NonNull Guideline guideTop, @NonNull RecyclerView logosRecycler,
      @NonNull ImageView iconBack, @NonNull LinearLayout include,
      @NonNull LottieAnimationView loadingAnimation, @NonNull FrameLayout nativeAdLayout,
      @NonNull RecyclerView recyclerLogos, @NonNull ConstraintLayout showDataLayout,
      @NonNull TextView applyLogoText, @NonNull TextView toolbarText, @NonNull View view) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.dataLayout = dataLayout;
    this.emptyLayout = emptyLayout;
    this.guideTop = guideTop;
    this.logosRecycler = logosRecycler;
    this.iconBack = iconBack;
    this.include = include;
    this.loadingAnimation = loadingAnimation;
    this.nativeAdLayout = nativeAdLayout;
    this.recyclerLogos = recyclerLogos;
    this.showDataLayout = showDataLayout;
    this.applyLogoText = applyLogoText;
    this.toolbarText = toolbarText;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without parent layout params until a caller adds it to a
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.user_activity_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLogoBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // Storing the id before each lookup lets the error path after the block name the view whose
      // lookup failed.
      id = R.id.adLayout;
      // Lookups search the views under rootView. A view with the right id but a different class
      // throws ClassCastException instead of the missing-view error.
      LinearLayout adLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.adLayout);
      if (adLayout == null) {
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

      id = R.id.guideTop;
      Guideline guideTop = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideTop);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.hrecyclerLogos_user;
      RecyclerView logosRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView,
          R.id.hrecyclerLogos_user);
      if (logosRecycler == null) {
        break missingId;
      }

      id = R.id.iconBack_user;
      ImageView iconBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconBack_user);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.include;
      // R.id.include is bound here as a LinearLayout. The same id means another type in the drawer
      // binding, which is fine because each search stays inside its own root.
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

      id = R.id.recyclerLogos_user;
      RecyclerView recyclerLogos = (RecyclerView) ViewBindings.findChildViewById(rootView,
          R.id.recyclerLogos_user);
      if (recyclerLogos == null) {
        break missingId;
      }

      id = R.id.showData;
      ConstraintLayout showDataLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.showData);
      if (showDataLayout == null) {
        break missingId;
      }

      id = R.id.tvApplyLogo_user;
      TextView applyLogoText = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.tvApplyLogo_user);
      if (applyLogoText == null) {
        break missingId;
      }

      id = R.id.tvToolbar_user;
      TextView toolbarText = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.tvToolbar_user);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = (View) ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed. The root cast comes last, so a root that is
      // not a ConstraintLayout is reported only when nothing is missing.
      return new UserLogoBinding((ConstraintLayout) rootView, adLayout, dataLayout, emptyLayout,
          guideTop, logosRecycler, iconBack, include, loadingAnimation, nativeAdLayout,
          recyclerLogos, showDataLayout, applyLogoText, toolbarText, view);
    }
    // Example: if guideTop and view are both absent, guideTop is checked first, so the message
    // ends in id/guideTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
