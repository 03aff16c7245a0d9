/*
 * Bottom sheet that lets the user pick JPG, PNG or Transparent as the export format and reports
 * the pick to the ExportCallback given in setExportSource, which must be called before the sheet
 * is shown. Without an in-app purchase, a format whose marker animation is still visible is gated:
 * the click opens a WatchAdSheet configured with this sheet as its callback instead of choosing
 * the format. Once onFormatChanged hides a marker, later clicks on the formats it gates choose
 * them directly. The show*Options methods keep exactly one of the indicators img1, img2 and img3
 * visible.
 */
package app.obleza;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.prefs.AppPreferences;
import app.ui.binding.FormatSheetBinding;

import com.dorratra.logocreator.design.logo.R;

import app.draft.DraftImageUtils;

public final class ExportFormatSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements View.OnClickListener, ExportCallback {

    /**
     * Assigned on each onCreateView; the show*Options methods tolerate it being null.
     */
    public FormatSheetBinding binding;

    /**
     * Built from activity in onCreateView; isInAppPurchase decides whether the markers and the
     * dialog apply at all.
     */
    public AppPreferences premiumState;

    /**
     * Receives the chosen format name: "JPG", "PNG" or "Transparent".
     */
    public ExportCallback callback;

    /**
     * Last dialog created by onClick; while it is added, further gated clicks are dropped instead
     * of opening a second one.
     */
    public WatchAdSheet exportDialog;

    public Bitmap bitmap;

    /**
     * Passed to AppPreferences and to each WatchAdSheet; null means setExportSource was not called
     * before the view was created.
     */
    public androidx.appcompat.app.AppCompatActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int gone = View.GONE;

        binding = FormatSheetBinding.inflate(this.getLayoutInflater());

        // activity must already be set through setExportSource, or the preferences are built from
        // null. A sheet the system re-creates (after a rotation or process death) has no such
        // data, so it closes.
        if (activity == null) {
            this.dismiss();
            return null;
        }
        premiumState = new AppPreferences(activity);

        if (binding != null) {

            View jpgView = binding.jpgBtn;

            if (jpgView != null) {

                jpgView.setOnClickListener(this);
            }
        }

        if (binding != null) {

            View pngView = binding.pngBtn;

            if (pngView != null) {

                pngView.setOnClickListener(this);
            }
        }

        if (binding != null) {

            View transparentView = binding.transparentBtn;

            if (transparentView != null) {

                transparentView.setOnClickListener(this);
            }
        }

        if (binding != null) {

            View closeView = binding.closeButton;

            if (closeView != null) {

                closeView.setOnClickListener(this);
            }
        }

        // Purchasers see no markers, so every format button picks its format directly in onClick.
        if (premiumState.isInAppPurchase()) {

            binding.primAnimation.setVisibility(gone);

            binding.prim1Animation.setVisibility(gone);
        }

