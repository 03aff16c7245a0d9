/*
 * Gives typed, direct references to the views of the user_activity_create_logo layout, so callers
 * need no repeated id lookups. An instance comes from inflate, which inflates the layout and may
 * attach it to a parent, or from bind, when the view tree already exists. Both paths end in bind.
 * It looks up each child by id in a fixed order and passes the results to the constructor. A
 * lookup that returns null stops the search and becomes a NullPointerException naming that id's
 * resource, so an instance exists only when every listed view was found. Three entries are nested
 * bindings, built by passing a found view to another binding class's bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.Sticker.views.ExtraViews.UserEditorView;

/**
 * Holder with no behaviour of its own. Every field is public and final, and the constructor sets
 * each one exactly once. Each field refers to a view inside the tree rooted at rootView, and the
 * holder keeps no other state. Changing the layout means editing three places in step: the field,
 * the constructor parameter, and the lookup plus argument in bind.
 */
public final class UserActivityCreateLogoBinding {

   /**
    * Root of the bound tree. It is the same object bind received, cast to ConstraintLayout.
    * getRoot returns it, and every other field refers to a view found below it.
    */
   public final ConstraintLayout rootView;

   /**
    * Filled from R.id.addCloseBtn. The field name and the id differ, so a layout rename must be
    * matched in bind, where the id is written, not here.
    */
   public final AppCompatImageView addCloseButton;

   /**
    * Filled from R.id.aplh_image as an AppCompatImageView.
    */
   public final AppCompatImageView alphaImage;

   /**
    * Filled from R.id.backGroundRvLayout.
    */
   public final ConstraintLayout backgroundRvLayout;

   /**
    * Filled from R.id.backgroundDoneBtn and typed as TextView, so listeners attach to a TextView,
    * not an ImageView.
    */
   public final TextView backgroundDoneButton;

   /**
    * Filled from R.id.backgroundUtilRv. The binding sets no adapter or layout manager on any
    * RecyclerView; the caller must do that before items appear.
    */
   public final RecyclerView backgroundUtilRecyclerView;

   /**
    * LinearLayout filled from R.id.bannerAdLayout; the binding adds nothing to it.
    */
   public final LinearLayout bannerAdLayout;

   public final ConstraintLayout bannerLayout;

   /**
    * Filled from R.id.bottomUtiles.
    */
   public final ConstraintLayout bottomUtilsLayout;

   /**
    * First of four control ImageViews. The bottom, left and right ones come from ids ending in
    * _user, but btnControlTop comes from plain R.id.btnControlTop.
    */
   public final ImageView btnControlBottomUser;

   public final ImageView btnControlLeftUser;

   public final ImageView btnControlRightUser;

   public final ImageView btnControlTop;

   /**
    * Filled from R.id.btnEditText_user.
    */
   public final ImageView btnEditTextUser;

   /**
    * Filled from R.id.card as an androidx CardView.
    */
   public final CardView cardView;

   /**
    * First of nineteen TextViews named colorDone through colorDone19. They are listed in string
    * order (colorDone, colorDone10 to colorDone19, then colorDone2 to colorDone9), and the
    * constructor and bind use that same order.
    */
   public final TextView colorDone;

   public final TextView colorDone10;

   public final TextView colorDone11;

   public final TextView colorDone12;

   public final TextView colorDone13;

   public final TextView colorDone14;

   public final TextView colorDone15;

   public final TextView colorDone16;

   public final TextView colorDone17;

   public final TextView colorDone18;

   public final TextView colorDone19;

   public final TextView colorDone2;

   public final TextView colorDone3;

   public final TextView colorDone4;

   public final TextView colorDone5;

   public final TextView colorDone6;

   public final TextView colorDone7;

   public final TextView colorDone8;

   public final TextView colorDone9;

   /**
    * Filled from R.id.dwon.
    */
   public final ImageView downButton;

   /**
    * Typed as the custom UserEditorView, filled from R.id.editorView_user. The layout must declare
    * that class, or a subclass, for this id; otherwise bind fails with ClassCastException.
    */
   public final UserEditorView editorViewUser;

   /**
    * Guideline is a ConstraintLayout helper view. It is bound and required like any other child.
    */
   public final Guideline guideline4;

   /**
    * Filled from R.id.hLogoColorRecyclerView. Unlike the six h...RecyclerView fields after it,
    * this id has no _user suffix.
    */
   public final RecyclerView hLogoColorRecyclerView;

   public final RecyclerView hShapeColorRecyclerViewUser;

   public final RecyclerView hTextBackgroundColorRecyclerViewUser;

   public final RecyclerView hTextBackgroundGradientColorRecyclerViewUser;

   public final RecyclerView hTextShapeGradientColorRecyclerViewUser;

   /**
    * Filled from R.id.hTextUtillsColorRecyclerView_user. The field keeps the id's spelling, with
    * Utills.
    */
   public final RecyclerView hTextUtillsColorRecyclerViewUser;

   public final RecyclerView hTextUtillsFontRecyclerViewUser;

   public final ImageView iconBackUser;

   public final AppCompatImageView iconLayerUser;

   public final ImageView imageCopyStickerUser;

   /**
    * Filled from R.id.imageRecetWork_user; the field keeps the id's spelling.
    */
   public final ImageView imageRecetWorkUser;

   public final ImageView imageShadowColorTextUser;

   /**
    * One of the few image fields typed AppCompatImageView instead of ImageView. Code that needs
    * AppCompat-only methods must use the declared type.
    */
   public final AppCompatImageView imageSpaceVUser;

   public final ImageView imageTextAlignCenterUser;

   public final ImageView imageTextAlignLeftUser;

   public final ImageView imageTextAlignRightUser;

   public final ImageView imageTextAllCapUser;

   /**
    * Filled from R.id.imageTextBold. Like imageTextFirstCap below it, this id has no _user suffix,
    * unlike its neighbours.
    */
   public final ImageView imageTextBold;

   public final ImageView imageTextFirstCap;

   public final ImageView imageTextItalicUser;

   public final ImageView imageTextStrikethroughUser;

   public final ImageView imageTextUnderlineUser;

   /**
    * Filled from R.id.layout. The field name does not appear in the id.
    */
   public final ConstraintLayout contentLayout;

   /**
    * Filled from R.id.layoutt. It is the only RelativeLayout among the fields.
    */
   public final RelativeLayout layoutTop;

   public final LinearLayout llBackgroundColorLayoutUser;

   public final LinearLayout llBackgroundGradientColorLayoutUser;

   /**
    * Filled from R.id.llBotimLayout_user. Compare rlBotimLayoutUser, filled from
    * R.id.rlBotimlayout_user. The two ids differ in prefix and in the case of "layout", so check
    * both when editing either one.
    */
   public final ConstraintLayout llBotimLayoutUser;

   public final LinearLayout llColorLayoutUser;

   public final LinearLayout llCurveTextLayoutUser;

   public final LinearLayout llEditingLayoutUser;

   /**
    * Typed NestedScrollView despite the ll prefix. Each field's type follows what bind assigns
    * from the lookup, not its name.
    */
   public final NestedScrollView llFontLayoutUser;

   public final NestedScrollView llLogoColorLayoutUser;

   /**
    * ConstraintLayout. The other llLogo...LayoutUser fields are NestedScrollView, so scrolling
    * calls that work on them do not apply here.
    */
   public final ConstraintLayout llLogoHorizontalLayoutUser;

