/*
 * Shows a bottom sheet that lets the user unlock a banner, either by watching an ad or through the
 * premium screen. The host first calls setSheetData with the activity, a source string and the
 * BannerController. onCreateView then builds AppPreferences from that activity and routes the
 * close, pro and watch buttons to onClick. A watch tap tries a rewarded ad, then an interstitial;
 * when either is shown, the preference is set to 0, the banner is unlocked and the sheet closes. A
 * pro tap needs a network and opens the premium screen, and close just dismisses.
 */
package app.obleza;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.inAppPremium.WhitePrimumScreen;

import java.util.Objects;

import app.ads.InterstitialAdManager;
import app.banner.BannerController;
import app.draft.DraftImageUtils;
import app.prefs.AppPreferences;
import app.rewarded.RewardedAdManager;
import app.ui.binding.ProItemBinding;
import utils.NetworkUtils;

public final class BannerObleZa extends BottomSheetDialogFragment implements View.OnClickListener  {
    public AppCompatActivity activity;
    public String source;
    /**
     * Receives unlockBanner once an ad has been shown; the ad callbacks throw through
     * requireNonNull if setSheetData passed null here.
     */
    public BannerController banner;
    public AppPreferences tracker;
    public ProItemBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own getLayoutInflater, not the inflater parameter. The logo
        // and template sheets use the same ProItemBinding; only this one hides the card and
        // animation parts.
        this.binding = ProItemBinding.inflate(this.getLayoutInflater());
        ProItemBinding currentBinding = this.binding;
        Objects.requireNonNull(currentBinding);
        currentBinding.card.setVisibility(View.GONE);
        currentBinding = this.binding;
        Objects.requireNonNull(currentBinding);
        currentBinding.animationLayout.setVisibility(View.GONE);
        // Built from the activity passed to setSheetData, so that call must come first. A sheet the
        // system re-creates (after a rotation or process death) has no such data, so it closes.
        if (this.activity == null) {
            this.dismiss();
            return null;
        }
        this.tracker = new AppPreferences(this.activity);
        // Each of the three buttons gets this fragment as its listener, so every tap goes through
        // onClick, which tells them apart by view id.
        if (this.binding != null) {
            currentBinding = this.binding;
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
            currentBinding = this.binding;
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
            currentBinding = this.binding;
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

        currentBinding = this.binding;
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

        // A close tap skips this block and falls through to dismiss at the end. A null view or any
        // other id reaches the final else and returns with the sheet still open.
        if (viewId == null || viewId != R.id.closeBtn) {
            if (viewId != null && viewId == R.id.watchBtn) {
                DraftImageUtils.disableViewBriefly(v);
                // With no manager instance nothing is shown and the sheet stays open. The return
                // below keeps the watch path away from dismiss, so closing is left to the ad
                // callbacks.
                RewardedAdManager mManager =RewardedAdManager.getInstance();
                if (mManager!=null){
                    mManager.show(activity, new RewardedAdManager.AdResultListener() {
                        @Override
                        public void onAdResult(boolean adShown) {
                            if (adShown) {
                                // Runs only after a shown rewarded ad: the shared isAdShowing flag
                                // is reset, the preference is set to 0, the banner is unlocked and
                                // the sheet closes.
                                RewardedAdManager.isAdShowing = Boolean.FALSE;
                                tracker.setAlternetClick(0);
                                BannerController currentBanner = banner;
                                Objects.requireNonNull(currentBanner);
                                currentBanner.unlockBanner();
                                dismiss();

                            } else {
                                // The rewarded ad was not shown, so the preference is set to 7 and
                                // an interstitial is tried. If that is not shown either, the
                                // banner stays locked and the sheet stays open.
                                tracker.setAlternetClick(7);
                                InterstitialAdManager.getInstance().showInterstitialOnClick(activity, (interstitialShown) -> {
                                    if (interstitialShown) {
                                        tracker.setAlternetClick(0);
                                        BannerController currentBanner = banner;
                                        Objects.requireNonNull(currentBanner);
                                        currentBanner.unlockBanner();
                                        dismiss();
                                    }
                                });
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
                // The banner is not unlocked on this path; after starting the premium screen the
                // code falls through to dismiss.
                this.startActivity((new Intent(activity, WhitePrimumScreen.class)).putExtra("nextActivity", "edit_screen_banner"));
            } else {
                return;
            }
        }

        this.dismiss();
    }

    /**
     * Must be called before the sheet is shown, since onCreateView reads activity and the ad
     * callbacks read banner; source is stored but never read here.
     */
    public final void setSheetData(@NonNull AppCompatActivity appCompatActivity, String source, BannerController banner) {
        this.activity = appCompatActivity;
        this.source = source;
        this.banner = banner;
    }

    public final AppCompatActivity getHostActivity() {
        return activity;
    }

    public final AppPreferences getTracker() {
        return tracker;
    }

    public final BannerController getBanner() {
        return banner;
    }
}
