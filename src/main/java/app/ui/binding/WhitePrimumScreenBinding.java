/*
 * Gives typed access to the views of one inflated layout, using the same inflate-then-bind path as
 * the other bindings. bind looks each child up in turn inside a labelled block and returns from
 * inside the block only when every lookup succeeded. The shared id variable always holds the id
 * being looked up, so breaking out early lets the code after the block name exactly the view that
 * was not found. Every field is final and non-null once construction finishes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dorratra.logocreator.design.logo.R;

/**
 * Holds the views of activity_white_primum_screen, the light premium screen: three plan rows with their radio
 * buttons and price labels, the continue and close buttons, and the price-loading view.
 */
public final class WhitePrimumScreenBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View btnContinue;

  @NonNull
  public final View crossImage1;

  @NonNull
  public final View loadingDelayAnim;

  @NonNull
  public final TextView mPerMonthOffText;

  @NonNull
  public final TextView mPerWeekText;

  @NonNull
  public final TextView mPerYearOffText;

  @NonNull
  public final TextView mPriceText;

  @NonNull
  public final CompoundButton mRadio;

  @NonNull
  public final View monthlyBtn;

  @NonNull
  public final View packageValue;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView wPriceText;

  @NonNull
  public final CompoundButton wRadio;

  @NonNull
  public final View weeklyBtn;

  @NonNull
  public final TextView yPerWeekText;

  @NonNull
  public final TextView yPriceText;

  @NonNull
  public final CompoundButton yRadio;

  @NonNull
  public final View yearlyBtn;

  /**
   * Parameters follow the field order; bind passes its eighteen looked-up views in this same
   * order.
   */
  public WhitePrimumScreenBinding(@NonNull ConstraintLayout rootView, @NonNull View btnContinue, @NonNull View crossImage1, @NonNull View loadingDelayAnim, @NonNull TextView mPerMonthOffText, @NonNull TextView mPerWeekText, @NonNull TextView mPerYearOffText, @NonNull TextView mPriceText, @NonNull CompoundButton mRadio, @NonNull View monthlyBtn, @NonNull View packageValue, @NonNull TextView text, @NonNull TextView wPriceText, @NonNull CompoundButton wRadio, @NonNull View weeklyBtn, @NonNull TextView yPerWeekText, @NonNull TextView yPriceText, @NonNull CompoundButton yRadio, @NonNull View yearlyBtn) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.crossImage1 = crossImage1;
    this.loadingDelayAnim = loadingDelayAnim;
    this.mPerMonthOffText = mPerMonthOffText;
    this.mPerWeekText = mPerWeekText;
    this.mPerYearOffText = mPerYearOffText;
    this.mPriceText = mPriceText;
    this.mRadio = mRadio;
    this.monthlyBtn = monthlyBtn;
    this.packageValue = packageValue;
    this.text = text;
    this.wPriceText = wPriceText;
    this.wRadio = wRadio;
    this.weeklyBtn = weeklyBtn;
    this.yPerWeekText = yPerWeekText;
    this.yPriceText = yPriceText;
    this.yRadio = yRadio;
    this.yearlyBtn = yearlyBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and takes no layout params from a
   * container.
   */
  @NonNull
  public static WhitePrimumScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static WhitePrimumScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because inflating with attach would return the parent
    // rather than this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_white_primum_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks the views up in field order; the first one missing is named in the error. */
  @NonNull
  public static WhitePrimumScreenBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value is still readable after a break; it is
    // reassigned before each lookup.
    int id;
    // Each failed lookup breaks out of this block. The block ends in a return, so control reaches
    // the lines after it only through a break, that is, only when a view was missing.
    missingId: {
      // Lookups run in field order. If two views are missing, only the earlier one in this order
      // is reported.
      id = R.id.btn_continue;
      View btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.crossImage1;
      View crossImage1 = ViewBindings.findChildViewById(rootView, id);
      if (crossImage1 == null) {
        break missingId;
      }

      id = R.id.loadingDelayAnim;
      View loadingDelayAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadingDelayAnim == null) {
        break missingId;
      }

      id = R.id.mPerMonthOffText;
      // findChildViewById is generic, so assigning its result to TextView casts it. A view of
      // another class with this id throws ClassCastException here, before the null check runs.
      TextView mPerMonthOffText = ViewBindings.findChildViewById(rootView, id);
      if (mPerMonthOffText == null) {
        break missingId;
      }

      id = R.id.mPerWeekText;
      TextView mPerWeekText = ViewBindings.findChildViewById(rootView, id);
      if (mPerWeekText == null) {
        break missingId;
      }

      id = R.id.mPerYearOffText;
      TextView mPerYearOffText = ViewBindings.findChildViewById(rootView, id);
      if (mPerYearOffText == null) {
        break missingId;
      }

      id = R.id.mPriceText;
      TextView mPriceText = ViewBindings.findChildViewById(rootView, id);
      if (mPriceText == null) {
        break missingId;
      }

      id = R.id.mRadio;
      // Typed as CompoundButton, so any checkable button class in the layout binds here.
      CompoundButton mRadio = ViewBindings.findChildViewById(rootView, id);
      if (mRadio == null) {
        break missingId;
      }

      id = R.id.monthlyBtn;
      View monthlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBtn == null) {
        break missingId;
      }

      id = R.id.packageValue;
      View packageValue = ViewBindings.findChildViewById(rootView, id);
      if (packageValue == null) {
        break missingId;
      }

      // The field named text is looked up like every other field: it is required, and its absence
      // fails binding.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.wPriceText;
      TextView wPriceText = ViewBindings.findChildViewById(rootView, id);
      if (wPriceText == null) {
        break missingId;
      }

      id = R.id.wRadio;
      CompoundButton wRadio = ViewBindings.findChildViewById(rootView, id);
      if (wRadio == null) {
        break missingId;
      }

      id = R.id.weeklyBtn;
      View weeklyBtn = ViewBindings.findChildViewById(rootView, id);
      if (weeklyBtn == null) {
        break missingId;
      }

      id = R.id.yPerWeekText;
      TextView yPerWeekText = ViewBindings.findChildViewById(rootView, id);
      if (yPerWeekText == null) {
        break missingId;
      }

      id = R.id.yPriceText;
      TextView yPriceText = ViewBindings.findChildViewById(rootView, id);
      if (yPriceText == null) {
        break missingId;
      }

      id = R.id.yRadio;
      CompoundButton yRadio = ViewBindings.findChildViewById(rootView, id);
      if (yRadio == null) {
        break missingId;
      }

      // Last lookup. Passing it is what makes the return below reachable.
      id = R.id.yearlyBtn;
      View yearlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (yearlyBtn == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded. The root cast means a root that is not
      // a ConstraintLayout throws ClassCastException here.
      return new WhitePrimumScreenBinding((ConstraintLayout) rootView, btnContinue, crossImage1, loadingDelayAnim, mPerMonthOffText, mPerWeekText, mPerYearOffText, mPriceText, mRadio, monthlyBtn, packageValue, text, wPriceText, wRadio, weeklyBtn, yPerWeekText, yPriceText, yRadio, yearlyBtn);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if mRadio is absent, the lookup for monthlyBtn and those after it are never tried.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
