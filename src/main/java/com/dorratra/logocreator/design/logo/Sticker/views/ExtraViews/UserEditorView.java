/*
 * Hosts the logo editor canvas: a layout inflated into this FrameLayout holds a background label,
 * a grid overlay, a layers label, a sticker view and a collage view, which initViews wires
 * together. XML flags read in the constructor decide which labels show, and they must be set
 * before initViews reads them. Adding or deleting a sticker refreshes the two-digit layer count
 * with a pulse animation. Touches on stickers or on collage cards go to an optional
 * EditorViewListener and share one tap clock. Other methods export the canvas to a file, edit the
 * selected text sticker, open a draggable layers popup and clear everything.
 */
package com.dorratra.logocreator.design.logo.Sticker.views.ExtraViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.Sticker.views.collageview.UserCollageView;
import com.dorratra.logocreator.design.logo.Sticker.views.sticker.UserStickerView;

import java.io.File;

import listeners.EditorViewListener;
import listeners.LayerChangeListener;
import listeners.StickerOperationAdapter;
import listeners.StickerViewListener;

import popup.AnchorPopup;

import sticker.LayerAdapter;
import sticker.LayerDragCallback;
import sticker.Sticker;
import sticker.TextSticker;
import sticker.TextStyle;

public class UserEditorView extends FrameLayout {
    /**
     * Optional; every use checks it for null first.
     */
    public EditorViewListener editorViewListener;
    public UserCollageView collageView;
    public UserTriangleLabelView bgLabelView;
    public UserTriangleLabelView layersLabelView;
    public UserPixelGridView pixelGridView;
    public UserStickerView stickerView;
    public ItemTouchHelper itemTouchHelper;
    public int selectedIndex = -1;
    /**
     * Time of the last tap-like event from either the sticker view or a collage card, in
     * SystemClock.uptimeMillis milliseconds; both touch paths read and overwrite it.
     */
    public long lastTapTime = 0;
    /**
     * Two events closer than this many milliseconds count as a double tap: 1000 then 1150 (150 <
     * 200) counts, while 1000 then 1200 does not.
     */
    public int doubleTapInterval = 200;
    /**
     * Field initializers run before the constructor body, but these callbacks only touch
     * collageView, stickerView and layersLabelView when they fire, and stickerView only receives
     * this adapter in initViews.
     */
    public final StickerOperationAdapter stickerOperationAdapter = new StickerOperationAdapter() {
        @Override
        public void onStickerAdded(Sticker sticker) {
            super.onStickerAdded(sticker);
            // Adding a sticker hides the border of the collage card being handled, if there is
            // one.
            if (collageView.getHandlingCardView() != null) {
                collageView.getHandlingCardView().setShowBorder(false);
            }
            // %02d pads the count to two digits, so 7 stickers show as 07 and 12 show as 12.
            layersLabelView.setSecondaryText(String.format("%02d", stickerView.getStickerCount()));
            layersLabelView.startAnimation(createBlinkAnimation(3, 1000));
            // An added sticker is on the canvas and selected only now (a deferred add comes later).
            if (editorViewListener != null) {
                editorViewListener.onStickerSelected(sticker);
            }
        }

        @Override
        public void onStickerClicked(Sticker sticker) {
            super.onStickerClicked(sticker);
            if (collageView.getHandlingCardView() != null) {
                collageView.getHandlingCardView().setShowBorder(false);
            }
        }

        @Override
        public void onStickerDeleted(Sticker sticker) {
            super.onStickerDeleted(sticker);
            // The count is read again from stickerView and shown with the same pulse as on add.
            layersLabelView.setSecondaryText(String.format("%02d", stickerView.getStickerCount()));
            layersLabelView.startAnimation(createBlinkAnimation(3, 1000));
        }
    };

    public UserEditorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = null;
        try {
            // Each flag reads its own attribute of R.styleable.UserEditorView.
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserEditorView);

