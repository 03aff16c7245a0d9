/*
 * Shows a bottom sheet that offers to unlock one export option, named by the format string passed
 * to configure, either through an ad or through the premium screen. The sheet previews the
 * supplied bitmap. After a successful rewarded or interstitial ad, it tells its ExportCallback
 * through onFormatChanged or onQualityChanged, chosen by case-sensitive substring matches on
 * format, and then dismisses. The pro button instead forwards format to the premium screen, plus a
 * numeric level when format names a quality. FormatSheet opens this sheet with "High" or "Optimal"
 * and passes itself as the callback.
 */
package app.obleza;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.inAppPremium.WhitePrimumScreen;

import app.ui.binding.ProItemBinding;

import app.prefs.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.rewarded.RewardedAdManager;

import app.ads.InterstitialAdManager;

import utils.NetworkUtils;

import app.draft.DraftImageUtils;

public final class WatchAdSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Receives the unlock result; FormatSheet passes itself here.
     */
    public ExportCallback clickListener;

    public AppCompatActivity activity;

    public ProItemBinding binding;
    public Bitmap bitmap;

    public AppPreferences premiumHelper;
    /**
     * Chooses which callback runs after an ad and is also forwarded to the premium screen.
     */
    public String format;

    /**
     * Needs binding to exist, so it is called only from onCreateView after inflation.
     */
    public final void updatePreview() {
        ProItemBinding bang = binding;
        Intrinsics.checkNotNull(bang);
        bang.template.setImageBitmap(bitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = ProItemBinding.inflate(getLayoutInflater());
        // activity comes from configure, which must run before the view is created. A sheet the
        // system re-creates (after a rotation or process death) has no such data, so it closes.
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
        // The preview is set once, from the bitmap given to configure.
        updatePreview();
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

                // When offline, a toast is shown and the sheet stays open.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    DraftImageUtils.showThrottledToast(activity, "Please turn on your internet");
                    return;
                }


                Intent intent = new Intent(requireContext(), WhitePrimumScreen.class);
                // For example, format "High" adds save_dialog_box_format_Value="High" with quality
                // 3, while "PNG" adds the format only and no quality extra.
                intent.putExtra("nextActivity", "save_dialog_box_format");
                intent.putExtra("save_dialog_box_format_Value", format);

                // Optimal is tested before High, so a string containing both gets level 2.
                if (StringsKt.contains(format, "Optimal", false)) {
                    intent.putExtra("save_dialog_box_qaulity_Value", 2);
                } else if (StringsKt.contains(format, "High", false)) {
                    intent.putExtra("save_dialog_box_qaulity_Value", 3);
                }


                requireContext().startActivity(intent);
            } else {
                DraftImageUtils.disableViewBriefly(v);

                RewardedAdManager instance = RewardedAdManager.getInstance();
                // When getInstance returns null, the tap has no effect beyond the brief disable.
                if (instance != null) {


                    instance.show(activity, new RewardedAdManager.AdResultListener() {
                                @Override
                                public void onAdResult(boolean isRewarded) {
                                    Log.d("", "onAdRewarded: " + isRewarded);
                                    if (isRewarded) {
                                        try {

                                            RewardedAdManager.isAdShowing = false;

                                            premiumHelper.setAlternetClick(0);

                                            // The first match wins, in the order Transparent, PNG,
                                            // JPG, Optimal, High. Transparent sends the literal
                                            // "Transparent", while the others pass the full
                                            // format. A string matching none of them, such as
                                            // "Low", sends nothing but the sheet still dismisses.
                                            if (StringsKt.contains(format, "Transparent", false)) {
                                                clickListener.onFormatChanged("Transparent");
                                            } else if (StringsKt.contains(format, "PNG", false)) {
                                                clickListener.onFormatChanged(format);
                                            } else if (StringsKt.contains(format, "JPG", false)) {
                                                clickListener.onFormatChanged(format);
                                            } else if (StringsKt.contains(format, "Optimal", false)) {
                                                clickListener.onQualityChanged(format, 2);
                                            } else if (StringsKt.contains(format, "High", false)) {
                                                clickListener.onQualityChanged(format, 3);
                                            }
                                        } catch (Exception exception) {

                                            // dismiss() also runs on the line after this block, so
                                            // after an exception it is called twice.
                                            dismiss();
                                        }
                                        // Runs whether or not any branch matched.
                                        dismiss();
                                    } else {
                                        // Stores 8 on the no-reward path, where ShapeSheet stores
                                        // 5.
                                        premiumHelper.setAlternetClick(8);

                                        // No reward: fall back to an interstitial before unlocking
                                        InterstitialAdManager.getInstance().showInterstitialOnClick(activity, bool -> {
                                            // The callback steps below run only when the
                                            // interstitial reports true.
                                            if (bool) {
                                                try {
                                                    premiumHelper.setAlternetClick(0);

                                                    if (StringsKt.contains(format, "Transparent", false)) {
                                                        clickListener.onFormatChanged("Transparent");
                                                    } else if (StringsKt.contains(format, "PNG", false)) {
                                                        clickListener.onFormatChanged(format);
                                                    } else if (StringsKt.contains(format, "JPG", false)) {
                                                        clickListener.onFormatChanged(format);
                                                    } else if (StringsKt.contains(format, "Optimal", false)) {
                                                        clickListener.onQualityChanged(format, 2);
                                                    } else if (StringsKt.contains(format, "High", false)) {
                                                        clickListener.onQualityChanged(format, 3);
                                                    }
                                                } catch (Exception exception) {

                                                    dismiss();
                                                }
                                            }
                                            // Placed outside the if, so the sheet closes even when
                                            // the interstitial reports false and nothing was
                                            // unlocked.
                                            dismiss();
                                        });

                                    }
                                }
                            }
                    );
                }
                return;
            }

        }

        dismiss();
    }

    /**
     * Must run before the sheet is shown; forPro becomes format, which decides both the callback
     * and the premium extras.
     */
    public final void configure(AppCompatActivity appCompatActivity, Bitmap bitmap2, ExportCallback exportCallback, String forPro) {
        Intrinsics.checkNotNullParameter(bitmap2, "bmp");
        Intrinsics.checkNotNullParameter(exportCallback, "click");
        Intrinsics.checkNotNullParameter(forPro, "forPro");
        this.activity = appCompatActivity;
        this.bitmap = bitmap2;
        this.clickListener = exportCallback;
        this.format = forPro;
    }

    public final AppCompatActivity getHostActivity() {
        return activity;
    }

    public final ExportCallback getClickListener() {
        return clickListener;
    }

    public final String getFormat() {
        return format;
    }

    public final AppPreferences getPremiumHelper() {
        return premiumHelper;
    }
}
