/*
 * Wires the editor's tool rows and option panels to the activity's sticker canvas. The constructor
 * only gathers views and registers the gallery launcher, so it must run while the activity can
 * still register for results. setup then attaches every adapter, button and seek bar and starts
 * loading fonts and backgrounds. Tool taps go through onTextTool and onStickerTool to showPanel,
 * and control changes go through editText, withText and withSticker, which act only when the
 * selection has the right type and then redraw. shownFor records which sticker the visible tool
 * row was chosen for.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.Sticker.views.sticker.UserStickerView;
import com.dorratra.logocreator.design.logo.models.FontModel;
import com.dorratra.logocreator.design.logo.ui.activities.editingScreenActivity.UserLogoActivity;
import com.dorratra.logocreator.design.logo.ui.activities.editingScreenActivity.UserTemplateActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;

import app.adapters.BackgroundAdapter;
import app.adapters.ColorCircleAdapter;
import app.adapters.ColorPickerAdapter;
import app.adapters.ColorShapeAdapter;
import app.adapters.FontAdapter;
import app.adapters.GradientPickerAdapter;
import app.adapters.TextUtilAdapter;
import app.adapters.UserTextAdapter;
import app.ads.InterstitialAdManager;
import app.ui.binding.UserActivityCreateLogoBinding;
import gradient.GradientListAdapter;
import gradient.GradientShaderFactory;
import gradient.ShapeDrawableWrapper;
import listeners.BackgroundListener;
import popup.AnchorPopup;
import sticker.ColorFilterSticker;
import sticker.DrawableSticker;
import sticker.Sticker;
import sticker.StickerColorFilters;
import sticker.StickerEffects;
import sticker.TextSticker;
import sticker.TextStyle;

/**
 * The editor's tool rows and panels: the text row, the logo and shape rows and the background
 * row, each opening its panel, and every control in a panel changing the selected text, the
 * selected sticker or the canvas background.
 */
public class EditorToolPanels implements BackgroundListener {

    public final UserCreateLogoActivity activity;
    public final UserActivityCreateLogoBinding binding;
    public final UserStickerView stickerView;
    /**
     * Every panel showPanel controls; a panel missing from this array is never shown or hidden by
     * it.
     */
    public final View[] panels;
    public final ArrayList<String> fontPaths = new ArrayList<>();
    public FontAdapter fontAdapter;
    public BackgroundAdapter backgroundAdapter;
    public final ActivityResultLauncher<String> galleryLauncher;
    /**
     * The sticker whose row is on screen; null when the background row or no row is shown.
     */
    public Sticker shownFor;