        return binding != null ? binding.getRoot() : null;
    }

    /**
     * No-op; this sheet is passed to WatchAdSheet.configure as an ExportCallback, but only format
     * changes are acted on here.
     */
    @Override
    public void onQualityChanged(String format, int quality) {
    }

    /**
     * Receives format changes from whoever holds this sheet as a callback, such as the
     * WatchAdSheet set up in onClick: forwards the format to callback, hides the matching marker
     * so the next click skips the dialog, and shows its indicator. JPG and PNG share
     * prim1Animation, so reporting either one ungates both buttons.
     */
    @Override
    public void onFormatChanged(String format) {

        int gone = View.GONE;

        // A null format throws NullPointerException here.
        if (format.equals("PNG")) {

            callback.onFormatChanged("PNG");

            binding.prim1Animation.setVisibility(gone);

            this.showPngOptions();
        }

        else if (format.equals("Transparent")) {

            binding.primAnimation.setVisibility(gone);

            callback.onFormatChanged("Transparent");

            this.showTransparentOptions();
        }

        else {

            // Any value other than "PNG" or "Transparent" lands here and is forwarded as "JPG".
            binding.prim1Animation.setVisibility(gone);

            callback.onFormatChanged("JPG");

            this.showJpgOptions();
        }
    }

    /**
     * The labeled block showDialog is left by break only when a dialog was prepared, falling
     * through to the show call after it; every direct selection returns inside the block, and an
     * id matching no format button returns at the transparentBtn check.
     */
    @Override
    public void onClick(View v) {

        // Format tag handed to the dialog for the JPG button.
        String format = "JPG";
        int visible = View.VISIBLE;
        // A null view gives a null id, and the click is ignored.
        Integer vId = v == null ? null : v.getId();

        if (vId != null) {
            if (vId == R.id.closeBottom) {
                this.dismiss();
            } else {
                WatchAdSheet current;
                // Without a purchase, a format whose marker is visible opens the dialog first.
                showDialog:
                {
                    if (vId != R.id.jpgBtn) {
                        if (vId != R.id.pngBtn) {
                            WatchAdSheet freeDialog;
                            if (vId != R.id.transparentBtn) {
                                return;
                            }

                            // Transparent is gated by primAnimation, while JPG and PNG both check
                            // prim1Animation.
                            if (!premiumState.isInAppPurchase()) {

                                boolean value = binding.primAnimation.getVisibility() == visible;

                                if (value) {

                                    DraftImageUtils.disableViewBriefly(v);

                                    current = this.exportDialog;

                                    // If a stored dialog's isAdded() is true the click is dropped;
                                    // otherwise a new WatchAdSheet replaces it.
                                    if (current == null) {

                                        freeDialog = new WatchAdSheet();

                                    } else {

                                        if (!current.isAdded()) {

                                            freeDialog = new WatchAdSheet();

                                        } else {

                                            return;
                                        }
                                    }

                                    this.exportDialog = freeDialog;

                                    // The third argument is this sheet, not callback, so any
                                    // format the dialog reports through it arrives in
                                    // onFormatChanged above, which then forwards it.
                                    freeDialog.configure(this.activity, this.bitmap, this, "Transparent");

                                    break showDialog;
                                }
                            }

                            // Purchased, or the marker is already hidden: the format is applied
                            // without the dialog.
                            callback.onFormatChanged("Transparent");

                            this.showTransparentOptions();
                            return;
                        }

                        if (!premiumState.isInAppPurchase()) {

                            // Same marker as the JPG button, so both stay gated or ungated
                            // together.
                            boolean value = binding.prim1Animation.getVisibility() == visible;

                            if (value) {

                                DraftImageUtils.disableViewBriefly(v);

                                current = exportDialog;

                                if (current == null) {

                                    current = new WatchAdSheet();

                                } else {

                                    if (!current.isAdded()) {

                                        current = new WatchAdSheet();

                                    } else {

                                        return;
                                    }
                                }

                                this.exportDialog = current;

                                current.configure(this.activity, this.bitmap, this, "PNG");

                                break showDialog;
                            }
                        }

                        callback.onFormatChanged("PNG");

                        this.showPngOptions();
                        return;
                    }

                    if (!premiumState.isInAppPurchase()) {

                        boolean value = binding.prim1Animation.getVisibility() == visible;

                        if (value) {

                            DraftImageUtils.disableViewBriefly(v);

                            current = this.exportDialog;

                            if (current == null) {

                                current = new WatchAdSheet();

                            } else {

                                if (!current.isAdded()) {

                                    current = new WatchAdSheet();

                                } else {

                                    return;
                                }
                            }

                            this.exportDialog = current;

                            current.configure(this.activity, this.bitmap, this, format);

                            break showDialog;
                        }
                    }

                    callback.onFormatChanged("JPG");

                    this.showJpgOptions();
                    return;
                }

                // Reached only through a break, so exportDialog was just assigned and is not null.
                current = exportDialog;

                androidx.fragment.app.FragmentManager manager = this.getChildFragmentManager();
                // Shown on the child fragment manager, so the dialog is attached to this sheet
                // rather than to the activity.
                current.show(manager, current.getTag());
            }
        }
    }

    /**
     * Must be called before the sheet is shown, since onCreateView dismisses when activity is
     * null; the arguments are stored without checks.
     */
    public final void setExportSource(ExportCallback click, androidx.appcompat.app.AppCompatActivity activity, Bitmap bmp) {

        this.callback = click;

        this.activity = activity;

        bitmap = bmp;
    }

    /**
     * Marks JPG as selected: img1 shown, img2 and img3 hidden. Each view is skipped when binding
     * or the view is null, so a call before onCreateView changes nothing.
     */
    public final void showJpgOptions() {

        int visible = View.VISIBLE;
        int gone = View.GONE;

        FormatSheetBinding currentBinding = binding;

        View view = null;

        if (currentBinding != null) {

            view = currentBinding.img1;
        }

        if (view != null) {

            view.setVisibility(visible);
        }

        currentBinding = binding;

        view = null;

        if (currentBinding != null) {

            view = currentBinding.img2;
        }

        if (view != null) {

            view.setVisibility(gone);
        }

        currentBinding = binding;

        view = null;

        if (currentBinding != null) {

            view = currentBinding.img3;
        }

        if (view != null) {

            view.setVisibility(gone);
        }
    }

    /**
     * Same pattern for PNG: only img2 ends up visible.
     */
    public final void showPngOptions() {

        int visible = View.VISIBLE;

        int gone = View.GONE;

        FormatSheetBinding currentBinding = binding;

        View view = null;

        if (currentBinding != null) {

            view = currentBinding.img1;
        }

        if (view != null) {

            view.setVisibility(gone);
        }

        currentBinding = binding;

        view = null;

        if (currentBinding != null) {

            view = currentBinding.img2;
        }

        if (view != null) {

            view.setVisibility(visible);
        }

        currentBinding = binding;

        view = null;

        if (currentBinding != null) {

            view = currentBinding.img3;
        }

        if (view != null) {

            view.setVisibility(gone);
        }
    }

    /**
     * Same pattern for Transparent: only img3 ends up visible.
     */
    public final void showTransparentOptions() {

        int visible = View.VISIBLE;
        int gone = View.GONE;

        FormatSheetBinding currentBinding = binding;

        View view = null;

        if (currentBinding != null) {

            view = currentBinding.img1;
        }

        if (view != null) {

            view.setVisibility(gone);
        }

        currentBinding = binding;

        view = null;

        if (currentBinding != null) {

            view = currentBinding.img2;
        }

        if (view != null) {

            view.setVisibility(gone);
        }

        currentBinding = binding;

        view = null;

        if (currentBinding != null) {

            view = currentBinding.img3;
        }

        if (view != null) {

            view.setVisibility(visible);
        }
    }
}
