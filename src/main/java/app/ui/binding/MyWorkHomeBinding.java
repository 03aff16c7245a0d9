/*
 * Gives typed access to the views of one inflated layout. The inflate methods build the view tree
 * and pass its root to bind. bind finds each required child by id and hands them to the
 * constructor in a fixed order. All fields are final, so a binding stays tied to the one tree it
 * was built from. A missing child fails binding with an exception, so no field is ever left null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorratra.logocreator.design.logo.R;

/**
 * Holds the views of activity_my_work_home_screen: the back button, the saved and drafts tabs with
 * their indicators, the pager, and the native ad area.
 */
public final class MyWorkHomeBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View indicatorDraft;

  @NonNull
  public final View indicatorComplete;

  @NonNull
  public final View backBtn;

  @NonNull
  public final View draftBtn;

  @NonNull
  public final View compleateBtn;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final LinearLayout bannerAdContainer;

  @NonNull
  public final LinearLayout adLayout;

  /**
   * Parameters follow the field order, and bind's cast of each lookup must match these types: a
   * view of another class under one of these ids fails in bind with a ClassCastException.
   */
  public MyWorkHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager viewPager, @NonNull View indicatorDraft, @NonNull View indicatorComplete, @NonNull View backBtn, @NonNull View draftBtn, @NonNull View compleateBtn, @NonNull FrameLayout nativeAdContainer, @NonNull LinearLayout bannerAdContainer, @NonNull LinearLayout adLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.indicatorDraft = indicatorDraft;
    this.indicatorComplete = indicatorComplete;
    this.backBtn = backBtn;
    this.draftBtn = draftBtn;
    this.compleateBtn = compleateBtn;
    this.nativeAdContainer = nativeAdContainer;
    this.bannerAdContainer = bannerAdContainer;
    this.adLayout = adLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static MyWorkHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWorkHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because LayoutInflater returns the parent instead of the new
    // root when asked to attach, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_my_work_home_screen, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks the views up in field order; the first one missing is named in the error. */
  @NonNull
  public static MyWorkHomeBinding bind(@NonNull View rootView) {
    // ids[i] pairs with v[i] and with the cast at the same position in the constructor call below.
    // Adding a view means adding its id and its argument at matching positions.
    int[] ids = {R.id.viewPager, R.id.indicatorDraft, R.id.indicatorComplete, R.id.backBtn, R.id.draftBtn,
        R.id.compleateBtn, R.id.nativeAdContainer, R.id.bannerAdContainer, R.id.adLayout};
    View[] v = new View[ids.length];
    // Stops at the first id not found. For example, if the back button is absent, ids[3] is named
    // in the error and the later ids are never looked up.
    for (int i = 0; i < ids.length; i++) {
      v[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (v[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The root is cast to ConstraintLayout, so bind accepts only a root of that class.
    return new MyWorkHomeBinding((ConstraintLayout) rootView, (ViewPager) v[0], v[1], v[2], v[3], v[4], v[5],
        (FrameLayout) v[6], (LinearLayout) v[7], (LinearLayout) v[8]);
  }
}