            // Initialize boolean attributes
            showBorder = typedArray.getBoolean(R.styleable.UserEditorView_showBorder, false);
            clickable = typedArray.getBoolean(R.styleable.UserEditorView_clickable, false);
            layersVisible = typedArray.getBoolean(R.styleable.UserEditorView_layersVisible, false);
            attrFlag5 = typedArray.getBoolean(R.styleable.UserEditorView_attrFlag5, false);
            attrFlag6 = typedArray.getBoolean(R.styleable.UserEditorView_attrFlag6, false);
            attrFlag1 = typedArray.getBoolean(R.styleable.UserEditorView_attrFlag1, false);
            attrFlag4 = typedArray.getBoolean(R.styleable.UserEditorView_attrFlag4, false);
            attrFlag0 = typedArray.getBoolean(R.styleable.UserEditorView_attrFlag0, false);

            // Inflation attaches the child views to this layout. initViews then looks them up by
            // id and reads clickable and layersVisible, so both steps must follow the flag reads.
            LayoutInflater.from(context).inflate(R.layout.user_layout_editor_view, this, true);
            initViews();
        } finally {
            if (typedArray != null) {
                // Recycling in finally releases the TypedArray even when inflation or initViews
                // throws.
                typedArray.recycle();
            }
        }
    }


    /**
     * Scales about the view centre toward 1.2x. CycleInterpolator repeats a sine wave blinkCount
     * times over the duration, so the scale swings above and below full size and ends at 1. With 3
     * and 1000 ms, as the layers label uses, that gives three pulses of about 333 ms each.
     */
    public ScaleAnimation createBlinkAnimation(final int blinkCount, final long blinkDurationMillis) {
        ScaleAnimation animation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setInterpolator(new CycleInterpolator(blinkCount));
        animation.setDuration(blinkDurationMillis);
        return animation;
    }

    /**
     * exportFormat must be non-null and is matched case-sensitively, so only exactly JPG or PNG
     * pick those branches. Anything else, lowercase included, saves a PNG with the background
     * cleared to transparent. Each branch calls collageView.hideBorders before saving, and
     * background changes made here are not undone afterwards.
     */
    public void exportImage(File file, String exportFormat, int quality,Context context) {
        if (exportFormat.equals("JPG")) {
            collageView.hideBorders();
            // JPEG has no alpha channel, so a white background is set only when
            // none exists. An existing background is kept.
            if (stickerView.getBackground() == null) {
                stickerView.setBackground(new ColorDrawable(Color.WHITE));
            }
            stickerView.saveAsJpeg(file, Bitmap.CompressFormat.JPEG, quality, context);
            // onImageSaved receives the absolute path once the save call returns.
            if (editorViewListener != null) {
                editorViewListener.onImageSaved(file.getAbsolutePath());
            }
        } else if (exportFormat.equals("PNG")) {
            collageView.hideBorders();
            // PNG export keeps whatever background stickerView currently has.
            stickerView.saveAsPng(file, Bitmap.CompressFormat.PNG, quality, context);
            if (editorViewListener != null) {
                editorViewListener.onImageSaved(file.getAbsolutePath());
            }
        } else {

            Log.d("TAG", "onClickdfdsfdsadf: "+exportFormat);
            collageView.hideBorders();
            stickerView.setBackground(null);
            stickerView.saveAsPng(file, Bitmap.CompressFormat.PNG, quality, context);
            if (editorViewListener != null) {
                editorViewListener.onImageSaved(file.getAbsolutePath());
            }
        }
    }

    /**
     * Must run after the layout is inflated, because every view here is found by findViewById on
     * it.
     */
    public final void initViews() {
        //bgLabelView
        bgLabelView = findViewById(R.id.bgLabelView_user);
        // Without the clickable flag the background label is set to GONE; with it, the label gets
        // an empty click listener.
        if (clickable) {
            bgLabelView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            bgLabelView.setVisibility(View.GONE);
        }

        //pixelGridView
        pixelGridView = findViewById(R.id.pixelGridView_user);

        //layersLabelView
        layersLabelView = findViewById(R.id.layersLabelView_user);
        // With layersVisible false the count label is hidden, but sticker add and delete still
        // update its text.
        if (!layersVisible) {
            layersLabelView.setVisibility(View.GONE);
        }

        //stickerView
        stickerView = findViewById(R.id.stickerView_user);
        stickerView.initialize();
        // Handing over the shared adapter lets add, click and delete events reach the handlers
        // above.
        stickerView.setOnStickerOperationListener(stickerOperationAdapter);
        stickerView.setOnStickerViewListener(new StickerViewListener() {
            @Override
            public void onTouch(MotionEvent event) {

                // Every sticker touch is forwarded to the listener before the double-tap check.
                if (editorViewListener != null) {
                    editorViewListener.onTouch(event);
                }

//...........................DoubleTap.....................................
                long currentTime = SystemClock.uptimeMillis();
                // Runs for every event passed in, whatever its action, so lastTapTime tracks the
                // latest event of any kind, not only finger lifts as in the card listener below.
                if (currentTime - lastTapTime < doubleTapInterval) {
                    //DoubleTap
                    if (clickable) {

                    }
                }
                lastTapTime = currentTime;
            }

        });

        //collageView
        collageView  = findViewById(R.id.collageView_user);
        collageView.setOnCardTouchListener(new UserCollageView.CardTouchListener() {
            @Override
            public void onCardTouch(View v, MotionEvent event) {
                // Touching a collage card first clears stickerView's handling sticker.
                stickerView.setHandlingSticker(null);
                if (editorViewListener != null) {
                    editorViewListener.onTouch(event);
                }
                // Only ACTION_UP counts as a tap here. Because lastTapTime is shared, a sticker
                // touch followed by a card lift within 200 ms also passes the check.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
//..................................Double Tap....................
                    long currentTime = SystemClock.uptimeMillis();
                    if (currentTime - lastTapTime < doubleTapInterval) {
                        //DoubleTap
                        if (clickable) {

                        }
                    }
                    lastTapTime = currentTime;
                }
            }
        });
    }

    public void addSticker(Sticker sticker) {
        stickerView.addSticker(sticker);
    }

