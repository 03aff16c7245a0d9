/*
 * Shows a bottom sheet that previews a logo image and lets the user unlock it with an ad or
 * through the premium screen. setSheetData must come first, passing the host activity, a source,
 * the image URL, the path the preview is loaded from, and finishOnSave. onCreateView builds
 * AppPreferences, routes the close, pro and watch buttons to onClick, then calls loadImage to put
 * the preview into the template view with Glide. After a shown ad the URL goes back to the caller
 * as a result when source is "edit", or otherwise into a newly started UserCreateLogoActivity. A
 * pro tap hands the URL to the premium screen instead.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.inAppPremium.BlackPrimumScreen;
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;

import java.util.Objects;

import app.ads.InterstitialAdManager;
import app.draft.DraftImageUtils;
import app.prefs.AppPreferences;
import app.rewarded.RewardedAdManager;
import app.ui.binding.ProItemBinding;
import utils.NetworkUtils;

public final class LogoImageSheet extends BottomSheetDialogFragment implements View.OnClickListener  {
    public AppCompatActivity activity;
    public ProItemBinding binding;
    public String source;
    /**
     * Sent on as the logoImagePath or logoUrl extra; the preview itself comes from cachePath, not
     * from this URL.
     */
    public String imageUrl;
    public String cachePath;
    /**
     * Boxed, and unboxed in the ad callbacks, so a watch tap before setSheetData would throw
     * there.
     */
    public Boolean finishOnSave;
    public AppPreferences tracker;

    public final String getImageUrl() {
        return imageUrl;
    }

    /**
     * requireContext throws unless the fragment is attached, and requireNonNull throws when
     * binding is null. This therefore has to run after binding is inflated, as onCreateView
     * arranges.
     */
    public final void loadImage() {
        Log.d("TAG", "setImagePath : " + cachePath);
        RequestBuilder<Drawable> request = Glide.with(this.requireContext()).load(this.cachePath);
        ProItemBinding currentBinding = this.binding;
        AppCompatImageView templateView;
        if (currentBinding != null) {
            templateView = currentBinding.template;
        } else {
            templateView = null;
        }

        Objects.requireNonNull(templateView);
        request.into(templateView);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ProItemBinding.inflate(this.getLayoutInflater());
        // Built from the activity passed to setSheetData, so that call has to come first. A sheet
        // the system re-creates (after a rotation or process death) has no such data, so it closes.
        if (this.activity == null) {
            this.dismiss();
            return null;
        }
        this.tracker = new AppPreferences(this.activity);
        if (this.binding != null) {
            ProItemBinding currentBinding = this.binding;
            View closeButton;
            if (currentBinding != null) {
                closeButton = currentBinding.closeBtn;
            } else {
                closeButton = null;
            }

            if (closeButton != null) {
                closeButton.setOnClickListener(this);
            }
        }

        if (this.binding != null) {
            ProItemBinding currentBinding = this.binding;
            View proButton;
            if (currentBinding != null) {
                proButton = currentBinding.proBtn;
            } else {
                proButton = null;
            }

            if (proButton != null) {
                proButton.setOnClickListener(this);
            }
        }

        if (this.binding != null) {
            ProItemBinding currentBinding = this.binding;
            View watchButton;
            if (currentBinding != null) {
                watchButton = currentBinding.watchBtn;
            } else {
                watchButton = null;
            }

            if (watchButton != null) {
                watchButton.setOnClickListener(this);
            }
        }

        // Runs after the buttons are wired and only when activity was set, because the
        // null-activity branch above returns before any image load.
        this.loadImage();
        ProItemBinding currentBinding = this.binding;
        View root;
        if (currentBinding != null) {
            root = currentBinding.getRoot();
        } else {
            root = null;
        }

        return root;
    }

    @Override
    public void onClick(@Nullable View v) {
        Integer viewId;
        if (v != null) {
            viewId = v.getId();
        } else {
            viewId = null;
        }

        // A close tap skips this block and reaches dismiss at the end. A null view or any other id
        // returns with the sheet still open.
        if (viewId == null || viewId != R.id.closeBtn) {
            if (viewId != null && viewId == R.id.watchBtn) {
                DraftImageUtils.helper.disableViewBriefly(v);
                RewardedAdManager mManager =RewardedAdManager.getInstance();
                // With no manager instance nothing happens. The watch path returns without
                // dismissing, so closing is left to the ad callbacks.
                if (mManager!=null){
                    mManager.show(activity, new RewardedAdManager.AdResultListener() {
                    @Override
                    public void onAdResult(boolean adShown) {
                        // For source "edit" the URL goes back to the caller; for example, url
                        // "a.png" gives RESULT_OK with logoImagePath="a.png". Any other source,
                        // null included, starts UserCreateLogoActivity with
                        // isFromTemplateNew="stickerLogo" and the URL. Both branches then finish
                        // the host and dismiss the sheet, and setResult runs before finish so the
                        // result reaches the caller.
                        if (adShown) {
                            tracker.setAlternetClick(0);
                            Intent intent = new Intent(requireContext(), UserCreateLogoActivity.class);
                            if ("edit".equals(source)) {
                                intent.putExtra("logoImagePath", imageUrl);
                                requireActivity().setResult(Activity.RESULT_OK, intent);
                            } else {
                                Intent intent2 = new Intent(requireContext(), UserCreateLogoActivity.class);
                                intent2.putExtra("isFromTemplateNew", "stickerLogo");
                                intent2.putExtra("logoImagePath", imageUrl);
                                startActivity(intent2);
                            }
                            requireActivity().finish();
                            dismiss();
                            // When finishOnSave is true, the host activity gets a further finish
                            // call after the sheet is dismissed.
                            if (finishOnSave) {
                                requireActivity().finish();
                            }

                        } else {
                            // The rewarded ad was not shown, so the preference is set to 7 and an
                            // interstitial is tried. Only if the interstitial is shown does the
                            // same result-or-start sequence run; otherwise the sheet stays open
                            // with nothing opened.
                            tracker.setAlternetClick(7);
                            InterstitialAdManager.getInstance().showInterstitialOnClick(activity, (interstitialShown) -> {
                                if (interstitialShown) {
                                    tracker.setAlternetClick(0);
                                    Intent intent = new Intent(requireContext(), UserCreateLogoActivity.class);
                                    if ("edit".equals(source)) {
                                        intent.putExtra("logoImagePath", imageUrl);
                                        requireActivity().setResult(Activity.RESULT_OK, intent);
                                    } else {
                                        Intent intent2 = new Intent(requireContext(), UserCreateLogoActivity.class);
                                        intent2.putExtra("isFromTemplateNew", "stickerLogo");
                                        intent2.putExtra("logoImagePath", imageUrl);
                                        startActivity(intent2);
                                    }
                                    requireActivity().finish();
                                    dismiss();
                                    if (finishOnSave) {
                                        requireActivity().finish();
                                    }
                                }
                            });
                        }
                    }
                    });
                }
                return;
            } else if (viewId != null && viewId == R.id.proBtn) {
                DraftImageUtils.helper.disableViewBriefly(v);
                // Without a network a throttled toast appears and the method returns, leaving the
                // sheet open for another try.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    DraftImageUtils.showThrottledToast(activity,"Please turn on your internet");

                    return;
                }
                // The premium-screen extras depend on source. "edit" gives nextActivity
                // "logo_Edit" with the URL under logoImagePath. Anything else gives "logo_Home",
                // isFromTemplateNew "stickerLogo" and the URL under logoUrl; for example, source
                // null with url "b.png" sends logoUrl="b.png".
                Intent intent = new Intent(this.requireContext(), BlackPrimumScreen.class);
                String extraKey;
                if ("edit".equals(this.source)) {
                    intent.putExtra("nextActivity", "logo_Edit");
                    extraKey = "logoImagePath";
                } else {
                    intent.putExtra("nextActivity", "logo_Home");
                    intent.putExtra("isFromTemplateNew", "stickerLogo");
                    extraKey = "logoUrl";
                }

                intent.putExtra(extraKey, this.imageUrl);
                this.requireContext().startActivity(intent);
            } else {
                return;
            }
        }

        // Reached by a close tap, and by a pro tap once the premium screen has been started.
        this.dismiss();
    }

    /**
     * Only a source of "edit" selects the return-to-caller flow. The primitive
     * finishOnSave is boxed into the field, so it is non-null after this call.
     */
    public final void setSheetData(@NonNull AppCompatActivity appCompatActivity, String source, @NonNull String url, @NonNull String cacheDirectoryPath, boolean finishOnSave) {
        this.activity = appCompatActivity;
        this.source = source;
        this.imageUrl = url;
        this.cachePath = cacheDirectoryPath;
        this.finishOnSave = finishOnSave;
    }

    public final Boolean getFinishOnSave() {
        return finishOnSave;
    }

    public final String getSource() {
        return source;
    }

    public final AppCompatActivity getHostActivity() {
        return activity;
    }

    public final AppPreferences getTracker() {
        return tracker;
    }
}
