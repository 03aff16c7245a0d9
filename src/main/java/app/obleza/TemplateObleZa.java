/*
 * Shows a bottom sheet that previews a template and lets the user unlock it with an ad or through
 * the premium screen. setSheetData must come first, passing the host activity, a source, the
 * template id, the preview path, finishOnSave and a category position. onCreateView builds
 * AppPreferences, routes the close, pro and watch buttons to onClick, and loads the preview with
 * Glide through loadImage. After a shown ad the template goes to UserCreateLogoActivity, as an
 * activity result when source is "edit" and as a new launch otherwise. A pro tap passes the same
 * data to the premium screen, and the template id's range picks the isFromTemplateNew value on
 * every intent.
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
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import java.util.Objects;

import app.ads.InterstitialAdManager;
import app.draft.DraftImageUtils;
import app.prefs.AppPreferences;
import app.rewarded.RewardedAdManager;
import app.ui.binding.ProItemBinding;
import utils.NetworkUtils;

public final class TemplateObleZa extends BottomSheetDialogFragment implements View.OnClickListener  {
    public AppCompatActivity activity;
    public String source;
    /**
     * Ids 1 to 792 inclusive are sent with isFromTemplateNew "oldDataBaseTemplate"; every other
     * value, null included, is sent with "newDataBaseTemplate".
     */
    public Integer templateId;
    public String cachePath;
    /**
     * Boxed, and unboxed in the ad callbacks, so a watch tap before setSheetData would throw
     * there.
     */
    public Boolean finishOnSave;
    /**
     * Sent unchanged as the catPosition extra on every intent this sheet builds.
     */
    public Integer categoryPosition;
    public AppPreferences tracker;

    public final AppPreferences getTracker() {
        return tracker;
    }

    public final Integer getTemplateId() {
        return templateId;
    }
    public ProItemBinding binding;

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
        // Built from the activity passed to setSheetData, not from the fragment's own context. A
        // sheet the system re-creates (after a rotation or process death) has no such data, so it
        // closes.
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
        // null-activity branch returns first.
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
                DraftImageUtils.disableViewBriefly(v);
                RewardedAdManager mManager =RewardedAdManager.getInstance();
                // With no manager instance nothing happens. The watch path returns without
                // dismissing, so closing is left to the ad callbacks.
                if (mManager!=null){
                    mManager.show(activity, new RewardedAdManager.AdResultListener() {
                        @Override
                        public void onAdResult(boolean adShown) {
                            if (adShown) {
                                // A shown rewarded ad resets the shared isAdShowing flag and sets
                                // the preference to 0 before the template is opened.
                                RewardedAdManager.isAdShowing = Boolean.FALSE;
                                tracker.setAlternetClick(0);
                                // For source "edit" the extras go back to the caller as a result
                                // and the host finishes; this branch has no explicit dismiss. Any
                                // other source starts UserCreateLogoActivity and then dismisses
                                // the sheet.
                                if ("edit".equals(source)) {
                                    Intent intent = new Intent(activity, UserCreateLogoActivity.class);
                                    // Traced: id 792 gives "oldDataBaseTemplate", while 793 or 0
                                    // gives "newDataBaseTemplate". A null id fails the first test
                                    // and also gets the new value.
                                    if (templateId != null && templateId >= 1 && templateId <= 792) {
                                        intent.putExtra("isFromTemplateNew", "oldDataBaseTemplate");
                                    } else {
                                        intent.putExtra("isFromTemplateNew", "newDataBaseTemplate");
                                    }

                                    intent.putExtra("activity", "template");
                                    intent.putExtra("catPosition", categoryPosition);
                                    // The id is sent as its decimal string, so 45 becomes "45"; a
                                    // null Integer would become "null" through
                                    // String.valueOf(Object).
                                    intent.putExtra("unique_id", String.valueOf(templateId));
                                    // setResult comes before finish so the caller receives
                                    // RESULT_OK with these extras.
                                    requireActivity().setResult(Activity.RESULT_OK, intent);
                                    requireActivity().finish();
                                } else {
                                    Intent intent = new Intent(requireContext(), UserCreateLogoActivity.class);
                                    if (templateId != null && templateId >= 1 && templateId <= 792) {
                                        intent.putExtra("isFromTemplateNew", "oldDataBaseTemplate");
                                    } else {
                                        intent.putExtra("isFromTemplateNew", "newDataBaseTemplate");
                                    }

                                    intent.putExtra("activity", "template");
                                    intent.putExtra("catPosition", categoryPosition);
                                    Log.d(UserHomePage.Companion.getTag(), "ProClickUNIQ ID : " + templateId);
                                    intent.putExtra("unique_id", String.valueOf(templateId));
                                    startActivity(intent);
                                    dismiss();
                                }
                                // When finishOnSave is true the host activity is finished after
                                // the editor starts; on the edit branch it was already finished
                                // above.
                                if (finishOnSave) {
                                    requireActivity().finish();
                                }
                            } else {
                                // The rewarded ad was not shown, so the preference is set to 8
                                // here rather than the 7 the banner and logo sheets use, and an
                                // interstitial is tried. The callback repeats the shown-ad steps
                                // without the isAdShowing reset. If the interstitial is not shown,
                                // nothing is opened and the sheet stays open.
                                tracker.setAlternetClick(8);
                                InterstitialAdManager.getInstance().showInterstitialOnClick(activity, (interstitialShown) -> {
                                            if (interstitialShown) {
                                                tracker.setAlternetClick(0);
                                                if ("edit".equals(source)) {
                                                    Intent intent = new Intent(activity, UserCreateLogoActivity.class);
                                                    if (templateId != null && templateId >= 1 && templateId <= 792) {
                                                        intent.putExtra("isFromTemplateNew", "oldDataBaseTemplate");
                                                    } else {
                                                        intent.putExtra("isFromTemplateNew", "newDataBaseTemplate");
                                                    }

                                                    intent.putExtra("activity", "template");
                                                    intent.putExtra("catPosition", categoryPosition);
                                                    intent.putExtra("unique_id", String.valueOf(templateId));
                                                    requireActivity().setResult(Activity.RESULT_OK, intent);
                                                    requireActivity().finish();
                                                } else {
                                                    Intent intent = new Intent(requireContext(), UserCreateLogoActivity.class);
                                                    if (templateId != null && templateId >= 1 && templateId <= 792) {
                                                        intent.putExtra("isFromTemplateNew", "oldDataBaseTemplate");
                                                    } else {
                                                        intent.putExtra("isFromTemplateNew", "newDataBaseTemplate");
                                                    }

                                                    intent.putExtra("activity", "template");
                                                    intent.putExtra("catPosition", categoryPosition);
                                                    Log.d(UserHomePage.Companion.getTag(), "ProClickUNIQ ID : " + templateId);
                                                    intent.putExtra("unique_id", String.valueOf(templateId));
                                                    startActivity(intent);
                                                    dismiss();
                                                }
                                                if (finishOnSave) {
                                                    requireActivity().finish();
                                                }
                                            }
                                        }
                                );
                            }
                        }
                    });
                }
                return;
            } else if (viewId != null && viewId == R.id.proBtn) {
                DraftImageUtils.disableViewBriefly(v);
                // Without a network a throttled toast appears and the method returns, leaving the
                // sheet open for another try.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    DraftImageUtils.showThrottledToast(activity,"Please turn on your internet");

                    return;
                }
                // The premium-screen extras follow the ad path. nextActivity is "tm_Edit" for
                // source "edit" and "tm_Home" otherwise, plus isFromTemplateNew by the same id
                // range, activity "template" and catPosition. Here unique_id is put as the Integer
                // itself, while the ad path sends its String form, so the extra's type differs
                // between the two paths.
                Intent intent = new Intent(this.requireContext(), BlackPrimumScreen.class);
                String currentSource = this.source;
                if ("edit".equals(currentSource)) {
                    intent.putExtra("nextActivity", "tm_Edit");
                    if (this.templateId != null && this.templateId >= 1 && this.templateId <= 792) {
                        intent.putExtra("isFromTemplateNew", "oldDataBaseTemplate");
                    } else {
                        intent.putExtra("isFromTemplateNew", "newDataBaseTemplate");
                    }

                    intent.putExtra("activity", "template");
                    intent.putExtra("unique_id", this.templateId);
                    intent.putExtra("catPosition", this.categoryPosition);
                } else {
                    intent.putExtra("nextActivity", "tm_Home");
                    if (this.templateId != null && this.templateId >= 1 && this.templateId <= 792) {
                        intent.putExtra("isFromTemplateNew", "oldDataBaseTemplate");
                    } else {
                        intent.putExtra("isFromTemplateNew", "newDataBaseTemplate");
                    }

                    intent.putExtra("activity", "template");
                    intent.putExtra("catPosition", this.categoryPosition);
                    Log.d(UserHomePage.Companion.getTag(), "ProClickUNIQ ID : " + this.templateId);
                    intent.putExtra("unique_id", this.templateId);
                }

                this.requireContext().startActivity(intent);
            } else {
                return;
            }
        }

        // Reached by a close tap, and by a pro tap once the premium screen has been started.
        this.dismiss();
    }

    /**
     * templateId, finishOnSave and categoryPosition arrive as primitives and are boxed into their
     * fields, so all three are non-null after this call. It has to run before the sheet is shown,
     * since onCreateView, loadImage and onClick all read these fields.
     */
    public final void setSheetData(@NonNull AppCompatActivity appCompatActivity, @NonNull String source, int templateId, @NonNull String cacheDirectoryPath, boolean finishOnSave, int categoryPosition) {
        this.activity = appCompatActivity;
        this.source = source;
        this.templateId = templateId;
        this.cachePath = cacheDirectoryPath;
        this.finishOnSave = finishOnSave;
        this.categoryPosition = categoryPosition;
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

    public final Integer getCategoryPosition() {
        return categoryPosition;
    }
}
