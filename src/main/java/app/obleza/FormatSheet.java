/*
 * Shows a bottom sheet for picking the export quality (Low, Optimal or High) and reports each pick
 * to the ExportCallback supplied by configure, as a name and a level of 1, 2 or 3. configure must
 * be called before the sheet is shown. onCreateView then wires the four buttons and hides both
 * premium badges when the preferences report an in-app purchase. While a badge is still visible,
 * tapping High or Optimal opens a WatchAdSheet with this sheet as its callback. When that sheet
 * unlocks the quality, it calls onQualityChanged here, which hides the badge, forwards the choice
 * and moves the check mark. The badges' visibility is the only record of what is unlocked, and it
 * lasts only as long as the inflated view.
 */
package app.obleza;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorratra.logocreator.design.logo.R;

import app.ui.binding.QualityBottomSheetBinding;

import app.prefs.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.draft.DraftImageUtils;

/**
 * Serves as the click listener for its own buttons and as the ExportCallback it hands to
 * WatchAdSheet, so unlock results come back into this same object.
 */
public final class FormatSheet extends BottomSheetDialogFragment implements View.OnClickListener, ExportCallback {

    /**
     * Receives the final quality choice. It is set only by configure.
     */
    public ExportCallback clickListener;
    public AppCompatActivity activity;
    /**
     * Not drawn by this sheet; it is only passed to WatchAdSheet, which shows it as that sheet's
     * preview.
     */
    public Bitmap bitmap;
    /**
     * Created in onCreateView. The show*State methods check it for null, so they do nothing until
     * the view exists.
     */
    public QualityBottomSheetBinding binding;
    @Override
    public void onFormatChanged(String format) {
        Intrinsics.checkNotNullParameter(format, "format");
    }

    /**
     * Rebuilt from activity on every onCreateView.
     */
    public AppPreferences premiumHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own inflater and does not use container, so the root is not
        // attached to a parent here.
        binding = QualityBottomSheetBinding.inflate(getLayoutInflater());

        // activity comes from configure, so configure must run before the view is created. A sheet
        // the system re-creates (after a rotation or process death) has no such data, so it closes.
        if (activity == null) {
            dismiss();
            return null;
        }
        premiumHelper = new AppPreferences(activity);


        QualityBottomSheetBinding bang = binding;
        if (bang != null) {
            View view = bang.lowBtn;
            if (view != null) {
                view.setOnClickListener(this);
            }
        }