    public EditorToolPanels(UserCreateLogoActivity activity) {
        this.activity = activity;
        this.binding = activity.binding;
        this.stickerView = activity.stickerView;
        UserActivityCreateLogoBinding b = binding;
        panels = new View[]{b.llMainStyleLayoutUser, b.llFontLayoutUser, b.llColorLayoutUser, b.llBackgroundColorLayoutUser,
                b.llBackgroundGradientColorLayoutUser, b.llShadowTextLayoutUser, b.llSpacingTextLayoutUser, b.llCurveTextLayoutUser,
                b.llRotateLayoutUser, b.llSizeLayoutUser, b.textOpacityLayout, b.llLogoColorLayoutUser, b.llLogoSizeLayoutUser,
                b.llLogosSizeLayoutUser, b.llLogoOpacityLayoutUser, b.llLogoRotationLayoutUser, b.llShapeColorLayoutUser,
                b.llShapeGradientColorLayoutUser, b.llShapeRotateLayoutUser, b.llShapeSizeLayoutUser, b.backgroundRvLayout};
        // Opens a content picker for any image type. A cancelled pick gives a null uri and changes
        // nothing.
        galleryLauncher = activity.registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) activity.loadBackground(uri.toString());
        });
    }

    public void setup() {
        UserActivityCreateLogoBinding b = binding;
        // The adapters pass a title and a type string, and only the type decides which panel
        // opens.
        b.recyclerViewInclude.textRvUtile.setAdapter(new TextUtilAdapter(activity, (title, type) -> onTextTool(type)));
        // The logo and shape rows share one adapter class; the boolean tells onStickerTool which
        // panels to use.
        b.recyclerViewInclude.hLogoUtilsRecyclerViewUser.setAdapter(new UserTextAdapter(activity, (title, type) -> onStickerTool(type, false)));
        b.recyclerViewInclude.shapeUtilRV.setAdapter(new UserTextAdapter(activity, (title, type) -> onStickerTool(type, true)));
        b.recyclerViewInclude.backgroundRv.setAdapter(new ColorPickerAdapter(activity, color -> {
            stickerView.setBackgroundColor(color);
        }));

        b.hTextUtillsColorRecyclerViewUser.setAdapter(new ColorCircleAdapter(activity, color -> editText(s -> s.setTextColor(color))));
        b.hTextBackgroundColorRecyclerViewUser.setAdapter(new ColorCircleAdapter(activity, color -> withText(t -> {
            t.backgroundShader = null;
            t.backgroundColor = color;
        })));
        // The gradient is sized to the text's size at the moment it is picked.
        b.hTextBackgroundGradientColorRecyclerViewUser.setAdapter(new GradientListAdapter((gradient, group, position) -> withText(t ->
                t.backgroundShader = gradient.resize(t.getWidth(), t.getHeight()))));
        // Both colour lists route through colorSticker, which picks a filter or a tint from the
        // selected sticker's type.
        b.hLogoColorRecyclerView.setAdapter(new ColorPickerAdapter(activity, this::colorSticker));
        b.hShapeColorRecyclerViewUser.setAdapter(new ColorShapeAdapter(activity, this::colorSticker));
        b.hTextShapeGradientColorRecyclerViewUser.setAdapter(new GradientPickerAdapter((gradient, group, position) -> gradientSticker(gradient)));
        fontAdapter = new FontAdapter(activity, activity, (path, position) -> editText(s -> {
            s.setTypeface(Typeface.createFromFile(path));
            s.setFontPath(path);
        }), fontPaths);
        b.hTextUtillsFontRecyclerViewUser.setAdapter(fontAdapter);
        // Runs after fontAdapter is assigned, because loadFonts calls notifyDataSetChanged on it.
        loadFonts();

        activity.getViewModel().loadBackgrounds(activity);
        // Each emission builds a fresh adapter; a null response hands the adapter a null list.
        activity.getViewModel().getBackgrounds().observe(activity, response -> {
            activity.backgroundImages = response == null ? null : response.backgrounds;
            backgroundAdapter = new BackgroundAdapter(activity, activity.backgroundImages, this);
            b.backgroundUtilRecyclerView.setAdapter(backgroundAdapter);
        });
        // The full background list opens through an interstitial call, with
        // BackgroundsReadyListener continuing afterwards.
        b.seeAllBackground.setOnClickListener(v ->
                InterstitialAdManager.getInstance().showInterstitialOnClick(activity, new BackgroundsReadyListener(activity)));

        // Text style buttons: each flag toggles, alignment and caps set.
        b.imageTextBold.setOnClickListener(v -> editText(s -> s.setBold(!s.isBold())));
        // Each toggle reads the current flag from the style and writes its opposite.
        b.imageTextItalicUser.setOnClickListener(v -> editText(s -> s.setItalic(!s.isItalic())));
        b.imageTextUnderlineUser.setOnClickListener(v -> editText(s -> s.setUnderline(!s.isUnderline())));
        b.imageTextStrikethroughUser.setOnClickListener(v -> editText(s -> s.setStrikeThrough(!s.isStrikeThrough())));
        b.imageTextAllCapUser.setOnClickListener(v -> editText(s -> s.setAllCaps(!s.isAllCaps())));
        // Turns all caps off first, so the rewritten text shows as typed. Example: "hELLO wORLD"
        // becomes "Hello World".
        b.imageTextFirstCap.setOnClickListener(v -> editText(s -> {
            s.setAllCaps(false);
            s.setText(firstCaps(s.getText()));
        }));
        b.imageTextAlignLeftUser.setOnClickListener(v -> editText(s -> s.setAlignment(Layout.Alignment.ALIGN_NORMAL)));
        b.imageTextAlignCenterUser.setOnClickListener(v -> editText(s -> s.setAlignment(Layout.Alignment.ALIGN_CENTER)));
        b.imageTextAlignRightUser.setOnClickListener(v -> editText(s -> s.setAlignment(Layout.Alignment.ALIGN_OPPOSITE)));
        b.imageShadowColorTextUser.setOnClickListener(v -> editText(s -> s.setShadowed(!s.isShadowed())));

        float density = activity.getResources().getDisplayMetrics().density;
        // Sizes below 8 are raised to 8 before scaling by density. Example: density 2 and progress
        // 20 give 40 px, and progress 0 to 7 all give 16 px.
        seek(b.seekbarTextSizeUser, b.tvMaxValueUser, 100, p -> withText(t -> t.setTextSize(Math.max(8, p) * density)));
        // Maps 0..100 to 0..255 with integer division. Example: 50 gives 127.
        seek(b.seekbarTextOpacityUser, b.textOpacityText, 100, p -> editText(s -> s.setTextAlpha(p * 255 / 100)));
        // Progress is an absolute angle in degrees; rotateSticker turns it into a change from the
        // current angle.
        seek(b.seekbarRotateTextUser, b.tvRotateTextUser, 360, p -> withText(t -> stickerView.rotateSticker(t, p)));
        seek(b.seekbarSpaceHText, b.tvSpaceHTextUser, 100, p -> editText(s -> s.setLetterSpacing(p / 100f)));
        seek(b.seekbarSpaceVText, b.tvSpaceVTextUser, 100, p -> editText(s -> s.setLineSpacing(p * density)));
        // The up and down curve bars write the same field, so the last bar moved wins, with its
        // sign giving the direction.
        seek(b.seekbarCurveUpUser, b.textUpCarveSize, 100, p -> withText(t -> t.curve = p));
        seek(b.seekbarCurveDownUser, b.textDownCarveSize, 100, p -> withText(t -> t.curve = -p));
        seek(b.seekbarShadowTextBlurUser, b.tvShadowBlurTextUser, 25, p -> withText(t -> t.shadowRadius = p));
        seek(b.seekbarShadowOpacityUser, b.tvShadowTextOpacityUser, 100, p -> withText(t -> t.shadowAlpha = p * 255 / 100));
        // Scale is max(5, p)/50. Example: 50 gives 1.0, 100 gives 2.0, and 0 to 5 all give 0.1.
        seek(b.seekbarLogoSizeUser, b.textViewLogoSizeText, 100, p -> withSticker(s -> stickerView.scaleSticker(s, Math.max(5, p) / 50f)));
        seek(b.seekbarShapeSizeUser, b.shapeSizeText, 100, p -> withSticker(s -> stickerView.scaleSticker(s, Math.max(5, p) / 50f)));
        seek(b.seekbarLogoOpacityUser, b.tvLogoOpacityTextUser, 100, p -> withSticker(s -> s.setAlpha(p * 255 / 100)));
        seek(b.seekbarLogoRotationUser, b.tvLogoRotationText, 360, p -> withSticker(s -> stickerView.rotateSticker(s, p)));
        seek(b.seekbarRotateShapeUser, b.tvRotateShapeUser, 360, p -> withSticker(s -> stickerView.rotateSticker(s, p)));
        // Horizontal position is a percentage of the canvas width; the current vertical
        // translation is kept. Example: 25 on an 800 px canvas moves the translation to x=200.
        seek(b.seekbarLogoHorizontalUser, b.tvLogoHorizontalLogoUser, 100, p -> withSticker(s -> stickerView.translateSticker(s,
                p / 100f * stickerView.getWidth(), s.getMatrixValue(s.getMatrix(), android.graphics.Matrix.MTRANS_Y))));
        // The same as the horizontal bar, but on the height, keeping the current horizontal
        // translation.
        seek(b.seekbarLogoVerticalUser, b.tvLogoVerticalLogoUser, 100, p -> withSticker(s -> stickerView.translateSticker(s,
                s.getMatrixValue(s.getMatrix(), android.graphics.Matrix.MTRANS_X), p / 100f * stickerView.getHeight())));

        // Each done button calls showPanel with no panel, which hides every panel and the editing
        // layout.
        for (TextView done : new TextView[]{b.colorDone, b.colorDone2, b.colorDone3, b.colorDone4, b.colorDone5, b.colorDone6,
                b.colorDone7, b.colorDone8, b.colorDone9, b.colorDone10, b.colorDone11, b.colorDone12, b.colorDone13,
                b.colorDone14, b.colorDone15, b.colorDone16, b.colorDone17, b.colorDone18, b.colorDone19, b.shadDone,
                b.backgroundDoneButton}) {
            done.setOnClickListener(v -> showPanel());
        }
    }

    /** The add menu's template, logo and background options. */
    public void addOptions(View menu, AnchorPopup popup) {
        // Each option dismisses the popup before acting. Template and logo picks both return
        // through the activity's pickerLauncher.
        menu.findViewById(R.id.addTemplate).setOnClickListener(v -> {
            popup.dismiss();
            activity.pickerLauncher.launch(new Intent(activity, UserTemplateActivity.class));
        });
        menu.findViewById(R.id.addLogo).setOnClickListener(v -> {
            popup.dismiss();
            activity.pickerLauncher.launch(new Intent(activity, UserLogoActivity.class));
        });
        menu.findViewById(R.id.addBackground).setOnClickListener(v -> {
            popup.dismiss();
            showBackgroundTools();
        });
    }

    /** Called as the selection may have changed: a newly selected item gets its tool row. */
    public void onSelectionChanged() {
        // Acts only on a real change, so tapping the already selected sticker keeps the open
        // panel.
        if (stickerView.getCurrentSticker() != shownFor) showToolsFor(stickerView.getCurrentSticker());
    }

    /** Shows the tool row that fits the selected item: text, logo, shape, or none. */
    public void showToolsFor(Sticker sticker) {
        shownFor = sticker;
        // Tested in this order, so a sticker that matches several types gets the first matching
        // row. Any other selection, including none, gets no row.
        View row = sticker instanceof TextSticker ? binding.recyclerViewInclude.textRvUtile
                : sticker instanceof ColorFilterSticker ? binding.recyclerViewInclude.hLogoUtilsRecyclerViewUser
                : sticker instanceof DrawableSticker ? binding.recyclerViewInclude.shapeUtilRV : null;
        showRow(row);
        // Switching rows also closes any open panel.
        showPanel();
    }

    public void showBackgroundTools() {
        // Clearing the selection means a gradient picked from the shape gradient panel goes to the
        // background, through the null branch of gradientSticker.
        stickerView.setHandlingSticker(null);
        shownFor = null;
        showRow(binding.recyclerViewInclude.backgroundRv);
        // backgroundRvLayout is passed first, because showPanel decides the editing layout's
        // visibility from the first panel only.
        showPanel(binding.backgroundRvLayout, binding.llShapeGradientColorLayoutUser);
    }

    public void showRow(View row) {
        UserActivityCreateLogoBinding b = binding;
        for (View r : new View[]{b.recyclerViewInclude.textRvUtile, b.recyclerViewInclude.hLogoUtilsRecyclerViewUser,
                b.recyclerViewInclude.shapeUtilRV, b.recyclerViewInclude.backgroundRv}) {
            // Reference comparison; passing null hides all four rows.
            r.setVisibility(r == row ? View.VISIBLE : View.GONE);
        }
        // The bottom bar is hidden when no row applies.
        b.bottomUtilsLayout.setVisibility(row == null ? View.GONE : View.VISIBLE);
    }

    /** Shows the given panels (none: all hidden); the text panels sit in the editing layout. */
    public void showPanel(View... shown) {
        // contains compares views by identity. With no arguments every panel is hidden.
        java.util.List<View> list = java.util.Arrays.asList(shown);
        for (View p : panels) {
            p.setVisibility(list.contains(p) ? View.VISIBLE : View.GONE);
        }
        // Visible only when the first panel given sits directly inside the editing layout; panels
        // after the first do not affect it.
        binding.llEditingLayoutUser.setVisibility(shown.length > 0 && shown[0] != null
                && shown[0].getParent() == binding.llEditingLayoutUser ? View.VISIBLE : View.GONE);
    }

    public void onTextTool(String type) {
        UserActivityCreateLogoBinding b = binding;
        switch (type) {
            // Text editing is handed to the activity, and panels close.
            case "edit": activity.editText(); showPanel(); return;
            // The font list is rebound before it is shown.
            case "font": fontAdapter.notifyDataSetChanged(); showPanel(b.llFontLayoutUser); return;
            case "color": showPanel(b.llColorLayoutUser); return;
            case "background": showPanel(b.llBackgroundColorLayoutUser); return;
            case "gradient": showPanel(b.llBackgroundGradientColorLayoutUser); return;
            case "size": showPanel(b.llSizeLayoutUser); return;
            case "opacity": showPanel(b.textOpacityLayout); return;
            case "rotate": showPanel(b.llRotateLayoutUser); return;
            case "spacing": showPanel(b.llSpacingTextLayoutUser); return;
            case "curve": showPanel(b.llCurveTextLayoutUser); return;
            case "shadow": showPanel(b.llShadowTextLayoutUser); return;
            // Any unknown type opens the main style panel.
            default: showPanel(b.llMainStyleLayoutUser);
        }
    }

    public void onStickerTool(String type, boolean shape) {
        UserActivityCreateLogoBinding b = binding;
        switch (type) {
            // Panels close and the logo picker opens in place of a panel.
            case "logos": showPanel(); activity.pickerLauncher.launch(new Intent(activity, UserLogoActivity.class)); return;
            case "color": showPanel(shape ? b.llShapeColorLayoutUser : b.llLogoColorLayoutUser); return;
            case "gradient": showPanel(b.llShapeGradientColorLayoutUser); return;
            case "size": showPanel(shape ? b.llShapeSizeLayoutUser : b.llLogoSizeLayoutUser); return;
            // Logos and shapes share this opacity panel.
            case "opacity": showPanel(b.llLogoOpacityLayoutUser); return;
            case "rotate": showPanel(shape ? b.llShapeRotateLayoutUser : b.llLogoRotationLayoutUser); return;
            default: showPanel(b.llLogosSizeLayoutUser);
        }
    }

    /** fonts_list from Remote Config: each font is downloaded into files/logomakerfonts and listed there. */
    public void loadFonts() {
        // Stays null when the JSON is malformed (the Gson exception is caught) or when it parses
        // to null; either way the method stops.
        ArrayList<FontModel> fonts = null;
        try {
            fonts = new Gson().fromJson(activity.getAdConfig().getFontsList(), new TypeToken<ArrayList<FontModel>>() {
            }.getType());
        } catch (RuntimeException ignored) {
        }
        if (fonts == null) return;
        // Downloads are started before the paths are listed, and the list does not wait for them
        // to finish.
        activity.downloadFonts(fonts);
        for (FontModel font : fonts) {
            // Each path is filesDir/logomakerfonts/ plus the last segment of font_url. Example:
            // "fonts/a.ttf" gives …/logomakerfonts/a.ttf.
            fontPaths.add(activity.getFilesDir() + File.separator + "logomakerfonts" + File.separator + new File(font.font_url).getName());
        }
        fontAdapter.notifyDataSetChanged();
    }

    /**
     * One callback shape for every edit, whatever the target type.
     */
    public interface Edit<T> {
        void apply(T target);
    }

    /** Changes the selected text's style and lays it out again. */
    public void editText(Edit<TextStyle> edit) {
        // The edit changes the style object in place, and setStyle makes the sticker lay out again
        // with it.
        withText(t -> {
            edit.apply(t.style);
            t.setStyle(t.style);
        });
    }

    public void withText(Edit<TextSticker> edit) {
        // Does nothing unless the selection is a text sticker. After the edit, the style is
        // reapplied so size and shadow changes take effect.
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            TextSticker text = (TextSticker) stickerView.getCurrentSticker();
            edit.apply(text);
            text.setStyle(text.style);
            stickerView.invalidate();
        }
    }

    public void withSticker(Edit<Sticker> edit) {
        // Acts only on DrawableSticker selections; text or no selection is ignored.
        if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
            edit.apply(stickerView.getCurrentSticker());
            stickerView.invalidate();
        }
    }

    /** A logo takes the colour as a filter, a shape as a tint. */
    public void colorSticker(int color) {
        if (stickerView.getCurrentSticker() instanceof ColorFilterSticker) {
            StickerColorFilters.setColorFilter(stickerView, color);
        } else {
            // Any selection that is not a ColorFilterSticker, including none, goes to setTint.
            StickerEffects.setTint(stickerView, color);
        }
    }

    /** A selected logo or shape takes the gradient; with nothing selected the background does. */
    public void gradientSticker(GradientShaderFactory gradient) {
        Sticker s = stickerView.getCurrentSticker();
        if (s instanceof DrawableSticker) {
            // The gradient is sized to the sticker's own width and height.
            StickerEffects.setShader(stickerView, gradient.resize(s.getWidth(), s.getHeight()));
        } else if (s == null) {
            // With no selection, the canvas background takes the gradient. A selected text sticker
            // matches neither branch and nothing changes.
            stickerView.setBackground(new ShapeDrawableWrapper(gradient));
        }
    }

    public interface Progress {
        void onProgress(int progress);
    }

    public static void seek(SeekBar bar, TextView value, int max, Progress change) {
        // The max is set before the listener is attached, so any progress clamping done by setMax
        // does not call it.
        bar.setMax(max);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so programmatic progress changes also update the label
                // and apply the change.
                value.setText(String.valueOf(progress));
                change.onProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public static String firstCaps(String text) {
        // A null text gives "". Everything is lower-cased first, in the default locale.
        StringBuilder out = new StringBuilder(text == null ? "" : text.toLowerCase());
        for (int i = 0; i < out.length(); i++) {
            // A character is capitalised at the start or after any whitespace. Example: "hi
            // there" gives "Hi  There".
            if (i == 0 || Character.isWhitespace(out.charAt(i - 1))) out.setCharAt(i, Character.toUpperCase(out.charAt(i)));
        }
        return out.toString();
    }

    @Override
    public void onEmptyClick() {
        // Clearing the background drawable first drops any gradient before the white colour is
        // set.
        stickerView.setBackground(null);
        stickerView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onImportClick() {
        // Restricts the picker to image MIME types.
        galleryLauncher.launch("image/*");
    }

    @Override
    public void onImageSelected(String url, String path) {
        // Loads the background from the url.
        activity.loadBackground(url);
    }
}
