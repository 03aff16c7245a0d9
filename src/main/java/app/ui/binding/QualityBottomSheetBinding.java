/*
 * Wraps the quality_bottom_sheet_layout view tree in an object whose thirteen child fields are
 * guaranteed non-null. inflate creates the tree from the layout, can add it to a parent, and
 * always finishes through bind. bind looks each child up by id in declaration order and casts it
 * to its declared type. It returns a new binding only if all thirteen are found; otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id. The fields are
 * final, so a binding is fixed to the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dorratra.logocreator.design.logo.R;

import androidx.viewbinding.ViewBindings;

public final class QualityBottomSheetBinding {
  /**
   * The outermost view of the sheet layout, as passed to bind. getRoot returns this view, and it
   * must be a ConstraintLayout for the cast in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeBottom;

  @NonNull
  public final ConstraintLayout highBtn;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final AppCompatImageView img3;

  @NonNull
  public final ConstraintLayout lowBtn;

  @NonNull
  public final ConstraintLayout optimalBtn;

  @NonNull
  public final LottieAnimationView prim;

  @NonNull
  public final LottieAnimationView prim1;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  public QualityBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeBottom, @NonNull ConstraintLayout highBtn,
      @NonNull AppCompatImageView img1, @NonNull AppCompatImageView img2,
      @NonNull AppCompatImageView img3, @NonNull ConstraintLayout lowBtn,
      @NonNull ConstraintLayout optimalBtn, @NonNull LottieAnimationView prim,
      @NonNull LottieAnimationView prim1, @NonNull TextView text, @NonNull TextView text1,
      @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.closeBottom = closeBottom;
    this.highBtn = highBtn;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.lowBtn = lowBtn;
    this.optimalBtn = optimalBtn;
    this.prim = prim;
    this.prim1 = prim1;
    this.text = text;
    this.text1 = text1;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The result is a detached tree whose root ignores
    // container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this point, so the inflater returns the layout's root rather
    // than parent. That root is what bind expects to receive.
    View root = inflater.inflate(R.layout.quality_bottom_sheet_layout, parent, false);
    // Attaching is done manually when requested. In that case parent must be non-null, otherwise
    // addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityBottomSheetBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The id is written before each lookup so that the code after the block knows which view
    // failed. For example, if img2 and textView7 are both absent, the break happens at img2 and
    // the message names img2.
    missingId: {
      id = R.id.closeBottom;
      // The first lookup. Reordering these steps changes only which id an error reports when more
      // than one view is missing; it does not change which views are required.
      AppCompatImageView closeBottom = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBottom == null) {
        break missingId;
      }

      id = R.id.highBtn;
      ConstraintLayout highBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (highBtn == null) {
        break missingId;
      }

      id = R.id.img1;
      AppCompatImageView img1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      AppCompatImageView img2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      AppCompatImageView img3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.lowBtn;
      ConstraintLayout lowBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lowBtn == null) {
        break missingId;
      }

      id = R.id.optimalBtn;
      ConstraintLayout optimalBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (optimalBtn == null) {
        break missingId;
      }

      id = R.id.prim;
      // prim and prim1 are both cast to LottieAnimationView. The layout must declare that class,
      // or a subclass of it, for both ids, or a ClassCastException is thrown here.
      LottieAnimationView prim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (prim == null) {
        break missingId;
      }

      id = R.id.prim1;
      LottieAnimationView prim1 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (prim1 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The constructor takes fourteen positional arguments. img1 to img3, the three button
      // layouts and the four TextViews each share a type, so an argument out of order would
      // compile and silently bind the wrong view.
      return new QualityBottomSheetBinding((ConstraintLayout) rootView, closeBottom, highBtn,
          img1, img2, img3, lowBtn, optimalBtn, prim, prim1, text, text1, textView6, textView7);
    }
    // Runs only after a break, because the successful path returns inside the block.
    // getResourceName returns the package:id/name form, which makes the failing view easy to find
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
