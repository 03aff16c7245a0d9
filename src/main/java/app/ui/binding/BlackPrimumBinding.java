/*
 * Binds the dark premium screen layout to typed fields. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent only when asked, and then call bind. bind looks up 18
 * child views by id in a fixed order and builds the binding only when all are found; otherwise it
 * throws with the name of the first missing id. The root has to be a ConstraintLayout, because
 * bind casts it.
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
 * Holds the views of activity_black_primum_screen, the dark premium screen: three plan rows with their check
 * boxes and price labels, the continue and close buttons, and the price-loading row.
 */
public final class BlackPrimumBinding {
  /**
   * The inflated root itself, typed as the ConstraintLayout that bind casts it to.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View btnContinue;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final View crossImage1;

  @NonNull
  public final View loadingLayout;

  @NonNull
  public final View monthlyBtn;

  /**
   * Typed as CompoundButton, so any checkable widget with this id fits.
   */
  @NonNull
  public final CompoundButton monthlyCheck;

  @NonNull
  public final TextView monthlyDiscountText;

  @NonNull
  public final TextView monthlyPriceText;

  @NonNull
  public final TextView monthlyWeekPriceText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final View weeklyBtn;

  @NonNull
  public final CompoundButton weeklyCheck;

  /**
   * Unlike the monthly and yearly rows, the weekly row binds only a price label, with no discount
   * or per-week label.
   */
  @NonNull
  public final TextView weeklyPriceText;

  @NonNull
  public final View yearlyBtn;

  @NonNull
  public final CompoundButton yearlyCheck;

  @NonNull
  public final TextView yearlyDiscountText;

  @NonNull
  public final TextView yearlyPriceText;

  @NonNull
  public final TextView yearlyWeekPriceText;

  /**
   * Public, so a binding can also be built directly from views that are already in hand, without
   * any lookup.
   */
  public BlackPrimumBinding(@NonNull ConstraintLayout rootView, @NonNull View btnContinue, @NonNull View contentLayout, @NonNull View crossImage1, @NonNull View loadingLayout, @NonNull View monthlyBtn, @NonNull CompoundButton monthlyCheck, @NonNull TextView monthlyDiscountText, @NonNull TextView monthlyPriceText, @NonNull TextView monthlyWeekPriceText, @NonNull TextView termsText, @NonNull View weeklyBtn, @NonNull CompoundButton weeklyCheck, @NonNull TextView weeklyPriceText, @NonNull View yearlyBtn, @NonNull CompoundButton yearlyCheck, @NonNull TextView yearlyDiscountText, @NonNull TextView yearlyPriceText, @NonNull TextView yearlyWeekPriceText) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.contentLayout = contentLayout;
    this.crossImage1 = crossImage1;
    this.loadingLayout = loadingLayout;
    this.monthlyBtn = monthlyBtn;
    this.monthlyCheck = monthlyCheck;
    this.monthlyDiscountText = monthlyDiscountText;
    this.monthlyPriceText = monthlyPriceText;
    this.monthlyWeekPriceText = monthlyWeekPriceText;
    this.termsText = termsText;
    this.weeklyBtn = weeklyBtn;
    this.weeklyCheck = weeklyCheck;
    this.weeklyPriceText = weeklyPriceText;
    this.yearlyBtn = yearlyBtn;
    this.yearlyCheck = yearlyCheck;
    this.yearlyDiscountText = yearlyDiscountText;
    this.yearlyPriceText = yearlyPriceText;
    this.yearlyWeekPriceText = yearlyWeekPriceText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackPrimumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackPrimumBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the root keeps its own type; it is added
    // afterwards if requested. A true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_black_primum_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks the views up in field order; the first one missing is named in the error. */
  @NonNull
  public static BlackPrimumBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing id;
    // the return inside the block is reached only when all 18 views were found.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById searches the root's descendants, so a view with this id anywhere in the
      // tree matches.
      View btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.crossImage1;
      View crossImage1 = ViewBindings.findChildViewById(rootView, id);
      if (crossImage1 == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.monthlyBtn;
      View monthlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBtn == null) {
        break missingId;
      }

      id = R.id.monthlyCheck;
      // The lookup is generic, so a view of another type under this id fails with a
      // ClassCastException on assignment instead of returning null.
      CompoundButton monthlyCheck = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCheck == null) {
        break missingId;
      }

      id = R.id.monthlyDiscountText;
      TextView monthlyDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDiscountText == null) {
        break missingId;
      }

      id = R.id.monthlyPriceText;
      TextView monthlyPriceText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPriceText == null) {
        break missingId;
      }

      id = R.id.monthlyWeekPriceText;
      TextView monthlyWeekPriceText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyWeekPriceText == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.weeklyBtn;
      View weeklyBtn = ViewBindings.findChildViewById(rootView, id);
      if (weeklyBtn == null) {
        break missingId;
      }

      id = R.id.weeklyCheck;
      CompoundButton weeklyCheck = ViewBindings.findChildViewById(rootView, id);
      if (weeklyCheck == null) {
        break missingId;
      }

      id = R.id.weeklyPriceText;
      TextView weeklyPriceText = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPriceText == null) {
        break missingId;
      }

      id = R.id.yearlyBtn;
      View yearlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (yearlyBtn == null) {
        break missingId;
      }

      id = R.id.yearlyCheck;
      CompoundButton yearlyCheck = ViewBindings.findChildViewById(rootView, id);
      if (yearlyCheck == null) {
        break missingId;
      }

      id = R.id.yearlyDiscountText;
      TextView yearlyDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (yearlyDiscountText == null) {
        break missingId;
      }

      id = R.id.yearlyPriceText;
      TextView yearlyPriceText = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPriceText == null) {
        break missingId;
      }

      id = R.id.yearlyWeekPriceText;
      TextView yearlyWeekPriceText = ViewBindings.findChildViewById(rootView, id);
      if (yearlyWeekPriceText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new BlackPrimumBinding((ConstraintLayout) rootView, btnContinue, contentLayout, crossImage1, loadingLayout, monthlyBtn, monthlyCheck, monthlyDiscountText, monthlyPriceText, monthlyWeekPriceText, termsText, weeklyBtn, weeklyCheck, weeklyPriceText, yearlyBtn, yearlyCheck, yearlyDiscountText, yearlyPriceText, yearlyWeekPriceText);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact id
    // that was missing.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
