/*
 * Shows a bottom sheet that previews a locked shape image and offers two ways to use it: opening
 * the premium screen or watching an ad. configure must run before the sheet is shown, to supply
 * the host activity, a mode string, the image path, a cache path and the finishOnDone flag. The
 * pro button opens the premium screen with extras that depend on whether mode contains "edit". The
 * watch button shows a rewarded ad and falls back to an interstitial when no reward is given.
 * After a successful ad, edit mode returns the shape to the host as an activity result; otherwise
 * the sheet broadcasts "stickerLayoutFinish" and opens UserCreateLogoActivity with the shape.
 */
package app.obleza;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.inAppPremium.WhitePrimumScreen;
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;

import app.ui.binding.ProItemBinding;

import app.prefs.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.rewarded.RewardedAdManager;

import app.ads.InterstitialAdManager;

import utils.NetworkUtils;

import app.draft.DraftImageUtils;

public final class ShapeSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    public ProItemBinding binding;
    /**
     * Loaded into the preview by Glide and passed as the extra value in every intent this sheet
     * builds.
     */
    public String imagePath;

    /**
     * Boxed. It stays null until configure sets it, and both unlock paths check that it is
     * non-null.
     */
    public Boolean finishOnDone;

    public final String getMode() {
        return this.mode;
    }

    /**
     * Tested by case-sensitive substring: a value such as "shape_edit" counts as edit mode, but
     * "Edit" does not.
     */
    public String mode;
    public String cachePath;
    public AppCompatActivity activity;
    public AppPreferences premiumHelper;

    /**
     * Glide loads the image asynchronously into the template view. requireContext means the
     * fragment must be attached, and the template view must already be inflated.
     */
    public final void loadImage() {
        Log.d("TAG", "setImagePath : " + imagePath);
        RequestBuilder<Drawable> requestBuilder = Glide.with(requireContext()).load(this.imagePath);
        ProItemBinding bang = binding;
        AppCompatImageView template = bang != null ? bang.template : null;
        Intrinsics.checkNotNull(template);

        requestBuilder.into(template);
    }


    public final String getImagePath() {
        return imagePath;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = ProItemBinding.inflate(getLayoutInflater());
        // activity, mode and imagePath all come from configure, which must run before the view is
        // created. A sheet the system re-creates (after a rotation or process death) has no such
        // data, so it closes.
        if (activity == null) {
            dismiss();
            return null;
        }
        premiumHelper = new AppPreferences(activity);
        ProItemBinding bang = binding;
        if (bang != null) {
            View view = bang.closeBtn;
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        ProItemBinding bang2 = binding;
        if (bang2 != null) {
            View view2 = bang2.proBtn;
            if (view2 != null) {
                view2.setOnClickListener(this);
            }
        }

        ProItemBinding bang3 = binding;
        if (bang3 != null) {
            View view3 = bang3.watchBtn;
            if (view3 != null) {
                view3.setOnClickListener(this);
            }
        }
        // Called only after binding has been set above, because loadImage requires the template
        // view to exist.
        loadImage();
        ProItemBinding bang4 = binding;
        return bang4 != null ? bang4.getRoot() : null;
    }

    @Override
    public void onClick(View v) {
        Integer valueOf = v != null ? v.getId() : null;
        // Dispatch by id: close falls through to the dismiss at the end, and the other two buttons
        // return from inside their branches.
        if (valueOf == null || valueOf.intValue() != R.id.closeBtn) {
            if (valueOf == null || valueOf.intValue() != R.id.watchBtn) {
                if (valueOf == null || valueOf.intValue() != R.id.proBtn) {
                    return;
                }
                DraftImageUtils.disableViewBriefly(v);

                // When offline, a toast is shown and the sheet stays open without starting
                // anything.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    DraftImageUtils.showThrottledToast(activity, "Please turn on your internet");
                    return;
                }

                Intent intent = new Intent(requireContext(), WhitePrimumScreen.class);

                // For example, mode "edit" gives nextActivity="shape_Edit" with
                // shapeEditIcon=path. Any other mode gives nextActivity="shape_Home",
                // isFromTemplateNew="ShapeIcon" and unique_id=path.
                String key = "unique_id";
                if (StringsKt.contains(mode, "edit", false)) {
                    intent.putExtra("nextActivity", "shape_Edit");
                    key = "shapeEditIcon";
                } else {
                    intent.putExtra("nextActivity", "shape_Home");
                    intent.putExtra("isFromTemplateNew", "ShapeIcon");
                }

                intent.putExtra(key, imagePath);
                // The premium screen is started, but this sheet is not dismissed.
                requireContext().startActivity(intent);
            } else {


                DraftImageUtils.disableViewBriefly(v);

                RewardedAdManager instance = RewardedAdManager.getInstance();
                // When getInstance returns null, the tap has no effect beyond the brief disable.
                if (instance != null) {
                    instance.show(activity, new RewardedAdManager.AdResultListener() {
                                @Override
                                public void onAdResult(boolean isRewarded) {
                                    if (isRewarded) {
                                        // Clears the shared showing flag only on this rewarded
                                        // path; the interstitial path below leaves it as it is.
                                        RewardedAdManager.isAdShowing = false;
                                        // Every unlock path stores 0 here, and the no-reward path
                                        // stores 5 before the interstitial is tried.
                                        premiumHelper.setAlternetClick(0);

                                        // Built in both branches, but only started outside edit
                                        // mode.
                                        Intent intent = new Intent(requireContext(), UserCreateLogoActivity.class);


                                        if (StringsKt.contains(mode, "edit", false)) {
                                            // Editing: hand the shape back to the calling screen
                                            Intent intent2 = new Intent();

                                            // Uses the same "shapeEditIcon" key that the premium
                                            // path uses in edit mode.
                                            intent2.putExtra("shapeEditIcon", getImagePath());
                                            requireActivity().setResult(Activity.RESULT_OK, intent2);
                                            requireActivity().finish();
                                        } else {

                                            // Outside edit mode, the "stickerLayoutFinish" intent
                                            // is broadcast before startActivity receives the editor
                                            // intent carrying "ShapeIcon" and the image path.
                                            Intent intent2 = new Intent("stickerLayoutFinish");

                                            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent2);
                                            intent.putExtra("isFromTemplateNew", ("ShapeIcon"));
                                            intent.putExtra("unique_id", getImagePath());

                                            startActivity(intent);
                                        }

                                        // finishOnDone is read after dismiss(). configure always sets
                                        // it, so the check holds once configure has run. In edit
                                        // mode with finishOnDone true, finish() is called on the
                                        // host a second time.
                                        dismiss();
                                        Boolean finishOnDone2 = ShapeSheet.this.getFinishOnDone();
                                        Intrinsics.checkNotNull(finishOnDone2);
                                        if (finishOnDone2.booleanValue()) {
                                            requireActivity().finish();
                                        }


                                    } else {

                                        // The rewarded ad gave no reward, so 5 is stored before an
                                        // interstitial is offered instead.
                                        premiumHelper.setAlternetClick(5);


                                        InterstitialAdManager.getInstance().showInterstitialOnClick(activity, bool -> {
                                            // When the interstitial reports false, nothing
                                            // follows: no unlock happens and the sheet stays open.
                                            if (bool) {

                                                // Repeats the unlock steps of the rewarded branch,
                                                // ending with dismiss and the finishOnDone check.
                                                premiumHelper.setAlternetClick(0);

                                                Intent intent = new Intent(requireContext(), UserCreateLogoActivity.class);


                                                if (StringsKt.contains(mode, "edit", false)) {
                                                    Intent intent2 = new Intent();

                                                    intent2.putExtra("shapeEditIcon", getImagePath());
                                                    requireActivity().setResult(Activity.RESULT_OK, intent2);
                                                    requireActivity().finish();
                                                } else {

                                                    Intent intent2 = new Intent("stickerLayoutFinish");

                                                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent2);
                                                    intent.putExtra("isFromTemplateNew", ("ShapeIcon"));
                                                    intent.putExtra("unique_id", getImagePath());

                                                    startActivity(intent);
                                                }

                                                dismiss();
                                                Boolean finishOnDone2 = ShapeSheet.this.getFinishOnDone();
                                                Intrinsics.checkNotNull(finishOnDone2);
                                                if (finishOnDone2.booleanValue()) {
                                                    requireActivity().finish();
                                                }
                                            }
                                        });

                                    }
                                }
                            }

                    );
                }
                return;
            }
        }


        // Reached only for the close button, because the other ids return earlier.
        dismiss();
    }

    /**
     * Stores everything onCreateView and onClick read. finishOnDone is boxed here, so
     * getFinishOnDone returns non-null once configure has run.
     */
    public final void configure(AppCompatActivity appCompatActivity, String mode, String imagePath, String cacheDirectoryPath, boolean finishOnDone) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "appCompatActivity");
        Intrinsics.checkNotNullParameter(imagePath, "url");
        Intrinsics.checkNotNullParameter(cacheDirectoryPath, "cacheDirectoryPath");
        this.activity = appCompatActivity;
        this.mode = mode;
        this.imagePath = imagePath;
        this.cachePath = cacheDirectoryPath;
        this.finishOnDone = Boolean.valueOf(finishOnDone);
    }

    public final Boolean getFinishOnDone() {
        return this.finishOnDone;
    }

    public final AppCompatActivity getHostActivity() {
        return this.activity;
    }

    public final AppPreferences getPremiumHelper() {
        return this.premiumHelper;
    }

}