        QualityBottomSheetBinding bang2 = binding;
        if (bang2 != null) {
            View view = bang2.optimalBtn;
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        QualityBottomSheetBinding bang3 = binding;
        if (bang3 != null) {
            View view = bang3.highBtn;
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        QualityBottomSheetBinding bang4 = binding;
        if (bang4 != null) {
            View view = bang4.closeBottom;
            if (view != null) {
                view.setOnClickListener(this);
            }
        }

        AppPreferences appPreferences = premiumHelper;
        Intrinsics.checkNotNull(appPreferences);
        // The purchase is read once, when the view is created. After the badges are hidden, the
        // badge checks in onClick always let the tap through.
        if (appPreferences.isInAppPurchase()) {
            QualityBottomSheetBinding bang8 = binding;
            Intrinsics.checkNotNull(bang8);
            bang8.prim.setVisibility(View.GONE);
            QualityBottomSheetBinding bang9 = binding;
            Intrinsics.checkNotNull(bang9);
            bang9.prim1.setVisibility(View.GONE);
        }
        QualityBottomSheetBinding bang10 = binding;
        return bang10 != null ? bang10.getRoot() : null;
    }

    @Override
    public void onQualityChanged(String format, int quality) {
        Intrinsics.checkNotNullParameter(format, "format");
        if (format.equals("High")) {
            QualityBottomSheetBinding bang = binding;
            Intrinsics.checkNotNull(bang);
            bang.prim.setVisibility(View.GONE);
            clickListener.onQualityChanged(format, 3);
            showHighState();
        } else if (format.equals("Optimal")) {
            QualityBottomSheetBinding bang8 = binding;
            Intrinsics.checkNotNull(bang8);
            bang8.prim1.setVisibility(View.GONE);
            clickListener.onQualityChanged(format, 2);
            showOptimalState();
        }
    }

    @Override
    public void onClick(View v) {
        // The id is boxed so that a null view fails every comparison below and returns without
        // action.
        Integer valueOf = v != null ? v.getId() : null;
        // Dispatch by id in the order close, Low, Optimal, High. The outermost else dismisses the
        // sheet for the close button.
        if (valueOf == null || valueOf.intValue() != R.id.closeBottom) {
            if (valueOf == null || valueOf.intValue() != R.id.lowBtn) {
                if (valueOf == null || valueOf.intValue() != R.id.optimalBtn) {
                    if (valueOf == null || valueOf.intValue() != R.id.highBtn) {
                        return;
                    }
                    AppPreferences appPreferences = premiumHelper;
                    Intrinsics.checkNotNull(appPreferences);
                    // High is gated only when no purchase is recorded and the badge is still
                    // showing.
                    if (!appPreferences.isInAppPurchase()) {
                        QualityBottomSheetBinding bang = binding;
                        Intrinsics.checkNotNull(bang);
                        // A visible premium badge means this quality is still locked
                        if (bang.prim.getVisibility() == View.VISIBLE) {
                            DraftImageUtils.disableViewBriefly(v);
                            WatchAdSheet watchAdSheet = new WatchAdSheet();
                            Bitmap bitmap2 = bitmap;
                            Intrinsics.checkNotNull(bitmap2);
                            // Passes this sheet as the callback, with the exact name "High" that
                            // onQualityChanged later compares with equals.
                            watchAdSheet.configure(activity, bitmap2, this, "High");
                            // Shown through the child fragment manager, so the ad sheet belongs to
                            // this fragment rather than to the activity.
                            watchAdSheet.show(getChildFragmentManager(), watchAdSheet.getTag());
                            return;
                        }
                    }
                    ExportCallback exportCallback = clickListener;
                    Intrinsics.checkNotNull(exportCallback);
                    // For example, a purchased user tapping High sends ("High", 3), and
                    // showHighState then leaves only img3 visible.
                    exportCallback.onQualityChanged("High", 3);
                    showHighState();
                    return;
                }
                AppPreferences appPreferences2 = premiumHelper;
                Intrinsics.checkNotNull(appPreferences2);
                // Optimal follows the same rule as High, but uses the prim1 badge and level 2.
                if (!appPreferences2.isInAppPurchase()) {
                    QualityBottomSheetBinding bang8 = binding;
                    Intrinsics.checkNotNull(bang8);
                    if (bang8.prim1.getVisibility() == View.VISIBLE) {
                        DraftImageUtils.disableViewBriefly(v);
                        WatchAdSheet watchAdSheet2 = new WatchAdSheet();
                        Bitmap bitmap3 = bitmap;
                        Intrinsics.checkNotNull(bitmap3);
                        watchAdSheet2.configure(activity, bitmap3, this, "Optimal");
                        watchAdSheet2.show(getChildFragmentManager(), watchAdSheet2.getTag());
                        return;
                    }
                }
                ExportCallback exportCallback3 = clickListener;
                Intrinsics.checkNotNull(exportCallback3);
                exportCallback3.onQualityChanged("Optimal", 2);
                showOptimalState();
            } else {
                ExportCallback exportCallback5 = clickListener;
                Intrinsics.checkNotNull(exportCallback5);
                // Low is never gated: no purchase or badge check runs, and it always sends ("Low",
                // 1).
                exportCallback5.onQualityChanged("Low", 1);
                showLowState();
            }
        } else {
            dismiss();
        }
    }

    /**
     * Stores the callback, host activity and preview bitmap that onCreateView and onClick rely on.
     * Each argument is checked for null.
     */
    public final void configure(ExportCallback exportCallback, AppCompatActivity appCompatActivity, Bitmap bitmap2) {
        Intrinsics.checkNotNullParameter(exportCallback, "click");
        Intrinsics.checkNotNullParameter(appCompatActivity, "appCompatActivity");
        Intrinsics.checkNotNullParameter(bitmap2, "bmp");
        this.clickListener = exportCallback;
        this.activity = appCompatActivity;
        this.bitmap = bitmap2;
    }

    /**
     * Exactly one of img1, img2 and img3 ends up visible: img1 marks Low, img2 marks Optimal and
     * img3 marks High.
     */
    public final void showLowState() {
        QualityBottomSheetBinding bang = binding;
        View view = null;
        View view2 = bang != null ? bang.img1 : null;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        QualityBottomSheetBinding bang2 = binding;
        View view3 = bang2 != null ? bang2.img2 : null;
        if (view3 != null) {
            view3.setVisibility(View.GONE);
        }
        QualityBottomSheetBinding bang3 = binding;
        if (bang3 != null) {
            view = bang3.img3;
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as showLowState, with only img2 visible.
     */
    public final void showOptimalState() {
        QualityBottomSheetBinding bang = binding;
        View view = null;
        View view2 = bang != null ? bang.img1 : null;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
        QualityBottomSheetBinding bang2 = binding;
        View view3 = bang2 != null ? bang2.img2 : null;
        if (view3 != null) {
            view3.setVisibility(View.VISIBLE);
        }
        QualityBottomSheetBinding bang3 = binding;
        if (bang3 != null) {
            view = bang3.img3;
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as showLowState, with only img3 visible.
     */
    public final void showHighState() {
        QualityBottomSheetBinding bang = binding;
        View view = null;
        View view2 = bang != null ? bang.img1 : null;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
        QualityBottomSheetBinding bang2 = binding;
        View view3 = bang2 != null ? bang2.img2 : null;
        if (view3 != null) {
            view3.setVisibility(View.GONE);
        }
        QualityBottomSheetBinding bang3 = binding;
        if (bang3 != null) {
            view = bang3.img3;
        }
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