/**
 * Acts only when the current sticker is a TextSticker, so a null or non-text sticker changes
 * nothing. The sticker's text, colour, typeface, font path, alignment, spacing and alpha, plus the
 * sticker view's font directory, are copied into a new TextStyle and passed to applyTextStyle.
 */
public void editTextSticker() {


    Sticker currentSticker = stickerView.getCurrentSticker();
    if (currentSticker instanceof TextSticker) {
        TextSticker text = (TextSticker) currentSticker;
        String t = text.getText();
        final int textColor = text.getTextColor();
        final Typeface font = text.getTypeface();
        TextStyle textStyle = new TextStyle();
        textStyle.setFontsDirectory(stickerView.getFontsDirectoryInAssets());
        textStyle.setFontPath(text.getFontPath());
        textStyle.setText(t);
        textStyle.setTextColor(textColor);
        textStyle.setTypeface(font);
        textStyle.setAlignment(text.getTextAlign());
        textStyle.setLetterSpacing(text.getLetterSpacing());
        textStyle.setLineSpacing(text.getLineSpacing());
        textStyle.setTextAlpha(text.getTextAlpha());
        stickerView.applyTextStyle(textStyle);
    }


}

    public void showLayers(View view) {
        if (stickerView.getStickerCount() > 0) {
            // With no stickers nothing is shown; otherwise a focusable popup opens anchored to the
            // given view with offsets 0 and 1.
            AnchorPopup.create()
                    .setContentView(getContext(), R.layout.user_layout_layers_view)
                    .setAnimationStyle(R.style.LeftTopPopAnim)
                    .setFocusable(true)
                    .setOnViewListener(new AnchorPopup.OnViewListener() {
                        @Override
                        public void onViewCreated(View view, final AnchorPopup popupContainerView) {
                            RecyclerView recyclerView = view.findViewById(R.id.recyclerView_user);
                            // The adapter works on stickerView's own sticker list and reports row
                            // moves to stickerObserver.
                            final LayerAdapter layerAdapter = new LayerAdapter(stickerView.getStickers(), stickerObserver, recyclerView);
                            layerAdapter.setActionListener(new LayerAdapter.LayerActionListener() {
                                @Override
                                public void onLockChanged(boolean lock) {

                                }

                                @Override
                                public void onVisibilityChanged(boolean visible) {
                                    // Toggling a layer's visibility clears the handling sticker.
                                    stickerView.setHandlingSticker(null);
                                }

                                @Override
                                public void onStickerClicked(Sticker sticker) {
                                    // Tapping a layer row selects that sticker on the canvas and
                                    // notifies the listener as a canvas selection does.
                                    stickerView.setHandlingSticker(sticker);
                                    if (editorViewListener != null) {
                                        editorViewListener.onStickerSelected(sticker);
                                    }
                                }

                            });
                            LayerDragCallback callback = new LayerDragCallback(layerAdapter);

                            // A new ItemTouchHelper is made for each popup and kept in this field,
                            // which both observers' onStartDrag call; before the first popup it is
                            // null.
                            itemTouchHelper = new ItemTouchHelper(callback);
                            itemTouchHelper.attachToRecyclerView(recyclerView);
                            recyclerView.setAdapter(layerAdapter);
                        }
                    }).apply().showAtAnchorView(view, 0, 1);
        }
    }

    /**
     * Clears the background, the stickers and the collage cards, and only then calls the
     * listener's onCleared.
     */
    public void clearStickers() {
        stickerView.setBackground(null);
        stickerView.removeAllStickers();
        collageView.clearCards();

        if (editorViewListener != null) {
            editorViewListener.onCleared();
        }
    }

    /**
     * Set from XML in the constructor; showBorder is the only non-final flag, so the other seven
     * must be assigned there.
     */
    public boolean showBorder;
    public final boolean clickable;
    public final boolean layersVisible;
    public final boolean attrFlag5;
    public final boolean attrFlag6;
    public final boolean attrFlag1;
    public final boolean attrFlag4;
    public final boolean attrFlag0;

    /**
     * A layer move refreshes the collage views; drag start relies on itemTouchHelper having been
     * set in showLayers.
     */
    public LayerChangeListener layersObserver = new LayerChangeListener() {
        @Override
        public void onLayerMoved(int fromPosition, int toPosition) {
            collageView.refreshViews();
        }

        @Override
        public void onStartDrag(RecyclerView.ViewHolder holder) {
            itemTouchHelper.startDrag(holder);
        }
    };

    /**
     * The observer that showLayers gives to LayerAdapter: a move only invalidates stickerView so
     * that it redraws.
     */
    public LayerChangeListener stickerObserver = new LayerChangeListener() {
        @Override
        public void onLayerMoved(int fromPosition, int toPosition) {
            stickerView.invalidate();
        }

        @Override
        public void onStartDrag(RecyclerView.ViewHolder holder) {
            itemTouchHelper.startDrag(holder);
        }
    };

    private static final int MODE_IMAGE = 0;

    public int mode = MODE_IMAGE;
    public String scaleType = "FIT_CENTER";

    /**
     * Returns the same instance that initViews gave to stickerView.
     */
    public StickerOperationAdapter getOnStickerOperationAdapter() {
        return stickerOperationAdapter;
    }

    public UserStickerView getStickerView() {
        return stickerView;
    }

    /**
     * null is accepted and turns off all listener callbacks.
     */
    public void setEditorViewListener(EditorViewListener editorViewListener) {
        this.editorViewListener = editorViewListener;
    }
}
