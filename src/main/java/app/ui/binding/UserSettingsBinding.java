/*
 * Keeps typed references to the required views of the settings panel. The class has no inflate or
 * getRoot, so it is filled only by bind on an existing view. Within these files, bind is called
 * from UserDrawerBinding.bind with the drawer's menu_btn child. bind checks twenty-six children
 * under the root in a fixed order, casts each to its field type, and throws at the first id it
 * cannot find. The root is cast to ConstraintLayout partway through and stored twice, as rootView
 * and rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.dorratra.logocreator.design.logo.R;

import androidx.viewbinding.ViewBindings;

public final class UserSettingsBinding {
  /**
   * Same object as rootLayout, because both come from the single cast of the view handed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.constraintLayout_user, a child under the root, so it is not the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView drweCloseBtn;

  /**
   * Bound from R.id.feedback_user. The fields ending in User below map to ids ending in _user in
   * the same way.
   */
  @NonNull
  public final LinearLayout feedbackUser;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final Guideline guideV;

  @NonNull
  public final ConstraintLayout heightRSLBtn;

  @NonNull
  public final LinearLayout howToUseBtn;

  /**
   * Bound from R.id.image_text_user.
   */
  @NonNull
  public final AppCompatImageView imageTextUser;

  @NonNull
  public final AppCompatImageView imageView4;

  /**
   * Not found by id: it is the cast root, the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout llExitAppUser;

  @NonNull
  public final LinearLayout llMoreAppsUser;

  @NonNull
  public final LinearLayout llPrivacyPolicyUser;

  @NonNull
  public final LinearLayout llRateUsUser;

  @NonNull
  public final LinearLayout llShareAppUser;

  @NonNull
  public final LottieAnimationView llpremierImage;

  /**
   * neww and newww are bound from two separate ids whose names differ by one letter.
   */
  @NonNull
  public final LottieAnimationView neww;

  @NonNull
  public final LottieAnimationView newww;

  /**
   * The RadioButton. removeSaveRdoBtn below is a separate LinearLayout, and the same split holds
   * for removeWaterRdo and removeWaterRdoBtn.
   */
  @NonNull
  public final RadioButton removeSaveRdo;

  @NonNull
  public final LinearLayout removeSaveRdoBtn;

  @NonNull
  public final RadioButton removeWaterRdo;

  @NonNull
  public final LinearLayout removeWaterRdoBtn;

  @NonNull
  public final AppCompatImageView sa;

  @NonNull
  public final TextView st;

  @NonNull
  public final TextView textView4;

  /**
   * Bound from R.id.tvVersion_user.
   */
  @NonNull
  public final TextView tvVersionUser;

  @NonNull
  public final ConstraintLayout waterMarkBtn;

  public UserSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView drweCloseBtn,
      @NonNull LinearLayout feedbackUser, @NonNull Guideline guide, @NonNull Guideline guideV,
      @NonNull ConstraintLayout heightRSLBtn, @NonNull LinearLayout howToUseBtn,
      @NonNull AppCompatImageView imageTextUser, @NonNull AppCompatImageView imageView4,
      @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout llExitAppUser, @NonNull LinearLayout llMoreAppsUser,
      @NonNull LinearLayout llPrivacyPolicyUser, @NonNull LinearLayout llRateUsUser,
      @NonNull LinearLayout llShareAppUser, @NonNull LottieAnimationView llpremierImage,
      @NonNull LottieAnimationView neww, @NonNull LottieAnimationView newww,
      @NonNull RadioButton removeSaveRdo, @NonNull LinearLayout removeSaveRdoBtn,
      @NonNull RadioButton removeWaterRdo, @NonNull LinearLayout removeWaterRdoBtn,
      @NonNull AppCompatImageView sa, @NonNull TextView st, @NonNull TextView textView4,
      @NonNull TextView tvVersionUser, @NonNull ConstraintLayout waterMarkBtn) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.drweCloseBtn = drweCloseBtn;
    this.feedbackUser = feedbackUser;
    this.guide = guide;
    this.guideV = guideV;
    this.heightRSLBtn = heightRSLBtn;
    this.howToUseBtn = howToUseBtn;
    this.imageTextUser = imageTextUser;
    this.imageView4 = imageView4;
    this.rootLayout = rootLayout;
    this.llExitAppUser = llExitAppUser;
    this.llMoreAppsUser = llMoreAppsUser;
    this.llPrivacyPolicyUser = llPrivacyPolicyUser;
    this.llRateUsUser = llRateUsUser;
    this.llShareAppUser = llShareAppUser;
    this.llpremierImage = llpremierImage;
    this.neww = neww;
    this.newww = newww;
    this.removeSaveRdo = removeSaveRdo;
    this.removeSaveRdoBtn = removeSaveRdoBtn;
    this.removeWaterRdo = removeWaterRdo;
    this.removeWaterRdoBtn = removeWaterRdoBtn;
    this.sa = sa;
    this.st = st;
    this.textView4 = textView4;
    this.tvVersionUser = tvVersionUser;
    this.waterMarkBtn = waterMarkBtn;
  }

  @NonNull
  public static UserSettingsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // The id is set before each lookup, so after a break it names the view that was not found.
      id = R.id.constraintLayout_user;
      // Lookups search the views below rootView. A view with the right id but another class throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.constraintLayout_user);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.drweCloseBtn;
      AppCompatImageView drweCloseBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
          R.id.drweCloseBtn);
      if (drweCloseBtn == null) {
        break missingId;
      }

      id = R.id.feedback_user;
      LinearLayout feedbackUser = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.feedback_user);
      if (feedbackUser == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guide);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guideV;
      Guideline guideV = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideV);
      if (guideV == null) {
        break missingId;
      }

      id = R.id.heightRSLBtn;
      ConstraintLayout heightRSLBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.heightRSLBtn);
      if (heightRSLBtn == null) {
        break missingId;
      }

      id = R.id.howToUseBtn;
      LinearLayout howToUseBtn = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.howToUseBtn);
      if (howToUseBtn == null) {
        break missingId;
      }

      id = R.id.image_text_user;
      AppCompatImageView imageTextUser = (AppCompatImageView) ViewBindings.findChildViewById(
          rootView, R.id.image_text_user);
      if (imageTextUser == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
          R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      // The root cast comes after the first nine lookups. If the root is not a ConstraintLayout,
      // the error is the missing-view exception when any of those nine is absent, and a
      // ClassCastException otherwise.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.llExitApp_user;
      LinearLayout llExitAppUser = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.llExitApp_user);
      if (llExitAppUser == null) {
        break missingId;
      }

      id = R.id.llMoreApps_user;
      LinearLayout llMoreAppsUser = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.llMoreApps_user);
      if (llMoreAppsUser == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy_user;
      LinearLayout llPrivacyPolicyUser = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.llPrivacyPolicy_user);
      if (llPrivacyPolicyUser == null) {
        break missingId;
      }

      id = R.id.llRateUs_user;
      LinearLayout llRateUsUser = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.llRateUs_user);
      if (llRateUsUser == null) {
        break missingId;
      }

      id = R.id.llShareApp_user;
      LinearLayout llShareAppUser = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.llShareApp_user);
      if (llShareAppUser == null) {
        break missingId;
      }

      // Bound as a LottieAnimationView even though the name ends in Image. Changing the view's
      // class in the layout needs a matching change to this cast and field.
      id = R.id.llpremierImage;
      LottieAnimationView llpremierImage = (LottieAnimationView) ViewBindings.findChildViewById(
          rootView, R.id.llpremierImage);
      if (llpremierImage == null) {
        break missingId;
      }

      id = R.id.neww;
      LottieAnimationView neww = (LottieAnimationView) ViewBindings.findChildViewById(rootView,
          R.id.neww);
      if (neww == null) {
        break missingId;
      }

      id = R.id.newww;
      LottieAnimationView newww = (LottieAnimationView) ViewBindings.findChildViewById(rootView,
          R.id.newww);
      if (newww == null) {
        break missingId;
      }

      id = R.id.removeSaveRdo;
      RadioButton removeSaveRdo = (RadioButton) ViewBindings.findChildViewById(rootView,
          R.id.removeSaveRdo);
      if (removeSaveRdo == null) {
        break missingId;
      }

      id = R.id.removeSaveRdoBtn;
      LinearLayout removeSaveRdoBtn = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.removeSaveRdoBtn);
      if (removeSaveRdoBtn == null) {
        break missingId;
      }

      id = R.id.removeWaterRdo;
      RadioButton removeWaterRdo = (RadioButton) ViewBindings.findChildViewById(rootView,
          R.id.removeWaterRdo);
      if (removeWaterRdo == null) {
        break missingId;
      }

      id = R.id.removeWaterRdoBtn;
      LinearLayout removeWaterRdoBtn = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.removeWaterRdoBtn);
      if (removeWaterRdoBtn == null) {
        break missingId;
      }

      id = R.id.sa;
      AppCompatImageView sa = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.sa);
      if (sa == null) {
        break missingId;
      }

      id = R.id.st;
      TextView st = (TextView) ViewBindings.findChildViewById(rootView, R.id.st);
      if (st == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvVersion_user;
      TextView tvVersionUser = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.tvVersion_user);
      if (tvVersionUser == null) {
        break missingId;
      }

      id = R.id.waterMarkBtn;
      ConstraintLayout waterMarkBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.waterMarkBtn);
      if (waterMarkBtn == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both rootView and rootLayout with the same view.
      return new UserSettingsBinding(rootLayout, constraintLayout, drweCloseBtn,
          feedbackUser, guide, guideV, heightRSLBtn, howToUseBtn, imageTextUser, imageView4,
          rootLayout, llExitAppUser, llMoreAppsUser, llPrivacyPolicyUser, llRateUsUser,
          llShareAppUser, llpremierImage, neww, newww, removeSaveRdo, removeSaveRdoBtn,
          removeWaterRdo, removeWaterRdoBtn, sa, st, textView4, tvVersionUser, waterMarkBtn);
    }
    // When this runs inside UserDrawerBinding.bind, the exception passes straight up through that
    // call. The message then names an id inside the menu, such as id/waterMarkBtn, not
    // id/menu_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