   public final NestedScrollView llLogoOpacityLayoutUser;

   public final NestedScrollView llLogoRotationLayoutUser;

   public final NestedScrollView llLogoSizeLayoutUser;

   public final NestedScrollView llLogoVerticalLayoutUser;

   /**
    * Filled from R.id.llLogosSizelayout_user. This is a separate id from
    * R.id.llLogoSizelayout_user behind llLogoSizeLayoutUser; the two differ by one letter.
    */
   public final NestedScrollView llLogosSizeLayoutUser;

   public final LinearLayout llMainStyleLayoutUser;

   /**
    * Filled from R.id.llMainUperLayout_user.
    */
   public final ConstraintLayout llMainUpperLayoutUser;

   public final LinearLayout llRotateLayoutUser;

   public final NestedScrollView llShadowTextLayoutUser;

   public final LinearLayout llShapeColorLayoutUser;

   public final LinearLayout llShapeGradientColorLayoutUser;

   public final LinearLayout llShapeRotateLayoutUser;

   /**
    * Filled from R.id.llShapeSizelayoutUser. This id has no underscore, unlike the _user ids
    * around it.
    */
   public final NestedScrollView llShapeSizeLayoutUser;

   public final ConstraintLayout llSizeLayoutUser;

   public final NestedScrollView llSpacingTextLayoutUser;

   /**
    * Nested AddOptionsBinding. bind creates it from the view with R.id.mainBtnInclude, and the
    * views inside that view are reached through this object.
    */
   public final AddOptionsBinding mainBtnInclude;

   /**
    * Filled from R.id.morActionLayout.
    */
   public final ConstraintLayout morActionLayout;

   /**
    * Nested UtilityRecyclersBinding, created in bind from the view with R.id.recyclerViewInclude.
    */
   public final UtilityRecyclersBinding recyclerViewInclude;

   /**
    * The undo and redo controls (redoUser here, undoUser further down) are both
    * AppCompatImageView.
    */
   public final AppCompatImageView redoUser;

   /**
    * Typed ConstraintLayout although its id, R.id.relativeLayout2, suggests otherwise.
    */
   public final ConstraintLayout relativeLayout2;

   public final ConstraintLayout rlBotimLayoutUser;

   /**
    * NestedScrollView filled from R.id.rlStyleLayout_user.
    */
   public final NestedScrollView rlStyleLayoutUser;

   public final ConstraintLayout rlToolbarUser;

   /**
    * Filled from R.id.saveBtn.
    */
   public final ImageView saveButton;

   public final AppCompatImageView seeAllBackground;

   /**
    * First of the AppCompatSeekBar fields. The binding sets no range, progress or listener on any
    * of them, so their limits come from the layout or from later caller code.
    */
   public final AppCompatSeekBar seekbarCurveDownUser;

   public final AppCompatSeekBar seekbarCurveUpUser;

   public final AppCompatSeekBar seekbarLogoHorizontalUser;

   public final AppCompatSeekBar seekbarLogoOpacityUser;

   public final AppCompatSeekBar seekbarLogoRotationUser;

   public final AppCompatSeekBar seekbarLogoSizeUser;

   public final AppCompatSeekBar seekbarLogoVerticalUser;

   public final AppCompatSeekBar seekbarRotateShapeUser;

   public final AppCompatSeekBar seekbarRotateTextUser;

   public final AppCompatSeekBar seekbarShadowOpacityUser;

   public final AppCompatSeekBar seekbarShadowTextBlurUser;

   public final AppCompatSeekBar seekbarShapeSizeUser;

   /**
    * Filled from R.id.seekbarSpaceHText. This id and R.id.seekbarSpaceVText have no _user suffix.
    */
   public final AppCompatSeekBar seekbarSpaceHText;

   public final AppCompatSeekBar seekbarSpaceVText;

   public final AppCompatSeekBar seekbarTextOpacityUser;

   public final AppCompatSeekBar seekbarTextSizeUser;

   public final TextView shadDone;

   /**
    * Filled from R.id.shapeSizetxt.
    */
   public final TextView shapeSizeText;

   /**
    * Filled from R.id.showCase. This is a different id from R.id.showCaseInclude, which backs the
    * nested binding in the next field.
    */
   public final ConstraintLayout showCaseLayout;

   /**
    * Nested ShowCaseBinding, created in bind from the view with R.id.showCaseInclude.
    */
   public final ShowCaseBinding showCaseInclude;

   /**
    * Filled from R.id.textCarveDwon; textCarveUpLayout below comes from R.id.textCarveIp.
    */
   public final ConstraintLayout textCarveDownLayout;

   public final ConstraintLayout textCarveUpLayout;

   /**
    * Filled from R.id.textDwonCarueSize; textUpCarveSize comes from R.id.textUpCarueSize.
    */
   public final TextView textDownCarveSize;

   public final NestedScrollView textOpacityLayout;

   /**
    * Filled from R.id.textOpacityTxt.
    */
   public final TextView textOpacityText;

   public final TextView textUpCarveSize;

   public final TextView textViewLogoSizeText;

   public final TextView tvLogoHorizontalLogoUser;

   /**
    * Filled from R.id.tvLogoOpcaityText_user.
    */
   public final TextView tvLogoOpacityTextUser;

   public final TextView tvLogoRotationText;

   /**
    * Filled from R.id.tvLogoVericalLogo_user.
    */
   public final TextView tvLogoVerticalLogoUser;

   /**
    * Filled from R.id.tvMaXValue_user.
    */
   public final TextView tvMaxValueUser;

   public final TextView tvRotateShapeUser;

   public final TextView tvRotateTextUser;

   public final TextView tvShadowBlurTextUser;

   public final TextView tvShadowTextOpacityUser;

   public final TextView tvSpaceHTextUser;

   public final TextView tvSpaceVTextUser;

   public final AppCompatImageView undoUser;

   public final ImageView upButton;

   /**
    * Plain View, so any view class with R.id.upGrayLine satisfies the lookup.
    */
   public final View upGrayLine;

   /**
    * Plain View filled from R.id.view3; as with upGrayLine, its concrete class is not checked.
    */
   public final View view3;

   /**
    * LottieAnimationView filled from R.id.waterMarkBtn. Starting or loading the animation is left
    * to the caller.
    */
   public final LottieAnimationView waterMarkButton;

