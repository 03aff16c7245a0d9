/*
 * Provides typed fields for a view tree whose root is a ConstraintLayout holding five dot views, a
 * Guideline, nine line images and a set of show-case texts and images. A binding is created by
 * passing an already inflated root to bind, or by calling the constructor directly. bind resolves
 * twenty-five children by id in a fixed order. If every child is found, it passes them with the
 * root to the constructor; if not, it throws a NullPointerException naming the first missing id.
 * Every field is final and non-null, so code that holds a binding can use any view without
 * checking it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorratra.logocreator.design.logo.R;

import androidx.viewbinding.ViewBindings;

public final class ShowCaseBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. A tree with a different root type fails
   * with ClassCastException at the final constructor call.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The dot fields are typed as plain View, so the layout can use any view class for them without
   * a cast failing.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final View dot5;

  /**
   * A Guideline is a layout helper for ConstraintLayout positioning. It is bound here like any
   * other required view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final AppCompatImageView line1;

  @NonNull
  public final AppCompatImageView line2;

  @NonNull
  public final AppCompatImageView line3;

  @NonNull
  public final AppCompatImageView line33;

  @NonNull
  public final AppCompatImageView line4;

  @NonNull
  public final AppCompatImageView line44;

  @NonNull
  public final AppCompatImageView line5;

  @NonNull
  public final AppCompatImageView line55;

  @NonNull
  public final AppCompatImageView line6;

  /**
   * The field name is camelCase, but bind looks it up as show_background. A search of the layout
   * for showBackground will not find this view.
   */
  @NonNull
  public final AppCompatImageView showBackground;

  @NonNull
  public final TextView showCaseDiscription;

  @NonNull
  public final LinearLayout showCaseDotLayout;

  @NonNull
  public final TextView showCaseGetStartBtn;

  @NonNull
  public final TextView showCaseNxtBtn;

  @NonNull
  public final TextView showCaseSkip;

  @NonNull
  public final AppCompatImageView showLogo;

  @NonNull
  public final AppCompatImageView showSticker;

  @NonNull
  public final AppCompatImageView showTemp;

  @NonNull
  public final AppCompatImageView showText;

  /**
   * Takes twenty-six positional arguments, the root and then the twenty-five children in field
   * order. Many neighbours share AppCompatImageView or TextView, so an argument in the wrong place
   * compiles and binds the wrong view.
   */
  public ShowCaseBinding(@NonNull ConstraintLayout rootView, @NonNull View dot1,
      @NonNull View dot2, @NonNull View dot3, @NonNull View dot4, @NonNull View dot5,
      @NonNull Guideline guideline5, @NonNull AppCompatImageView line1,
      @NonNull AppCompatImageView line2, @NonNull AppCompatImageView line3,
      @NonNull AppCompatImageView line33, @NonNull AppCompatImageView line4,
      @NonNull AppCompatImageView line44, @NonNull AppCompatImageView line5,
      @NonNull AppCompatImageView line55, @NonNull AppCompatImageView line6,
      @NonNull AppCompatImageView showBackground, @NonNull TextView showCaseDiscription,
      @NonNull LinearLayout showCaseDotLayout, @NonNull TextView showCaseGetStartBtn,
      @NonNull TextView showCaseNxtBtn, @NonNull TextView showCaseSkip,
      @NonNull AppCompatImageView showLogo, @NonNull AppCompatImageView showSticker,
      @NonNull AppCompatImageView showTemp, @NonNull AppCompatImageView showText) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.guideline5 = guideline5;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line33 = line33;
    this.line4 = line4;
    this.line44 = line44;
    this.line5 = line5;
    this.line55 = line55;
    this.line6 = line6;
    this.showBackground = showBackground;
    this.showCaseDiscription = showCaseDiscription;
    this.showCaseDotLayout = showCaseDotLayout;
    this.showCaseGetStartBtn = showCaseGetStartBtn;
    this.showCaseNxtBtn = showCaseNxtBtn;
    this.showCaseSkip = showCaseSkip;
    this.showLogo = showLogo;
    this.showSticker = showSticker;
    this.showTemp = showTemp;
    this.showText = showText;
  }

  @NonNull
  public static ShowCaseBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Every lookup stores its id first, and any null breaks out of this block. Lookups run from
    // dot1 through showText, so when several views are missing, the earliest in this order is the
    // one named. For example, with line33 and showSkip's id both absent, line33 is reported.
    missingId: {
      id = R.id.dot1;
      // No cast is applied, matching the plain View field type, so a dot can only fail here by
      // being absent.
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      View dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dot5;
      View dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      // Cast to Guideline. If this id belongs to a different class in the layout, a
      // ClassCastException is thrown instead of the missing-view error.
      Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.line1;
      AppCompatImageView line1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      AppCompatImageView line2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      AppCompatImageView line3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line33;
      AppCompatImageView line33 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (line33 == null) {
        break missingId;
      }

      id = R.id.line4;
      AppCompatImageView line4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line44;
      AppCompatImageView line44 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (line44 == null) {
        break missingId;
      }

      id = R.id.line5;
      AppCompatImageView line5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line55;
      AppCompatImageView line55 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (line55 == null) {
        break missingId;
      }

      id = R.id.line6;
      AppCompatImageView line6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      // From here on, several ids are snake_case while the fields are camelCase: show_background,
      // show_logo, show_sticker, show_temp and show_text. The showCase ids, by contrast, match
      // their field names exactly.
      id = R.id.show_background;
      AppCompatImageView showBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (showBackground == null) {
        break missingId;
      }

      id = R.id.showCaseDiscription;
      TextView showCaseDiscription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showCaseDiscription == null) {
        break missingId;
      }

      id = R.id.showCaseDotLayout;
      LinearLayout showCaseDotLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (showCaseDotLayout == null) {
        break missingId;
      }

      id = R.id.showCaseGetStartBtn;
      TextView showCaseGetStartBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showCaseGetStartBtn == null) {
        break missingId;
      }

      id = R.id.showCaseNxtBtn;
      TextView showCaseNxtBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showCaseNxtBtn == null) {
        break missingId;
      }

      id = R.id.showCaseSkip;
      TextView showCaseSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showCaseSkip == null) {
        break missingId;
      }

      id = R.id.show_logo;
      AppCompatImageView showLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (showLogo == null) {
        break missingId;
      }

      id = R.id.show_sticker;
      AppCompatImageView showSticker = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (showSticker == null) {
        break missingId;
      }

      id = R.id.show_temp;
      AppCompatImageView showTemp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (showTemp == null) {
        break missingId;
      }

      id = R.id.show_text;
      AppCompatImageView showText = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (showText == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null views, so every field of the
      // new binding is set.
      return new ShowCaseBinding((ConstraintLayout) rootView, dot1, dot2, dot3, dot4, dot5,
          guideline5, line1, line2, line3, line33, line4, line44, line5, line55, line6,
          showBackground, showCaseDiscription, showCaseDotLayout, showCaseGetStartBtn,
          showCaseNxtBtn, showCaseSkip, showLogo, showSticker, showTemp, showText);
    }
    // Reached only through a break from the block. The resource name of the stored id, in
    // package:type/entry form, becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
