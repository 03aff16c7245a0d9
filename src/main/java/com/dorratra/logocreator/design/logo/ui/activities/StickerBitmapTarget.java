/*
 * Receives a bitmap loaded by Glide and turns it into a sticker on the activity's sticker view,
 * restoring the scale, rotation, alpha, tint and position it was saved with. A shapeId of -1
 * yields a color-filter sticker that is placed at once. Any other id yields a drawable sticker
 * whose placement, selection and gradient shader run 300 ms later on the main thread. Scale and
 * margins are rescaled by the device type, the screen category from ToastHelper and the activity's
 * isFromTemplateNew extra. Placed stickers are also recorded in the activity's addedStickers list.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorratra.logocreator.design.logo.R;

import java.util.ArrayList;
import java.util.Objects;

import gradient.GradientShaderFactory;

import listener.StickerOperationListener;

import sticker.ColorFilterSticker;
import sticker.DrawableSticker;
import sticker.Sticker;
import sticker.StickerEffects;

import app.draft.DraftImageUtils;

import repository.FontRepository;

import utils.ToastHelper;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class StickerBitmapTarget extends CustomTarget<Bitmap> {

    private final UserCreateLogoActivity activity;
    /**
     * -1 selects the color-filter path; any other value is also the index into the gradient list
     * and the tag put on the sticker.
     */
    private final Integer shapeId;
    /**
     * -1 means no scale was stored: on the color path that skips the whole sticker, and on the
     * shape path only the scaling.
     */
    private final float scale;
    private final float angle;
    private final Integer alpha;
    /**
     * Color string for Color.parseColor; the fully transparent value "#00000000" means no tint.
     */
    private final String tintColor;
    /**
     * Offsets as stored, before screen rescaling; both are unboxed into ints, so a null would
     * throw a NullPointerException.
     */
    private final Integer marginX, marginY;

    public StickerBitmapTarget(UserCreateLogoActivity activity,
                               Integer shapeId,
                               float scale,
                               float angle,
                               Integer alpha,
                               String tintColor,
                               Integer marginX,
                               Integer marginY) {

        this.activity = activity;
        this.shapeId = shapeId;
        this.scale = scale;
        this.angle = angle;
        this.alpha = alpha;
        this.tintColor = tintColor;
        this.marginX = marginX;
        this.marginY = marginY;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

        // Any open progress dialog is closed before the sticker is built.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        try {
            new StringBuffer()
                    .append("width: ")
                    .append(activity.stickerView.getWidth());
        } catch (Exception ignored) {
        }

        // shapeId is unboxed for this comparison, so a null id would throw.
        if (shapeId == -1) {
            // No shape: the bitmap is added as a color-filter sticker
            ColorFilterSticker colorSticker = new ColorFilterSticker(
                    activity.stickerView.getContext(),
                    new BitmapDrawable(activity.getResources(), bitmap)
            );

            if (scale != -1) {
                // Scaled once: on category 2 screens without a draft, scale grows by 3/2, e.g. 0.8
                // becomes 1.2.
                // On the category 1 path below it shrinks by 2/3, e.g. 0.9 becomes 0.6.
                if (UserCreateLogoActivity.getDeviceInfo(activity).deviceType == 1 || Objects.equals(activity.getIntent().getStringExtra("isFromTemplateNew"), "draftLog")) {
                    if (ToastHelper.getScreenCategory(activity) == 2 && Objects.equals(activity.getIntent().getStringExtra("isFromTemplateNew"), "draftLog")) {
                        activity.stickerView.scaleSticker(colorSticker, scale);
                    } else if (ToastHelper.getScreenCategory(activity) == 2 && !Objects.equals(activity.getIntent().getStringExtra("isFromTemplateNew"), "draftLog")) {
                        activity.stickerView.scaleSticker(colorSticker, scale / 2f * 3f);
                        Log.d("scale_matrix_value 1", scale / 2f * 3f + "");
                    } else {
                        Log.d("scale_matrix_value 2", scale + "");
                        activity.stickerView.scaleSticker(colorSticker, scale);
                    }

                } else {
                    if (ToastHelper.getScreenCategory(activity) == 1) {
                        Log.d("scale_matrix_value 3", scale / 3f * 2f + "");
                        activity.stickerView.scaleSticker(colorSticker, scale / 3f * 2f);
                    } else {
                        Log.d("scale_matrix_value 4", scale + "");
                        activity.stickerView.scaleSticker(colorSticker, scale);
                    }
                }

                activity.stickerView.rotateSticker(colorSticker, angle);
                colorSticker.setAlpha(alpha);

                // Any tint other than fully transparent multiplies the sticker's colors by it; a
                // malformed string makes parseColor throw IllegalArgumentException.
                if (!tintColor.equals("#00000000")) {
                    int c = Color.parseColor(tintColor);
                    colorSticker.setColorFilter(c, PorterDuff.Mode.MULTIPLY);
                }

                // Margins follow the scale rules, but the conversion truncates before multiplying:
                // marginX 7 on a category 2 screen gives (int)3.5 = 3, times 3 = 9 rather than
                // 10.5; on category 1, marginX 10 gives (int)3.33 = 3, times 2 = 6.
                int marginxx = marginX;
                int marginyy = marginY;

                if (UserCreateLogoActivity.getDeviceInfo(activity).deviceType == 1 || Objects.equals(activity.getIntent().getStringExtra("isFromTemplateNew"), "draftLog")) {
                    // For a draft on a category 2 screen this branch only logs, so the stored
                    // margins are used unchanged.
                    if (ToastHelper.getScreenCategory(activity) == 2 && Objects.equals(activity.getIntent().getStringExtra("isFromTemplateNew"), "draftLog")) {
                        Log.d("margein_Value 1", marginX / 2f * 3f + "");
                    } else if (ToastHelper.getScreenCategory(activity) != 2) {
                        Log.d("margein_Value 2", String.valueOf(marginX) + "");
                    } else {
                        marginxx = (int) (marginX / 2f) * 3;
                        marginyy = (int) (marginY / 2f) * 3;
                        Log.d("margein_Value 1", marginX / 2f * 3f + "");
                    }
                } else {
                    if (ToastHelper.getScreenCategory(activity) == 1) {
                        Log.d("margein_Value 3", marginX / 3f * 2f + "");
                        marginxx = (int) (marginX / 3f) * 2;
                        marginyy = (int) (marginY / 3f) * 2;
                    } else {
                        Log.d("margein_Value 4", String.valueOf(marginX) + "");
                    }
                }

                // Each call passes the other axis's current translation read from the matrix, so x
                // is moved first and then y, keeping the new x.
                activity.stickerView.translateSticker(colorSticker, marginxx, colorSticker.getMatrixValue(colorSticker.getMatrix(), Matrix.MTRANS_Y));
                activity.stickerView.translateSticker(colorSticker, colorSticker.getMatrixValue(colorSticker.getMatrix(), Matrix.MTRANS_X), marginyy);
                activity.stickerView.setHandlingSticker(colorSticker);

                // Stickers from a new database template go to the front of both the view's list
                // and addedStickers, so the two lists stay in the same order; all others are
                // appended.
                if (Objects.equals(activity.getIntent().getStringExtra("isFromTemplateNew"), "newDataBaseTemplate")) {
                    activity.stickerView.getStickers().add(0, colorSticker);
                } else {
                    activity.stickerView.getStickers().add(colorSticker);
                }

                // The listener is told of the new sticker only when one is set.
                StickerOperationListener listener = activity.stickerView.getOnStickerOperationListener();
                if (listener != null) {
                    listener.onStickerAdded(colorSticker);
                }

                // Redraw so the sticker added straight to the list appears.
                activity.stickerView.invalidate();
                if (Objects.equals(activity.getIntent().getStringExtra("isFromTemplateNew"), "newDataBaseTemplate")) {
                    activity.addedStickers.add(0, colorSticker);
                } else {
                    activity.addedStickers.add(colorSticker);
                }
            }
        } else {
            Log.d("shapescale_ 1", "device" + ToastHelper.getScreenCategory(activity) + "  " + scale);
            // Unlike the color path, this sticker is added to the view at once, and rotation and
            // alpha are applied even when scale is -1.
            Sticker sticker = new DrawableSticker(
                    UserCreateLogoActivity.getActivityContext(activity),
                    new BitmapDrawable(activity.getResources(), bitmap)
            );
            activity.stickerView.addSticker(sticker);
            if (scale != -1) {
                // Shape scaling on device type 1 or drafts grows by 3/2 only on category 2 screens
                // without a draft; elsewhere category 1 shrinks by 2/3, e.g. 1.5 becomes 1.0.
                if (UserCreateLogoActivity.getDeviceInfo(activity).deviceType == 1 || Objects.equals(activity.getIntent().getStringExtra("isFromTemplateNew"), "draftLog")) {
                    if (ToastHelper.getScreenCategory(activity) == 2 && Objects.equals(activity.getIntent().getStringExtra("isFromTemplateNew"), "draftLog")) {
                        activity.stickerView.scaleSticker(sticker, scale);
                        Log.d("shapescale_ matrix 1", scale + "");
                    }  else if (ToastHelper.getScreenCategory(activity) != 2) {
                        Log.d("shapescale_ matrix 2", scale + "");
                        activity.stickerView.scaleSticker(sticker, scale);
                    } else {
                        activity.stickerView.scaleSticker(sticker, scale / 2f * 3f);
                        Log.d("shapescale_ matrix 11", scale / 2f * 3f + "");
                    }
                } else {
                    if (ToastHelper.getScreenCategory(activity) == 1) {
                        Log.d("shapescale_ matrix 3", scale / 3f * 2f + "");
                        activity.stickerView.scaleSticker(sticker, scale / 3f * 2f);
                    } else {
                        Log.d("shapescale_ matrix 4", scale + "");
                        activity.stickerView.scaleSticker(sticker, scale);
                    }
                }
            }
            activity.stickerView.rotateSticker(sticker, angle);
            sticker.setAlpha(alpha);

            // Left unassigned here; every branch below assigns both once, so the delayed task can
            // read them as effectively final locals.
            int marginxx;
            int marginyy;

            if (UserCreateLogoActivity.getDeviceInfo(activity).deviceType == 1 || Objects.equals(activity.getIntent().getStringExtra("isFromTemplateNew"), "draftLog")) {
                if (ToastHelper.getScreenCategory(activity) == 2 && Objects.equals(activity.getIntent().getStringExtra("isFromTemplateNew"), "draftLog")) {
                    marginxx = marginX;
                    marginyy = marginY;
                    Log.d("shapescale_ _Value 1", " " + shapeId + " " + marginY);
                } else if (ToastHelper.getScreenCategory(activity) == 2) {
                    // For example, marginY 45 gives (int)22.5 = 22, times 3 = 66.
                    marginxx = (int) (marginX / 2f) * 3;
                    marginyy = (int) (marginY / 2f) * 3;
                    Log.d("shapescale_ _Value 11", "x " + marginxx + " y " + marginyy);
                } else {
                    marginxx = marginX;
                    marginyy = marginY;
                    Log.d("shapescale_ _Value 2", "x " + marginxx + " y " + marginyy);
                }
            } else {
                if (ToastHelper.getScreenCategory(activity) == 1) {
                    Log.d("shapescale_ _Value 3", marginX / 3f * 2f + "");
                    marginxx = (int) (marginX / 3f) * 2;
                    marginyy = (int) (marginY / 3f) * 2;
                } else {
                    Log.d("shapescale_ _Value 4", String.valueOf(marginX) + "");
                    marginxx = marginX;
                    marginyy = marginY;
                }
            }

            // Positioning and shader are applied once the sticker has been laid out
            new Handler(Looper.getMainLooper())
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Same one-axis-at-a-time translation as the color path, run after the
                            // 300 ms delay.
                            activity.stickerView.translateSticker(sticker, marginxx, sticker.getMatrixValue(sticker.getMatrix(), Matrix.MTRANS_Y));
                            activity.stickerView.translateSticker(sticker, sticker.getMatrixValue(sticker.getMatrix(), Matrix.MTRANS_X), marginyy);
                            activity.stickerView.setHandlingSticker(sticker);

                            StickerOperationListener listener = activity.stickerView.getOnStickerOperationListener();
                            if (listener != null) {
                                listener.onStickerAdded(sticker);
                            }
                            // Gradient list from the font repository singleton; shapeId picks one
                            // entry below.
                            ArrayList<GradientShaderFactory> all = FontRepository.getInstance().getGradients();

                            // Only when the view's current sticker is a drawable sticker does it
                            // get the shapeId tag and a shader; otherwise a throttled toast asks
                            // the user to select a shape.
                            if (activity.stickerView != null && activity.stickerView.getCurrentSticker() instanceof DrawableSticker) {
                                activity.stickerView.getCurrentSticker().setTag(shapeId);
                                try {
                                    // A throwaway sticker from the same bitmap supplies the width
                                    // and height for the gradient shader, which is handed to
                                    // StickerEffects with the view; any failure, such as a shapeId
                                    // outside the list, is swallowed.
                                    DrawableSticker sticker = new DrawableSticker(
                                            UserCreateLogoActivity.getActivityContext(activity),
                                            new BitmapDrawable(activity.getResources(), bitmap)
                                    );
                                    StickerEffects.setShader(activity.stickerView, all.get(shapeId).createShader(sticker.getWidth(), sticker.getHeight()));
                                } catch (Exception ex) {

                                }
                            } else {
                                DraftImageUtils.showThrottledToast(UserCreateLogoActivity.getActivityContext(activity), activity.getString(R.string.please_select_shape_user));
                            }
                            // This is the sticker added to the view above, since the one built in
                            // the try block is local to it; it is recorded even when the toast
                            // path ran.
                            activity.addedStickers.add(sticker);
                        }
                    }, 300);
        }
    }

    /**
     * Nothing is released here, so the bitmap stays referenced by the sticker drawables made from
     * it.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