  /**
   * Copies each argument into the field of the same name, with no checks. The only caller shown,
   * bind, passes only non-null views. Parameters are positional and many share a type. Swapping
   * two TextView arguments in bind, such as colorDone2 and colorDone3, still compiles but wires
   * each field to the other's view. Keep this parameter list, the field list and bind's argument
   * list in the same order.
   */
  public UserActivityCreateLogoBinding(ConstraintLayout rootView, AppCompatImageView addCloseButton,
      AppCompatImageView alphaImage, ConstraintLayout backgroundRvLayout, TextView backgroundDoneButton,
      RecyclerView backgroundUtilRecyclerView, LinearLayout bannerAdLayout, ConstraintLayout bannerLayout,
      ConstraintLayout bottomUtilsLayout, ImageView btnControlBottomUser, ImageView btnControlLeftUser,
      ImageView btnControlRightUser, ImageView btnControlTop, ImageView btnEditTextUser, CardView cardView,
      TextView colorDone, TextView colorDone10, TextView colorDone11, TextView colorDone12,
      TextView colorDone13, TextView colorDone14, TextView colorDone15, TextView colorDone16,
      TextView colorDone17, TextView colorDone18, TextView colorDone19, TextView colorDone2,
      TextView colorDone3, TextView colorDone4, TextView colorDone5, TextView colorDone6,
      TextView colorDone7, TextView colorDone8, TextView colorDone9, ImageView downButton,
      UserEditorView editorViewUser, Guideline guideline4, RecyclerView hLogoColorRecyclerView,
      RecyclerView hShapeColorRecyclerViewUser, RecyclerView hTextBackgroundColorRecyclerViewUser,
      RecyclerView hTextBackgroundGradientColorRecyclerViewUser,
      RecyclerView hTextShapeGradientColorRecyclerViewUser, RecyclerView hTextUtillsColorRecyclerViewUser,
      RecyclerView hTextUtillsFontRecyclerViewUser, ImageView iconBackUser, AppCompatImageView iconLayerUser,
      ImageView imageCopyStickerUser, ImageView imageRecetWorkUser, ImageView imageShadowColorTextUser,
      AppCompatImageView imageSpaceVUser, ImageView imageTextAlignCenterUser,
      ImageView imageTextAlignLeftUser, ImageView imageTextAlignRightUser, ImageView imageTextAllCapUser,
      ImageView imageTextBold, ImageView imageTextFirstCap, ImageView imageTextItalicUser,
      ImageView imageTextStrikethroughUser, ImageView imageTextUnderlineUser, ConstraintLayout contentLayout,
      RelativeLayout layoutTop, LinearLayout llBackgroundColorLayoutUser,
      LinearLayout llBackgroundGradientColorLayoutUser, ConstraintLayout llBotimLayoutUser,
      LinearLayout llColorLayoutUser, LinearLayout llCurveTextLayoutUser, LinearLayout llEditingLayoutUser,
      NestedScrollView llFontLayoutUser, NestedScrollView llLogoColorLayoutUser,
      ConstraintLayout llLogoHorizontalLayoutUser, NestedScrollView llLogoOpacityLayoutUser,
      NestedScrollView llLogoRotationLayoutUser, NestedScrollView llLogoSizeLayoutUser,
      NestedScrollView llLogoVerticalLayoutUser, NestedScrollView llLogosSizeLayoutUser,
      LinearLayout llMainStyleLayoutUser, ConstraintLayout llMainUpperLayoutUser,
      LinearLayout llRotateLayoutUser, NestedScrollView llShadowTextLayoutUser,
      LinearLayout llShapeColorLayoutUser, LinearLayout llShapeGradientColorLayoutUser,
      LinearLayout llShapeRotateLayoutUser, NestedScrollView llShapeSizeLayoutUser,
      ConstraintLayout llSizeLayoutUser, NestedScrollView llSpacingTextLayoutUser,
      AddOptionsBinding mainBtnInclude, ConstraintLayout morActionLayout,
      UtilityRecyclersBinding recyclerViewInclude, AppCompatImageView redoUser,
      ConstraintLayout relativeLayout2, ConstraintLayout rlBotimLayoutUser, NestedScrollView rlStyleLayoutUser,
      ConstraintLayout rlToolbarUser, ImageView saveButton, AppCompatImageView seeAllBackground,
      AppCompatSeekBar seekbarCurveDownUser, AppCompatSeekBar seekbarCurveUpUser,
      AppCompatSeekBar seekbarLogoHorizontalUser, AppCompatSeekBar seekbarLogoOpacityUser,
      AppCompatSeekBar seekbarLogoRotationUser, AppCompatSeekBar seekbarLogoSizeUser,
      AppCompatSeekBar seekbarLogoVerticalUser, AppCompatSeekBar seekbarRotateShapeUser,
      AppCompatSeekBar seekbarRotateTextUser, AppCompatSeekBar seekbarShadowOpacityUser,
      AppCompatSeekBar seekbarShadowTextBlurUser, AppCompatSeekBar seekbarShapeSizeUser,
      AppCompatSeekBar seekbarSpaceHText, AppCompatSeekBar seekbarSpaceVText,
      AppCompatSeekBar seekbarTextOpacityUser, AppCompatSeekBar seekbarTextSizeUser, TextView shadDone,
      TextView shapeSizeText, ConstraintLayout showCaseLayout, ShowCaseBinding showCaseInclude,
      ConstraintLayout textCarveDownLayout, ConstraintLayout textCarveUpLayout, TextView textDownCarveSize,
      NestedScrollView textOpacityLayout, TextView textOpacityText, TextView textUpCarveSize,
      TextView textViewLogoSizeText, TextView tvLogoHorizontalLogoUser, TextView tvLogoOpacityTextUser,
      TextView tvLogoRotationText, TextView tvLogoVerticalLogoUser, TextView tvMaxValueUser,
      TextView tvRotateShapeUser, TextView tvRotateTextUser, TextView tvShadowBlurTextUser,
      TextView tvShadowTextOpacityUser, TextView tvSpaceHTextUser, TextView tvSpaceVTextUser,
      AppCompatImageView undoUser, ImageView upButton, View upGrayLine, View view3,
      LottieAnimationView waterMarkButton) {
    // Independent field writes whose order has no effect. After this point the references never
    // change for the life of the binding.
    this.rootView = rootView;
    this.addCloseButton = addCloseButton;
    this.alphaImage = alphaImage;
    this.backgroundRvLayout = backgroundRvLayout;
    this.backgroundDoneButton = backgroundDoneButton;
    this.backgroundUtilRecyclerView = backgroundUtilRecyclerView;
    this.bannerAdLayout = bannerAdLayout;
    this.bannerLayout = bannerLayout;
    this.bottomUtilsLayout = bottomUtilsLayout;
    this.btnControlBottomUser = btnControlBottomUser;
    this.btnControlLeftUser = btnControlLeftUser;
    this.btnControlRightUser = btnControlRightUser;
    this.btnControlTop = btnControlTop;
    this.btnEditTextUser = btnEditTextUser;
    this.cardView = cardView;
    this.colorDone = colorDone;
    this.colorDone10 = colorDone10;
    this.colorDone11 = colorDone11;
    this.colorDone12 = colorDone12;
    this.colorDone13 = colorDone13;
    this.colorDone14 = colorDone14;
    this.colorDone15 = colorDone15;
    this.colorDone16 = colorDone16;
    this.colorDone17 = colorDone17;
    this.colorDone18 = colorDone18;
    this.colorDone19 = colorDone19;
    this.colorDone2 = colorDone2;
    this.colorDone3 = colorDone3;
    this.colorDone4 = colorDone4;
    this.colorDone5 = colorDone5;
    this.colorDone6 = colorDone6;
    this.colorDone7 = colorDone7;
    this.colorDone8 = colorDone8;
    this.colorDone9 = colorDone9;
    this.downButton = downButton;
    this.editorViewUser = editorViewUser;
    this.guideline4 = guideline4;
    this.hLogoColorRecyclerView = hLogoColorRecyclerView;
    this.hShapeColorRecyclerViewUser = hShapeColorRecyclerViewUser;
    this.hTextBackgroundColorRecyclerViewUser = hTextBackgroundColorRecyclerViewUser;
    this.hTextBackgroundGradientColorRecyclerViewUser = hTextBackgroundGradientColorRecyclerViewUser;
    this.hTextShapeGradientColorRecyclerViewUser = hTextShapeGradientColorRecyclerViewUser;
    this.hTextUtillsColorRecyclerViewUser = hTextUtillsColorRecyclerViewUser;
    this.hTextUtillsFontRecyclerViewUser = hTextUtillsFontRecyclerViewUser;
    this.iconBackUser = iconBackUser;
    this.iconLayerUser = iconLayerUser;
    this.imageCopyStickerUser = imageCopyStickerUser;
    this.imageRecetWorkUser = imageRecetWorkUser;
    this.imageShadowColorTextUser = imageShadowColorTextUser;
    this.imageSpaceVUser = imageSpaceVUser;
    this.imageTextAlignCenterUser = imageTextAlignCenterUser;
    this.imageTextAlignLeftUser = imageTextAlignLeftUser;
    this.imageTextAlignRightUser = imageTextAlignRightUser;
    this.imageTextAllCapUser = imageTextAllCapUser;
    this.imageTextBold = imageTextBold;
    this.imageTextFirstCap = imageTextFirstCap;
    this.imageTextItalicUser = imageTextItalicUser;
    this.imageTextStrikethroughUser = imageTextStrikethroughUser;
    this.imageTextUnderlineUser = imageTextUnderlineUser;
    this.contentLayout = contentLayout;
    this.layoutTop = layoutTop;
    this.llBackgroundColorLayoutUser = llBackgroundColorLayoutUser;
    this.llBackgroundGradientColorLayoutUser = llBackgroundGradientColorLayoutUser;
    this.llBotimLayoutUser = llBotimLayoutUser;
    this.llColorLayoutUser = llColorLayoutUser;
    this.llCurveTextLayoutUser = llCurveTextLayoutUser;
    this.llEditingLayoutUser = llEditingLayoutUser;
    this.llFontLayoutUser = llFontLayoutUser;
    this.llLogoColorLayoutUser = llLogoColorLayoutUser;
    this.llLogoHorizontalLayoutUser = llLogoHorizontalLayoutUser;
    this.llLogoOpacityLayoutUser = llLogoOpacityLayoutUser;
    this.llLogoRotationLayoutUser = llLogoRotationLayoutUser;
    this.llLogoSizeLayoutUser = llLogoSizeLayoutUser;
    this.llLogoVerticalLayoutUser = llLogoVerticalLayoutUser;
    this.llLogosSizeLayoutUser = llLogosSizeLayoutUser;
    this.llMainStyleLayoutUser = llMainStyleLayoutUser;
    this.llMainUpperLayoutUser = llMainUpperLayoutUser;
    this.llRotateLayoutUser = llRotateLayoutUser;
    this.llShadowTextLayoutUser = llShadowTextLayoutUser;
    this.llShapeColorLayoutUser = llShapeColorLayoutUser;
    this.llShapeGradientColorLayoutUser = llShapeGradientColorLayoutUser;
    this.llShapeRotateLayoutUser = llShapeRotateLayoutUser;
    this.llShapeSizeLayoutUser = llShapeSizeLayoutUser;
    this.llSizeLayoutUser = llSizeLayoutUser;
    this.llSpacingTextLayoutUser = llSpacingTextLayoutUser;
    this.mainBtnInclude = mainBtnInclude;
    this.morActionLayout = morActionLayout;
    this.recyclerViewInclude = recyclerViewInclude;
    this.redoUser = redoUser;
    this.relativeLayout2 = relativeLayout2;
    this.rlBotimLayoutUser = rlBotimLayoutUser;
    this.rlStyleLayoutUser = rlStyleLayoutUser;
    this.rlToolbarUser = rlToolbarUser;
    this.saveButton = saveButton;
    this.seeAllBackground = seeAllBackground;
    this.seekbarCurveDownUser = seekbarCurveDownUser;
    this.seekbarCurveUpUser = seekbarCurveUpUser;
    this.seekbarLogoHorizontalUser = seekbarLogoHorizontalUser;
    this.seekbarLogoOpacityUser = seekbarLogoOpacityUser;
    this.seekbarLogoRotationUser = seekbarLogoRotationUser;
    this.seekbarLogoSizeUser = seekbarLogoSizeUser;
    this.seekbarLogoVerticalUser = seekbarLogoVerticalUser;
    this.seekbarRotateShapeUser = seekbarRotateShapeUser;
    this.seekbarRotateTextUser = seekbarRotateTextUser;
    this.seekbarShadowOpacityUser = seekbarShadowOpacityUser;
    this.seekbarShadowTextBlurUser = seekbarShadowTextBlurUser;
    this.seekbarShapeSizeUser = seekbarShapeSizeUser;
    this.seekbarSpaceHText = seekbarSpaceHText;
    this.seekbarSpaceVText = seekbarSpaceVText;
    this.seekbarTextOpacityUser = seekbarTextOpacityUser;
    this.seekbarTextSizeUser = seekbarTextSizeUser;
    this.shadDone = shadDone;
    this.shapeSizeText = shapeSizeText;
    this.showCaseLayout = showCaseLayout;
    this.showCaseInclude = showCaseInclude;
    this.textCarveDownLayout = textCarveDownLayout;
    this.textCarveUpLayout = textCarveUpLayout;
    this.textDownCarveSize = textDownCarveSize;
    this.textOpacityLayout = textOpacityLayout;
    this.textOpacityText = textOpacityText;
    this.textUpCarveSize = textUpCarveSize;
    this.textViewLogoSizeText = textViewLogoSizeText;
    this.tvLogoHorizontalLogoUser = tvLogoHorizontalLogoUser;
    this.tvLogoOpacityTextUser = tvLogoOpacityTextUser;
    this.tvLogoRotationText = tvLogoRotationText;
    this.tvLogoVerticalLogoUser = tvLogoVerticalLogoUser;
    this.tvMaxValueUser = tvMaxValueUser;
    this.tvRotateShapeUser = tvRotateShapeUser;
    this.tvRotateTextUser = tvRotateTextUser;
    this.tvShadowBlurTextUser = tvShadowBlurTextUser;
    this.tvShadowTextOpacityUser = tvShadowTextOpacityUser;
    this.tvSpaceHTextUser = tvSpaceHTextUser;
    this.tvSpaceVTextUser = tvSpaceVTextUser;
    this.undoUser = undoUser;
    this.upButton = upButton;
    this.upGrayLine = upGrayLine;
    this.view3 = view3;
    this.waterMarkButton = waterMarkButton;
  }

  /**
   * Returns the exact object bind was given. After inflate that is the freshly inflated layout
   * root, which the caller then shows or adds to a parent.
   */
  @NonNull
    public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root comes back detached, and the caller must
   * place it somewhere. With no parent, LayoutInflater has nothing to build layout params from, so
   * the root element's layout_ attributes are not applied yet.
   */
  @NonNull
   public static UserActivityCreateLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes parent as null and attachToParent as false. This is the only combination that can
    // never reach parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * for addView. With attachToParent false, parent is only a source of layout params and may be
   * null.
   */
  @NonNull
   public static UserActivityCreateLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches below instead. That way inflate returns the layout root
    // itself; with true, LayoutInflater would return the parent, and bind needs the root. The
    // parent, when given, still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.user_activity_create_logo, parent, false);
    // Attaching happens before bind runs. If a required child is missing, the root is already in
    // parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so an inflated tree passes exactly the same checks as one
    // handed to bind directly.
    return bind(root);
  }

  /**
   * Works on any tree already built from this layout, whether inflated here or elsewhere. rootView
   * must itself be a ConstraintLayout, because the final step casts it; the lookups never check
   * its class. On success the returned binding holds the same view objects found in the tree;
   * nothing is copied.
   */
  @NonNull
   public static UserActivityCreateLogoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one that is missing aborts binding.
    int id;
    // The labelled block lets any failed lookup leave with break while id still holds the id that
    // failed. A full pass returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      // Each step assigns id before searching, so the error names the first missing view in this
      // fixed order. Example: with R.id.card and R.id.saveBtn both absent, the message names card,
      // because card is checked earlier and the search stops there. ViewBindings.findChildViewById
      // returns null when no view with the id exists below rootView.
      id = R.id.addCloseBtn;
      // The assignment casts the result to the local's declared type. A view with this id but of
      // another class raises ClassCastException here, not the missing-view exception.
      AppCompatImageView addCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (addCloseButton == null) {
        break missingId;
      }

      id = R.id.aplh_image;
      AppCompatImageView alphaImage = ViewBindings.findChildViewById(rootView, id);
      if (alphaImage == null) {
        break missingId;
      }

      id = R.id.backGroundRvLayout;
      ConstraintLayout backgroundRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRvLayout == null) {
        break missingId;
      }

      id = R.id.backgroundDoneBtn;
      TextView backgroundDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDoneButton == null) {
        break missingId;
      }

      id = R.id.backgroundUtilRv;
      RecyclerView backgroundUtilRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundUtilRecyclerView == null) {
        break missingId;
      }

      id = R.id.bannerAdLayout;
      LinearLayout bannerAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdLayout == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bottomUtiles;
      ConstraintLayout bottomUtilsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomUtilsLayout == null) {
        break missingId;
      }

      id = R.id.btnControlBottom_user;
      ImageView btnControlBottomUser = ViewBindings.findChildViewById(rootView, id);
      if (btnControlBottomUser == null) {
        break missingId;
      }

      id = R.id.btnControlLeft_user;
      ImageView btnControlLeftUser = ViewBindings.findChildViewById(rootView, id);
      if (btnControlLeftUser == null) {
        break missingId;
      }

      id = R.id.btnControlRight_user;
      ImageView btnControlRightUser = ViewBindings.findChildViewById(rootView, id);
      if (btnControlRightUser == null) {
        break missingId;
      }

      id = R.id.btnControlTop;
      ImageView btnControlTop = ViewBindings.findChildViewById(rootView, id);
      if (btnControlTop == null) {
        break missingId;
      }

      id = R.id.btnEditText_user;
      ImageView btnEditTextUser = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTextUser == null) {
        break missingId;
      }

      // A null here skips every later lookup, so in one run only one missing view is ever
      // reported, even if several are absent.
      id = R.id.card;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The colorDone lookups run in string order: colorDone, colorDone10 to colorDone19, then
      // colorDone2 to colorDone9. Example: with colorDone2 and colorDone15 both missing,
      // colorDone15 is reported, because it is tried first.
      id = R.id.colorDone;
      TextView colorDone = ViewBindings.findChildViewById(rootView, id);
      if (colorDone == null) {
        break missingId;
      }

      id = R.id.colorDone10;
      TextView colorDone10 = ViewBindings.findChildViewById(rootView, id);
      if (colorDone10 == null) {
        break missingId;
      }

      id = R.id.colorDone11;
      TextView colorDone11 = ViewBindings.findChildViewById(rootView, id);
      if (colorDone11 == null) {
        break missingId;
      }

      id = R.id.colorDone12;
      TextView colorDone12 = ViewBindings.findChildViewById(rootView, id);
      if (colorDone12 == null) {
        break missingId;
      }

      id = R.id.colorDone13;
      TextView colorDone13 = ViewBindings.findChildViewById(rootView, id);
      if (colorDone13 == null) {
        break missingId;
      }

      id = R.id.colorDone14;
      TextView colorDone14 = ViewBindings.findChildViewById(rootView, id);
      if (colorDone14 == null) {
        break missingId;
      }

      id = R.id.colorDone15;
      TextView colorDone15 = ViewBindings.findChildViewById(rootView, id);
      if (colorDone15 == null) {
        break missingId;
      }

      id = R.id.colorDone16;
      TextView colorDone16 = ViewBindings.findChildViewById(rootView, id);
      if (colorDone16 == null) {
        break missingId;
      }

      id = R.id.colorDone17;
      TextView colorDone17 = ViewBindings.findChildViewById(rootView, id);
      if (colorDone17 == null) {
        break missingId;
      }

      id = R.id.colorDone18;
      TextView colorDone18 = ViewBindings.findChildViewById(rootView, id);
      if (colorDone18 == null) {
        break missingId;
      }

      id = R.id.colorDone19;
      TextView colorDone19 = ViewBindings.findChildViewById(rootView, id);
      if (colorDone19 == null) {
        break missingId;
      }

      id = R.id.colorDone2;
      TextView colorDone2 = ViewBindings.findChildViewById(rootView, id);
      if (colorDone2 == null) {
        break missingId;
      }

      id = R.id.colorDone3;
      TextView colorDone3 = ViewBindings.findChildViewById(rootView, id);
      if (colorDone3 == null) {
        break missingId;
      }

      id = R.id.colorDone4;
      TextView colorDone4 = ViewBindings.findChildViewById(rootView, id);
      if (colorDone4 == null) {
        break missingId;
      }

      id = R.id.colorDone5;
      TextView colorDone5 = ViewBindings.findChildViewById(rootView, id);
      if (colorDone5 == null) {
        break missingId;
      }

      id = R.id.colorDone6;
      TextView colorDone6 = ViewBindings.findChildViewById(rootView, id);
      if (colorDone6 == null) {
        break missingId;
      }

      id = R.id.colorDone7;
      TextView colorDone7 = ViewBindings.findChildViewById(rootView, id);
      if (colorDone7 == null) {
        break missingId;
      }

      id = R.id.colorDone8;
      TextView colorDone8 = ViewBindings.findChildViewById(rootView, id);
      if (colorDone8 == null) {
        break missingId;
      }

      id = R.id.colorDone9;
      TextView colorDone9 = ViewBindings.findChildViewById(rootView, id);
      if (colorDone9 == null) {
        break missingId;
      }

      // Lookup of R.id.dwon, stored in downButton. Search for the id, not the field name, when
      // tracing this view in the layout.
      id = R.id.dwon;
      ImageView downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      // The layout must declare UserEditorView, or a subclass, for this id. A plain View here
      // would pass the null check and then fail the cast.
      id = R.id.editorView_user;
      UserEditorView editorViewUser = ViewBindings.findChildViewById(rootView, id);
      if (editorViewUser == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.hLogoColorRecyclerView;
      RecyclerView hLogoColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hLogoColorRecyclerView == null) {
        break missingId;
      }

      id = R.id.hShapeColorRecyclerView_user;
      RecyclerView hShapeColorRecyclerViewUser = ViewBindings.findChildViewById(rootView, id);
      if (hShapeColorRecyclerViewUser == null) {
        break missingId;
      }

      id = R.id.hTextBackgroundColorRecyclerView_user;
      RecyclerView hTextBackgroundColorRecyclerViewUser = ViewBindings.findChildViewById(rootView, id);
      if (hTextBackgroundColorRecyclerViewUser == null) {
        break missingId;
      }

      id = R.id.hTextBackgroundGradientColorRecyclerView_user;
      RecyclerView hTextBackgroundGradientColorRecyclerViewUser = ViewBindings.findChildViewById(rootView, id);
      if (hTextBackgroundGradientColorRecyclerViewUser == null) {
        break missingId;
      }

      id = R.id.hTextShapeGradientColorRecyclerView_user;
      RecyclerView hTextShapeGradientColorRecyclerViewUser = ViewBindings.findChildViewById(rootView, id);
      if (hTextShapeGradientColorRecyclerViewUser == null) {
        break missingId;
      }

      id = R.id.hTextUtillsColorRecyclerView_user;
      RecyclerView hTextUtillsColorRecyclerViewUser = ViewBindings.findChildViewById(rootView, id);
      if (hTextUtillsColorRecyclerViewUser == null) {
        break missingId;
      }

      id = R.id.hTextUtillsFontRecyclerView_user;
      RecyclerView hTextUtillsFontRecyclerViewUser = ViewBindings.findChildViewById(rootView, id);
      if (hTextUtillsFontRecyclerViewUser == null) {
        break missingId;
      }

      id = R.id.iconBack_user;
      ImageView iconBackUser = ViewBindings.findChildViewById(rootView, id);
      if (iconBackUser == null) {
        break missingId;
      }

      id = R.id.iconLayer_user;
      AppCompatImageView iconLayerUser = ViewBindings.findChildViewById(rootView, id);
      if (iconLayerUser == null) {
        break missingId;
      }

      id = R.id.imageCopySticker_user;
      ImageView imageCopyStickerUser = ViewBindings.findChildViewById(rootView, id);
      if (imageCopyStickerUser == null) {
        break missingId;
      }

      id = R.id.imageRecetWork_user;
      ImageView imageRecetWorkUser = ViewBindings.findChildViewById(rootView, id);
      if (imageRecetWorkUser == null) {
        break missingId;
      }

      id = R.id.imageShadowColorText_user;
      ImageView imageShadowColorTextUser = ViewBindings.findChildViewById(rootView, id);
      if (imageShadowColorTextUser == null) {
        break missingId;
      }

      id = R.id.imageSpaceV_user;
      AppCompatImageView imageSpaceVUser = ViewBindings.findChildViewById(rootView, id);
      if (imageSpaceVUser == null) {
        break missingId;
      }

      id = R.id.imageTextAlignCenter_user;
      ImageView imageTextAlignCenterUser = ViewBindings.findChildViewById(rootView, id);
      if (imageTextAlignCenterUser == null) {
        break missingId;
      }

      id = R.id.imageTextAlignLeft_user;
      ImageView imageTextAlignLeftUser = ViewBindings.findChildViewById(rootView, id);
      if (imageTextAlignLeftUser == null) {
        break missingId;
      }

      id = R.id.imageTextAlignRight_user;
      ImageView imageTextAlignRightUser = ViewBindings.findChildViewById(rootView, id);
      if (imageTextAlignRightUser == null) {
        break missingId;
      }

      id = R.id.imageTextAllCap_user;
      ImageView imageTextAllCapUser = ViewBindings.findChildViewById(rootView, id);
      if (imageTextAllCapUser == null) {
        break missingId;
      }

      id = R.id.imageTextBold;
      ImageView imageTextBold = ViewBindings.findChildViewById(rootView, id);
      if (imageTextBold == null) {
        break missingId;
      }

      id = R.id.imageTextFirstCap;
      ImageView imageTextFirstCap = ViewBindings.findChildViewById(rootView, id);
      if (imageTextFirstCap == null) {
        break missingId;
      }

      id = R.id.imageTextItalic_user;
      ImageView imageTextItalicUser = ViewBindings.findChildViewById(rootView, id);
      if (imageTextItalicUser == null) {
        break missingId;
      }

      id = R.id.imageTextStrikethrough_user;
      ImageView imageTextStrikethroughUser = ViewBindings.findChildViewById(rootView, id);
      if (imageTextStrikethroughUser == null) {
        break missingId;
      }

      id = R.id.imageTextUnderline_user;
      ImageView imageTextUnderlineUser = ViewBindings.findChildViewById(rootView, id);
      if (imageTextUnderlineUser == null) {
        break missingId;
      }

      // R.id.layout and R.id.layoutt, just below, are separate ids. They fill contentLayout and
      // layoutTop, a ConstraintLayout and a RelativeLayout.
      id = R.id.layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layoutt;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llBackgroundColorlayout_user;
      LinearLayout llBackgroundColorLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundColorLayoutUser == null) {
        break missingId;
      }

      id = R.id.llBackgroundGradientColorlayout_user;
      LinearLayout llBackgroundGradientColorLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundGradientColorLayoutUser == null) {
        break missingId;
      }

      id = R.id.llBotimLayout_user;
      ConstraintLayout llBotimLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llBotimLayoutUser == null) {
        break missingId;
      }

      id = R.id.llColorlayout_user;
      LinearLayout llColorLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llColorLayoutUser == null) {
        break missingId;
      }

      id = R.id.llCurveTextlayout_user;
      LinearLayout llCurveTextLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llCurveTextLayoutUser == null) {
        break missingId;
      }

      id = R.id.llEditinglayout_user;
      LinearLayout llEditingLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llEditingLayoutUser == null) {
        break missingId;
      }

      id = R.id.llFontlayout_user;
      NestedScrollView llFontLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llFontLayoutUser == null) {
        break missingId;
      }

      id = R.id.llLogoColorlayout_user;
      NestedScrollView llLogoColorLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llLogoColorLayoutUser == null) {
        break missingId;
      }

      id = R.id.llLogoHorizontallayout_user;
      ConstraintLayout llLogoHorizontalLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llLogoHorizontalLayoutUser == null) {
        break missingId;
      }

      id = R.id.llLogoOpacitylayout_user;
      NestedScrollView llLogoOpacityLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llLogoOpacityLayoutUser == null) {
        break missingId;
      }

      id = R.id.llLogoRotationlayout_user;
      NestedScrollView llLogoRotationLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llLogoRotationLayoutUser == null) {
        break missingId;
      }

      id = R.id.llLogoSizelayout_user;
      NestedScrollView llLogoSizeLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llLogoSizeLayoutUser == null) {
        break missingId;
      }

      id = R.id.llLogoVerticallayout_user;
      NestedScrollView llLogoVerticalLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llLogoVerticalLayoutUser == null) {
        break missingId;
      }

      // R.id.llLogosSizelayout_user follows R.id.llLogoSizelayout_user. Both must exist; removing
      // either from the layout makes bind throw.
      id = R.id.llLogosSizelayout_user;
      NestedScrollView llLogosSizeLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llLogosSizeLayoutUser == null) {
        break missingId;
      }

      id = R.id.llMainStyleLayout_user;
      LinearLayout llMainStyleLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llMainStyleLayoutUser == null) {
        break missingId;
      }

      id = R.id.llMainUperLayout_user;
      ConstraintLayout llMainUpperLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llMainUpperLayoutUser == null) {
        break missingId;
      }

      id = R.id.llRotatelayout_user;
      LinearLayout llRotateLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llRotateLayoutUser == null) {
        break missingId;
      }

      id = R.id.llShadowTextlayout_user;
      NestedScrollView llShadowTextLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llShadowTextLayoutUser == null) {
        break missingId;
      }

      id = R.id.llShapeColorlayout_user;
      LinearLayout llShapeColorLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llShapeColorLayoutUser == null) {
        break missingId;
      }

      id = R.id.llShapeGradientColorlayout_user;
      LinearLayout llShapeGradientColorLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llShapeGradientColorLayoutUser == null) {
        break missingId;
      }

      id = R.id.llShapeRotatelayout_user;
      LinearLayout llShapeRotateLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llShapeRotateLayoutUser == null) {
        break missingId;
      }

      id = R.id.llShapeSizelayoutUser;
      NestedScrollView llShapeSizeLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llShapeSizeLayoutUser == null) {
        break missingId;
      }

      id = R.id.llSizelayout_user;
      ConstraintLayout llSizeLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llSizeLayoutUser == null) {
        break missingId;
      }

      id = R.id.llSpacingTextlayout_user;
      NestedScrollView llSpacingTextLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (llSpacingTextLayoutUser == null) {
        break missingId;
      }

      // Looked up as a plain View because only the nested binding needs its concrete type. The
      // null check still applies, so the included view itself is required.
      id = R.id.mainBtnInclude;
      View mainBtnView = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnView == null) {
        break missingId;
      }
      // The found view goes to AddOptionsBinding.bind, and its result, not the raw view, is passed
      // to the constructor. Any exception that call throws leaves this method unchanged, before
      // the remaining lookups run.
      AddOptionsBinding mainBtnBinding = AddOptionsBinding.bind(mainBtnView);

      id = R.id.morActionLayout;
      ConstraintLayout morActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (morActionLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewInclude;
      // As with mainBtnInclude, the included view is found as a plain View and then wrapped by its
      // own binding.
      View recyclerViewView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewView == null) {
        break missingId;
      }
      // UtilityRecyclersBinding.bind runs here, in the middle of the sequence. Views checked after
      // this point are not looked up if it throws.
      UtilityRecyclersBinding recyclerViewBinding = UtilityRecyclersBinding.bind(recyclerViewView);

      id = R.id.redo_user;
      AppCompatImageView redoUser = ViewBindings.findChildViewById(rootView, id);
      if (redoUser == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // R.id.rlBotimlayout_user is not the same id as R.id.llBotimLayout_user, checked earlier.
      // Each fills its own ConstraintLayout field.
      id = R.id.rlBotimlayout_user;
      ConstraintLayout rlBotimLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (rlBotimLayoutUser == null) {
        break missingId;
      }

      id = R.id.rlStyleLayout_user;
      NestedScrollView rlStyleLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (rlStyleLayoutUser == null) {
        break missingId;
      }

      id = R.id.rlToolbar_user;
      ConstraintLayout rlToolbarUser = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarUser == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.seeAllBackground;
      AppCompatImageView seeAllBackground = ViewBindings.findChildViewById(rootView, id);
      if (seeAllBackground == null) {
        break missingId;
      }

      // The seekbar lookups only find the widgets. Ranges and listeners come from the layout or
      // from later caller code.
      id = R.id.seekbarCurveDown_user;
      AppCompatSeekBar seekbarCurveDownUser = ViewBindings.findChildViewById(rootView, id);
      if (seekbarCurveDownUser == null) {
        break missingId;
      }

      id = R.id.seekbarCurveUp_user;
      AppCompatSeekBar seekbarCurveUpUser = ViewBindings.findChildViewById(rootView, id);
      if (seekbarCurveUpUser == null) {
        break missingId;
      }

      id = R.id.seekbarLogoHorizontal_user;
      AppCompatSeekBar seekbarLogoHorizontalUser = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLogoHorizontalUser == null) {
        break missingId;
      }

      id = R.id.seekbarLogoOpacity_user;
      AppCompatSeekBar seekbarLogoOpacityUser = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLogoOpacityUser == null) {
        break missingId;
      }

      id = R.id.seekbarLogoRotation_user;
      AppCompatSeekBar seekbarLogoRotationUser = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLogoRotationUser == null) {
        break missingId;
      }

      id = R.id.seekbarLogoSize_user;
      AppCompatSeekBar seekbarLogoSizeUser = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLogoSizeUser == null) {
        break missingId;
      }

      id = R.id.seekbarLogoVertical_user;
      AppCompatSeekBar seekbarLogoVerticalUser = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLogoVerticalUser == null) {
        break missingId;
      }

      id = R.id.seekbarRotateShape_user;
      AppCompatSeekBar seekbarRotateShapeUser = ViewBindings.findChildViewById(rootView, id);
      if (seekbarRotateShapeUser == null) {
        break missingId;
      }

      id = R.id.seekbarRotateText_user;
      AppCompatSeekBar seekbarRotateTextUser = ViewBindings.findChildViewById(rootView, id);
      if (seekbarRotateTextUser == null) {
        break missingId;
      }

      id = R.id.seekbarShadowOpacity_user;
      AppCompatSeekBar seekbarShadowOpacityUser = ViewBindings.findChildViewById(rootView, id);
      if (seekbarShadowOpacityUser == null) {
        break missingId;
      }

      id = R.id.seekbarShadowTextBlur_user;
      AppCompatSeekBar seekbarShadowTextBlurUser = ViewBindings.findChildViewById(rootView, id);
      if (seekbarShadowTextBlurUser == null) {
        break missingId;
      }

      id = R.id.seekbarShapeSize_user;
      AppCompatSeekBar seekbarShapeSizeUser = ViewBindings.findChildViewById(rootView, id);
      if (seekbarShapeSizeUser == null) {
        break missingId;
      }

      // Like R.id.seekbarSpaceVText after it, this id has no _user suffix. The field names copy
      // the ids directly.
      id = R.id.seekbarSpaceHText;
      AppCompatSeekBar seekbarSpaceHText = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpaceHText == null) {
        break missingId;
      }

      id = R.id.seekbarSpaceVText;
      AppCompatSeekBar seekbarSpaceVText = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpaceVText == null) {
        break missingId;
      }

      id = R.id.seekbarTextOpacity_user;
      AppCompatSeekBar seekbarTextOpacityUser = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTextOpacityUser == null) {
        break missingId;
      }

      id = R.id.seekbarTextSize_user;
      AppCompatSeekBar seekbarTextSizeUser = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTextSizeUser == null) {
        break missingId;
      }

      id = R.id.shadDone;
      TextView shadDone = ViewBindings.findChildViewById(rootView, id);
      if (shadDone == null) {
        break missingId;
      }

      id = R.id.shapeSizetxt;
      TextView shapeSizeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeSizeText == null) {
        break missingId;
      }

      // R.id.showCase yields the ConstraintLayout field. The separate R.id.showCaseInclude, looked
      // up next, yields the nested binding.
      id = R.id.showCase;
      ConstraintLayout showCaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (showCaseLayout == null) {
        break missingId;
      }

      id = R.id.showCaseInclude;
      View showCaseView = ViewBindings.findChildViewById(rootView, id);
      if (showCaseView == null) {
        break missingId;
      }
      // ShowCaseBinding.bind wraps the included view, following the same pattern as the other two
      // nested bindings.
      ShowCaseBinding showCaseBinding = ShowCaseBinding.bind(showCaseView);

      id = R.id.textCarveDwon;
      ConstraintLayout textCarveDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (textCarveDownLayout == null) {
        break missingId;
      }

      id = R.id.textCarveIp;
      ConstraintLayout textCarveUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (textCarveUpLayout == null) {
        break missingId;
      }

      id = R.id.textDwonCarueSize;
      TextView textDownCarveSize = ViewBindings.findChildViewById(rootView, id);
      if (textDownCarveSize == null) {
        break missingId;
      }

      id = R.id.textOpacityLayout;
      NestedScrollView textOpacityLayout = ViewBindings.findChildViewById(rootView, id);
      if (textOpacityLayout == null) {
        break missingId;
      }

      id = R.id.textOpacityTxt;
      TextView textOpacityText = ViewBindings.findChildViewById(rootView, id);
      if (textOpacityText == null) {
        break missingId;
      }

      id = R.id.textUpCarueSize;
      TextView textUpCarveSize = ViewBindings.findChildViewById(rootView, id);
      if (textUpCarveSize == null) {
        break missingId;
      }

      id = R.id.textViewLogoSizeText;
      TextView textViewLogoSizeText = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogoSizeText == null) {
        break missingId;
      }

      id = R.id.tvLogoHorizontalLogo_user;
      TextView tvLogoHorizontalLogoUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoHorizontalLogoUser == null) {
        break missingId;
      }

      id = R.id.tvLogoOpcaityText_user;
      TextView tvLogoOpacityTextUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoOpacityTextUser == null) {
        break missingId;
      }

      id = R.id.tvLogoRotationText;
      TextView tvLogoRotationText = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoRotationText == null) {
        break missingId;
      }

      id = R.id.tvLogoVericalLogo_user;
      TextView tvLogoVerticalLogoUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoVerticalLogoUser == null) {
        break missingId;
      }

      id = R.id.tvMaXValue_user;
      TextView tvMaxValueUser = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValueUser == null) {
        break missingId;
      }

      id = R.id.tvRotateShape_user;
      TextView tvRotateShapeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvRotateShapeUser == null) {
        break missingId;
      }

      id = R.id.tvRotateText_user;
      TextView tvRotateTextUser = ViewBindings.findChildViewById(rootView, id);
      if (tvRotateTextUser == null) {
        break missingId;
      }

      id = R.id.tvShadowBlurText_user;
      TextView tvShadowBlurTextUser = ViewBindings.findChildViewById(rootView, id);
      if (tvShadowBlurTextUser == null) {
        break missingId;
      }

      id = R.id.tvShadowTextOpacity_user;
      TextView tvShadowTextOpacityUser = ViewBindings.findChildViewById(rootView, id);
      if (tvShadowTextOpacityUser == null) {
        break missingId;
      }

      id = R.id.tvSpaceHText_user;
      TextView tvSpaceHTextUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceHTextUser == null) {
        break missingId;
      }

      id = R.id.tvSpaceVText_user;
      TextView tvSpaceVTextUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceVTextUser == null) {
        break missingId;
      }

      id = R.id.undo_user;
      AppCompatImageView undoUser = ViewBindings.findChildViewById(rootView, id);
      if (undoUser == null) {
        break missingId;
      }

      id = R.id.up;
      ImageView upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      // Plain View lookup: any view class with this id passes, and only absence fails.
      id = R.id.upGrayLine;
      View upGrayLine = ViewBindings.findChildViewById(rootView, id);
      if (upGrayLine == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id above resolved and every nested
      // binding was built.
      id = R.id.waterMarkBtn;
      LottieAnimationView waterMarkButton = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkButton == null) {
        break missingId;
      }

      // The cast of rootView is the only check on the root's class. A root of another class throws
      // ClassCastException here, after all lookups have succeeded. Arguments follow the
      // constructor's parameter order exactly, with the three nested bindings in place of their
      // raw views.
      return new UserActivityCreateLogoBinding((ConstraintLayout) rootView, addCloseButton,
          alphaImage, backgroundRvLayout, backgroundDoneButton, backgroundUtilRecyclerView,
          bannerAdLayout, bannerLayout, bottomUtilsLayout, btnControlBottomUser, btnControlLeftUser,
          btnControlRightUser, btnControlTop, btnEditTextUser, cardView, colorDone, colorDone10,
          colorDone11, colorDone12, colorDone13, colorDone14, colorDone15, colorDone16, colorDone17,
          colorDone18, colorDone19, colorDone2, colorDone3, colorDone4, colorDone5, colorDone6,
          colorDone7, colorDone8, colorDone9, downButton, editorViewUser, guideline4,
          hLogoColorRecyclerView, hShapeColorRecyclerViewUser, hTextBackgroundColorRecyclerViewUser,
          hTextBackgroundGradientColorRecyclerViewUser, hTextShapeGradientColorRecyclerViewUser,
          hTextUtillsColorRecyclerViewUser, hTextUtillsFontRecyclerViewUser, iconBackUser,
          iconLayerUser, imageCopyStickerUser, imageRecetWorkUser, imageShadowColorTextUser,
          imageSpaceVUser, imageTextAlignCenterUser, imageTextAlignLeftUser,
          imageTextAlignRightUser, imageTextAllCapUser, imageTextBold, imageTextFirstCap,
          imageTextItalicUser, imageTextStrikethroughUser, imageTextUnderlineUser, contentLayout,
          layoutTop, llBackgroundColorLayoutUser, llBackgroundGradientColorLayoutUser,
          llBotimLayoutUser, llColorLayoutUser, llCurveTextLayoutUser, llEditingLayoutUser,
          llFontLayoutUser, llLogoColorLayoutUser, llLogoHorizontalLayoutUser,
          llLogoOpacityLayoutUser, llLogoRotationLayoutUser, llLogoSizeLayoutUser,
          llLogoVerticalLayoutUser, llLogosSizeLayoutUser, llMainStyleLayoutUser,
          llMainUpperLayoutUser, llRotateLayoutUser, llShadowTextLayoutUser, llShapeColorLayoutUser,
          llShapeGradientColorLayoutUser, llShapeRotateLayoutUser, llShapeSizeLayoutUser,
          llSizeLayoutUser, llSpacingTextLayoutUser, mainBtnBinding, morActionLayout,
          recyclerViewBinding, redoUser, relativeLayout2, rlBotimLayoutUser, rlStyleLayoutUser,
          rlToolbarUser, saveButton, seeAllBackground, seekbarCurveDownUser, seekbarCurveUpUser,
          seekbarLogoHorizontalUser, seekbarLogoOpacityUser, seekbarLogoRotationUser,
          seekbarLogoSizeUser, seekbarLogoVerticalUser, seekbarRotateShapeUser,
          seekbarRotateTextUser, seekbarShadowOpacityUser, seekbarShadowTextBlurUser,
          seekbarShapeSizeUser, seekbarSpaceHText, seekbarSpaceVText, seekbarTextOpacityUser,
          seekbarTextSizeUser, shadDone, shapeSizeText, showCaseLayout, showCaseBinding,
          textCarveDownLayout, textCarveUpLayout, textDownCarveSize, textOpacityLayout,
          textOpacityText, textUpCarveSize, textViewLogoSizeText, tvLogoHorizontalLogoUser,
          tvLogoOpacityTextUser, tvLogoRotationText, tvLogoVerticalLogoUser, tvMaxValueUser,
          tvRotateShapeUser, tvRotateTextUser, tvShadowBlurTextUser, tvShadowTextOpacityUser,
          tvSpaceHTextUser, tvSpaceVTextUser, undoUser, upButton, upGrayLine, view3,
          waterMarkButton);
    }
    // Reached only through break. getResourceName turns the int id into its full resource name, in
    // package:type/entry form, so the message names the view as written in the layout rather than
    // as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message when R.id.card is the first absent view: "Missing required view with ID: "
    // followed by the package name and ":id/card". The exception type is NullPointerException, so
    // callers that catch broader exceptions also catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
