/*
 * Runs the logo editor screen: picked templates, drafts, logos, stickers and backgrounds are
 * placed on a UserStickerView, edited, then saved as an image or kept as a draft. Picks from the
 * starting intent and from picker screens both go through openPick. Templates are fetched with
 * their fonts on one background thread and built on the UI thread by buildTemplate, which also
 * rebuilds drafts from their JSON. Nudges and touch gestures are snapshotted into the undoSteps
 * and redoSteps stacks, and onCleared empties both. Saving runs the format sheet, the quality
 * sheet, exportImage and then showSaved, and finishing with stickers on the canvas writes a draft
 * that buildTemplate can read back.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.Sticker.views.ExtraViews.UserEditorView;
import com.dorratra.logocreator.design.logo.Sticker.views.TemplateModel.UserTemplate;
import com.dorratra.logocreator.design.logo.Sticker.views.sticker.SmartInputDialog;
import com.dorratra.logocreator.design.logo.Sticker.views.sticker.UserStickerView;
import com.dorratra.logocreator.design.logo.ui.activities.stickerActicity.AllStickerShow;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.util.Log;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.dorratra.logocreator.design.logo.ui.SaveingScreen;
import com.dorratra.logocreator.design.logo.ui.activities.my_work.MyWorkHomeScreen;
import com.dorratra.logocreator.design.logo.ui.activities.draftDb.DraftDataBase;
import java.io.FileInputStream;
import app.banner.BannerController;
import app.obleza.BannerObleZa;
import app.obleza.ExportCallback;
import app.obleza.ExportFormatSheet;
import app.obleza.FormatSheet;
import dao.DraftDao;
import model.DraftItem;
import app.draft.DraftImageUtils;
import app.prefs.PremiumActivity;
import app.ui.binding.UserActivityCreateLogoBinding;
import listeners.EditorViewListener;
import model.BackgroundResponse;
import popup.AnchorPopup;
import network.RetrofitClient;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import sticker.ColorFilterSticker;
import sticker.DrawableSticker;
import sticker.Sticker;
import sticker.TextSticker;
import sticker.TextStyle;
import utils.ToastHelper;

/**
 * The logo editor. It opens what the caller picked (extra isFromTemplateNew: "null" for an empty
 * canvas, a template id by "oldDataBaseTemplate"/"newDataBaseTemplate", "draftLog", a logo
 * "stickerLogo", a sticker "ShapeIcon") and takes picks back from the picker screens the same way.
 * Sticker moves, rotations, scales and deletions are kept as EditSteps for undo and redo.
 */
public class UserCreateLogoActivity extends PremiumActivity implements EditorViewListener, ExportCallback, BannerController {

    /** Device class of the opened template's layout; 1 scales it as made for a larger screen. */
    public static class DeviceInfo {
        public int deviceType;
    }

    public UserActivityCreateLogoBinding binding;
    public Dialog progressDialog;
    public UserEditorView editorView;
    public UserStickerView stickerView;
    /**
     * Stickers added by addImageSticker, addTemplateText, addText and copySticker are appended
     * here, and onCleared empties it.
     */
    public final List<Sticker> addedStickers = new ArrayList<>();
    public RecyclerView backgroundsPanel;
    /** The tool rows and panels. */
    public EditorToolPanels panels;
    public ArrayList<BackgroundResponse.BackgroundItem> backgroundImages;
    public final DeviceInfo deviceInfo = new DeviceInfo();
    /** Picker screens (logos, templates, stickers, backgrounds) return their pick through these. */
    public ActivityResultLauncher<Intent> pickerLauncher;
    public ActivityResultLauncher<Intent> backgroundImagesLauncher;
    /**
     * Both stacks are newest first, because push and poll both work at the head of the ArrayDeque.
     * A step holds its target's scale, angle and translation from before a change, and each newly
     * recorded change clears redoSteps.
     */
    public final ArrayDeque<EditStep> undoSteps = new ArrayDeque<>();
    public final ArrayDeque<EditStep> redoSteps = new ArrayDeque<>();
    /** The touched sticker's state when the finger went down, to tell what the gesture changed. */
    public EditStep touchStart;
    /**
     * Index 0..4 of the tour page on screen. The next button asks for one more, and
     * showShowCasePage clamps it.
     */
    public int showCasePage;
    public AnchorPopup addMenu;
    /**
     * A single thread, so template loads queue and run one at a time in order. shutdownNow in
     * onDestroy interrupts a running one and drops any still queued.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Static accessors that hand out the activity's own fields to callers holding an activity
     * reference.
     */
    public static ArrayList<BackgroundResponse.BackgroundItem> getBackgroundImages(UserCreateLogoActivity a) {
        return a.backgroundImages;
    }

    public static Context getActivityContext(UserCreateLogoActivity a) {
        return a;
    }

    public static ActivityResultLauncher<Intent> getBackgroundImagesLauncher(UserCreateLogoActivity a) {
        return a.backgroundImagesLauncher;
    }

    public static DeviceInfo getDeviceInfo(UserCreateLogoActivity a) {
        return a.deviceInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UserActivityCreateLogoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        editorView = binding.editorViewUser;
        stickerView = editorView.getStickerView();
        // Registering this activity routes the editor view's events to the overrides further down.
        editorView.setEditorViewListener(this);
        backgroundsPanel = binding.recyclerViewInclude.backgroundRv;
        // Registered in onCreate, before the activity starts, as the result API requires. A
        // cancelled pick or one without data changes nothing; otherwise the returned intent is
        // read exactly as the starting one is.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                openPick(result.getData());
            }
        });
        // Background picks share the same callback, so their ImagePath extra reaches the
        // background branch of openPick.
        backgroundImagesLauncher = pickerLauncher;

        progressDialog = new Dialog(this);
        progressDialog.setContentView(new ProgressBar(this));
        // Not cancelable, so back cannot close it while a template loads. loadTemplate shows it,
        // and either buildTemplate or the failure branch dismisses it.
        progressDialog.setCancelable(false);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        binding.iconBackUser.setOnClickListener(v -> finish());
        binding.undoUser.setOnClickListener(v -> undo());
        binding.redoUser.setOnClickListener(v -> redo());
        binding.iconLayerUser.setOnClickListener(v -> editorView.showLayers(v));
        binding.imageRecetWorkUser.setOnClickListener(v -> editorView.clearStickers());
        binding.saveButton.setOnClickListener(v -> onSaveClicked());
        binding.waterMarkButton.setOnClickListener(v -> showWatermarkSheet());
        // Purchasers never see the watermark button, which matches showSaved stamping nothing for
        // them.
        binding.waterMarkButton.setVisibility(getAdConfig().isInAppPurchase() ? View.GONE : View.VISIBLE);
        binding.imageCopyStickerUser.setOnClickListener(v -> copySticker());
        binding.btnEditTextUser.setOnClickListener(v -> editText());
        // The nudge step is 4 dp in pixels, so at density 2.75 each press moves the sticker 11 px.
        float step = 4 * getResources().getDisplayMetrics().density;
        binding.btnControlLeftUser.setOnClickListener(v -> nudge(-step, 0));
        binding.btnControlRightUser.setOnClickListener(v -> nudge(step, 0));
        binding.btnControlTop.setOnClickListener(v -> nudge(0, -step));
        binding.btnControlBottomUser.setOnClickListener(v -> nudge(0, step));
        binding.mainBtnInclude.getRoot().setOnClickListener(this::showAddMenu);
        panels = new EditorToolPanels(this);
        panels.setup();

        // The starting intent goes through the same path as picker results.
        openPick(getIntent());
        startShowCase();
    }

    @Override
    protected void onDestroy() {
        // This interrupts a running template or font fetch. A result it still posts is dropped by
        // the isDestroyed check in loadTemplate.
        executor.shutdownNow();
        super.onDestroy();
    }

    /**
     * The add menu above the add button. Text opens the text dialog, Sticker the sticker screens
     * in edit mode; the picker screens (logos, templates, backgrounds) hang their options here too,
     * and every pick comes back through pickerLauncher.
     */
    public void showAddMenu(View anchor) {
        // A new popup is built on every press, and addMenu keeps the latest one.
        addMenu = AnchorPopup.create().setContentView(this, R.layout.editor_add_menu).setFocusable(true)
                .setOnViewListener((view, popup) -> {
                    view.findViewById(R.id.addText).setOnClickListener(v -> {
                        popup.dismiss();
                        addText();
                    });
                    // panels wires the remaining add options into the same popup view.
                    panels.addOptions(view, popup);
                    view.findViewById(R.id.addSticker).setOnClickListener(v -> {
                        popup.dismiss();
                        // The sticker screen gets the "edit" mode extra, and its pick comes back
                        // through pickerLauncher to openPick.
                        pickerLauncher.launch(new Intent(this, AllStickerShow.class).putExtra("activity", "edit"));
                    });
                }).apply();
        addMenu.showAtAnchorView(anchor, 1, 0);
    }

    /** The selected sticker's actions (copy, edit, move) show while a sticker is selected. */
    public void updateActions() {
        binding.morActionLayout.setVisibility(stickerView.getCurrentSticker() == null ? View.GONE : View.VISIBLE);
        // panels is null until onCreate builds it, so calls that arrive before then skip it.
        if (panels != null) panels.onSelectionChanged();
    }

    /** Puts what the intent carries on the canvas: a template, a draft, a logo, a sticker, a background. */
    public void openPick(Intent intent) {
        String from = intent.getStringExtra("isFromTemplateNew");
        String logo = intent.getStringExtra("logoImagePath");
        String shape = intent.getStringExtra("shapeEditIcon");
        String image = intent.getStringExtra("ImagePath");
        // Only the two template sources load from the server. Every other source is placed from
        // data already in the intent.
        if ("oldDataBaseTemplate".equals(from) || "newDataBaseTemplate".equals(from)) {
            if (intent != getIntent()) {
                // Template picks become the activity's intent, so templateFactor and saveDraft
                // read this pick's isFromTemplateNew rather than the one the editor opened with.
                setIntent(intent);
            }
            loadTemplate(intent.getStringExtra("unique_id"));
        } else if ("draftLog".equals(from)) {
            try {
                // A draft carries its layout as JSON in json_list. Missing or malformed JSON, or a
                // bad colour inside it, throws a RuntimeException that becomes a toast instead of
                // a crash.
                buildTemplate(new Gson().fromJson(intent.getStringExtra("json_list"), UserTemplate.class));
            } catch (RuntimeException e) {
                DraftImageUtils.showThrottledToast(this, getString(R.string.editor_template_failed));
            }
        } else if ("ShapeIcon".equals(from) || shape != null) {
            // shapeEditIcon wins over unique_id, and either one becomes a plain drawable sticker,
            // not a colour-filter one.
            addImageSticker(shape != null ? shape : intent.getStringExtra("unique_id"), false);
        } else if (logo != null && !logo.isEmpty()) {
            addImageSticker(logo, true);
        }
        // This is independent of the branches above, so one intent can both add a sticker and set
        // the background.
        if (image != null && !image.isEmpty()) {
            loadBackground(image);
        }
    }

    /** A logo becomes a colour-filter sticker, a sticker a drawable (shape) sticker. */
    public void addImageSticker(String url, boolean logo) {
        if (url == null || url.isEmpty()) {
            return;
        }
        // Glide decodes off the UI thread and delivers onResourceReady on it. The sticker is
        // created and added only then, so a failed load adds nothing.
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                Sticker sticker = logo ? new ColorFilterSticker(UserCreateLogoActivity.this, drawable)
                        : new DrawableSticker(UserCreateLogoActivity.this, drawable);
                stickerView.addSticker(sticker);
                addedStickers.add(sticker);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public void loadBackground(String url) {
        // Accepts anything Glide loads, such as a server URL or a device path from layoutUrl. The
        // view's background is replaced when the image arrives, and nothing happens on failure.
        Glide.with(this).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                stickerView.setBackground(drawable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Fetches layouts/<id>.json and the fonts it names from the content server, then builds it. */
    public void loadTemplate(String id) {
        // Shown on the UI thread before the work is queued.
        progressDialog.show();
        executor.execute(() -> {
            UserTemplate template = null;
            try {
                // fetch throws IOException on an HTTP error and Gson throws RuntimeExceptions.
                // Both are caught below and leave template null, which leads to the failure toast.
                template = new Gson().fromJson(fetch(RetrofitClient.BASE_URL + "layouts/" + id + ".json"), UserTemplate.class);
                if (template != null && template.texts != null) {
                    // Fonts are downloaded on this same thread before the UI build, so
                    // addTemplateText finds them on disk instead of falling back to the default
                    // typeface.
                    for (UserTemplate.Text text : template.texts) {
                        fetchFont(text.font_name);
                    }
                }
            } catch (IOException | RuntimeException e) {
                template = null;
            }
            // An effectively final copy, so the UI lambda can capture it.
            UserTemplate loaded = template;
            runOnUiThread(() -> {
                // The activity may be gone by the time the fetch ends, and building then would
                // touch views that no longer exist.
                if (isDestroyed()) {
                    return;
                }
                if (loaded == null) {
                    progressDialog.dismiss();
                    DraftImageUtils.showThrottledToast(this, getString(R.string.editor_template_failed));
                } else {
                    buildTemplate(loaded);
                }
            });
        });
    }

    public static String fetch(String url) throws IOException {
        // A blocking call; its one caller here runs it on the executor. Any unsuccessful status,
        // such as 404, becomes an IOException naming the code and URL, and try-with-resources
        // closes the response either way.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return response.body().string();
        }
    }

    /** Font files live where the app's font download keeps them; a missing one is fetched once. */
    public File fontFile(String name) {
        // Resolves to filesDir/logomakerfonts/<name>. draftTemplate stores only the font's file
        // name, which this turns back into the full file.
        return new File(new File(getFilesDir(), "logomakerfonts"), name);
    }

    public void fetchFont(String name) {
        // Returns at once for a blank name or a font already on disk, so a present font is never
        // downloaded again.
        if (name == null || name.isEmpty() || fontFile(name).exists()) {
            return;
        }
        File file = fontFile(name);
        // The font folder may not exist yet on first use.
        file.getParentFile().mkdirs();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(RetrofitClient.BASE_URL + "fonts/" + name).build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks, and the end of stream (read returning -1) ends the
                    // loop. An unsuccessful status writes no file at all.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            // A failed download deletes the partial file, so the exists check above will not
            // mistake it for a complete font next time.
            file.delete();
        }
    }

    /** Clears the canvas and places the layout's background, texts and stickers. */
    public void buildTemplate(UserTemplate template) {
        editorView.clearStickers();
        // Set before any text is added because templateFactor reads it. A layout without a
        // background counts as device type 0.
        deviceInfo.deviceType = template.background != null ? template.background.deviceType : 0;
        if (template.background != null) {
            // An image name takes precedence over a colour. The colour goes through
            // Color.parseColor, for example "#FF336699" as draftTemplate writes it.
            if (template.background.bgName != null && !template.background.bgName.isEmpty()) {
                loadBackground(layoutUrl(template.background.bgName));
            } else if (template.background.bgColor != null && !template.background.bgColor.isEmpty()) {
                stickerView.setBackgroundColor(Color.parseColor(template.background.bgColor));
            }
        }
        if (template.texts != null) {
            for (UserTemplate.Text text : template.texts) {
                addTemplateText(text);
            }
        }
        // With no sticker images the build is complete here, since the texts were added
        // synchronously above, so the dialog is dismissed now.
        if (template.stickers == null || template.stickers.isEmpty()) {
            progressDialog.dismiss();
            return;
        }
        for (UserTemplate.Sticker s : template.stickers) {
            // Each sticker image loads through Glide into a StickerBitmapTarget that receives the
            // layout's stored values. layoutUrl makes a server-relative name into a URL and leaves
            // a device path as is.
            Glide.with(this).asBitmap().load(layoutUrl(s.stickerName))
                    .into(new StickerBitmapTarget(this, s.shapeGradientPosition, s.drawableScaleMatrix, s.drawableAngle,
                            s.drawableOpacity, s.bgColor, s.layout_x, s.layout_y) {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A sticker image that cannot be had must not leave the progress dialog up.
                            progressDialog.dismiss();
                        }
                    });
        }
    }

    /** Layout sizes and positions are scaled as StickerBitmapTarget scales the layout's stickers. */
    public float templateFactor() {
        // Worked cases: device type 1 on a category 2 screen gives 1.5, so layout_x 100 lands at
        // 150. Device type 0 on category 1 gives 2/3, so 300 lands at 200. A draft always gives 1,
        // because draftTemplate saved its positions unscaled from this canvas.
        boolean draft = "draftLog".equals(getIntent().getStringExtra("isFromTemplateNew"));
        int category = ToastHelper.getScreenCategory(this);
        if (deviceInfo.deviceType == 1 || draft) {
            return category == 2 && !draft ? 1.5f : 1f;
        }
        return category == 1 ? 2f / 3f : 1f;
    }

    public void addTemplateText(UserTemplate.Text text) {
        // A blank font name means no file. A named file is used only if it exists on disk.
        File font = text.font_name == null || text.font_name.isEmpty() ? null : fontFile(text.font_name);
        Typeface typeface = font != null && font.exists() ? Typeface.createFromFile(font) : Typeface.DEFAULT;
        TextStyle style = new TextStyle(text.text, Color.parseColor(text.color), typeface);
        // The path is kept even when the file is missing, so draftTemplate still records the font
        // name.
        style.setFontPath(font == null ? null : font.getPath());
        // Boolean.TRUE.equals treats a null field as false.
        style.setBold(Boolean.TRUE.equals(text.isBold));
        style.setItalic(Boolean.TRUE.equals(text.isItalic));
        style.setUnderline(Boolean.TRUE.equals(text.underLine));
        style.setStrikeThrough(Boolean.TRUE.equals(text.strikethrough));
        style.setAlignment(android.text.Layout.Alignment.ALIGN_CENTER);
        // Null spacing and opacity fields leave the TextStyle defaults in place.
        if (text.letter_spacing != null) {
            style.setLetterSpacing(text.letter_spacing);
        }
        if (text.line_spacing != null) {
            style.setLineSpacing(text.line_spacing);
        }
        if (text.opacity != null) {
            style.setTextAlpha(text.opacity);
        }
        TextSticker sticker = new TextSticker(this, style);
        if (text.font_size != null) {
            sticker.setTextSize(text.font_size);
        }
        float factor = templateFactor();
        // A missing or non-positive textScaleMatrix counts as 1. For example, 1.2 with factor 1.5
        // scales the text by 1.8.
        stickerView.scaleSticker(sticker, (text.textScaleMatrix > 0 ? text.textScaleMatrix : 1f) * factor);
        stickerView.rotateSticker(sticker, text.textAngle != null ? text.textAngle : 0f);
        // The position uses the same factor, with a null coordinate read as 0.
        stickerView.translateSticker(sticker, (text.layout_x != null ? text.layout_x : 0) * factor, (text.layout_y != null ? text.layout_y : 0) * factor);
        // The sticker goes into the list directly and the listener is told by hand, as copySticker
        // and undo also do, rather than through addSticker.
        stickerView.getStickers().add(sticker);
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerAdded(sticker);
        }
        addedStickers.add(sticker);
    }

    public void addText() {
        TextStyle defaults = new TextStyle();
        SmartInputDialog.show(this, defaults, getString(R.string.editor_add_text), (action, style) -> {
            // Only action 1 adds a sticker. Any other action leaves the canvas unchanged.
            if (action == 1) {
                TextSticker sticker = new TextSticker(this, style);
                stickerView.addSticker(sticker);
                addedStickers.add(sticker);
            }
        });
    }

    /** Edits the selected text in the text dialog, keeping its size, spacing and opacity. */
    public void editText() {
        // The instanceof test is also false when nothing is selected.
        if (!(stickerView.getCurrentSticker() instanceof TextSticker)) {
            DraftImageUtils.showThrottledToast(this, getString(R.string.editor_select_text));
            return;
        }
        TextSticker sticker = (TextSticker) stickerView.getCurrentSticker();
        TextStyle old = sticker.style;
        // The dialog opens prefilled with the selected text's current style.
        SmartInputDialog.show(this, old, getString(R.string.editor_add_text), (action, style) -> {
            if (action == 1) {
                // These six properties come from the old style whatever the dialog returned.
                // Editing the text or colour therefore keeps the font path, spacing, opacity, caps
                // and shadow.
                style.setFontPath(old.getFontPath());
                style.setLetterSpacing(old.getLetterSpacing());
                style.setLineSpacing(old.getLineSpacing());
                style.setTextAlpha(old.getTextAlpha());
                style.setAllCaps(old.isAllCaps());
                style.setShadowed(old.isShadowed());
                sticker.setStyle(style);
                // setStyle alone does not redraw the canvas.
                stickerView.invalidate();
            }
        });
    }

    /** Adds a copy of the selected sticker, offset down and right. */
    public void copySticker() {
        Sticker current = stickerView.getCurrentSticker();
        Sticker copy;
        if (current instanceof TextSticker) {
            TextSticker text = (TextSticker) current;
            // A new TextStyle is built from the selected text's style, with the same text size
            // carried over.
            TextSticker textCopy = new TextSticker(this, new TextStyle(text.style));
            textCopy.setTextSize(text.getTextSize());
            copy = textCopy;
        } else if (current instanceof DrawableSticker) {
            DrawableSticker drawable = (DrawableSticker) current;
            // newDrawable from the constant state plus mutate gives the copy its own drawable
            // state. Alpha or a colour filter set on one sticker then does not change the other.
            Drawable d = drawable.getDrawable().getConstantState().newDrawable(getResources()).mutate();
            // A ColorFilterSticker also reaches this branch, and it is copied as a
            // ColorFilterSticker.
            copy = current instanceof ColorFilterSticker ? new ColorFilterSticker(this, d) : new DrawableSticker(this, d);
            copy.setAlpha(current.getAlpha());
            copy.setTag(current.getTag());
        } else {
            // Anything else, including no selection, is refused with a toast.
            DraftImageUtils.showThrottledToast(this, getString(R.string.editor_select_sticker));
            return;
        }
        // The copy takes the original's matrix and is then shifted by 16 dp, which is 48 px right
        // and down at density 3.
        copy.setMatrix(current.getMatrix());
        float offset = 16 * getResources().getDisplayMetrics().density;
        copy.getMatrix().postTranslate(offset, offset);
        stickerView.getStickers().add(copy);
        // The copy becomes the selected sticker, so the next action applies to it.
        stickerView.setHandlingSticker(copy);
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerAdded(copy);
        }
        addedStickers.add(copy);
    }

    public void nudge(float dx, float dy) {
        Sticker current = stickerView.getCurrentSticker();
        // Locked stickers cannot be nudged, just as when nothing is selected.
        if (current == null || current.isLocked()) {
            DraftImageUtils.showThrottledToast(this, getString(R.string.editor_select_sticker));
            return;
        }
        // The state is recorded before the move, so undo returns to where the sticker stood before
        // this press.
        recordStep(current, EditStep.EditType.LOCATION);
        current.getMatrix().postTranslate(dx, dy);
        stickerView.invalidate();
    }

    // ---- undo and redo ----

    public static EditStep snapshot(Sticker sticker, EditStep.EditType type) {
        // Reads the translation from the matrix, the rotation and scale from the sticker, and the
        // current time. The type may be null for a gesture start; onTouch fills it in later.
        Matrix m = sticker.getMatrix();
        return new EditStep(sticker, sticker.getMatrixValue(m, Matrix.MTRANS_X), sticker.getMatrixValue(m, Matrix.MTRANS_Y),
                System.currentTimeMillis(), sticker.getRotation(), sticker.getCurrentScale(), type);
    }

    /** Keeps the sticker's state before a change of the given type; a new change drops the redo steps. */
    public void recordStep(Sticker sticker, EditStep.EditType type) {
        undoSteps.push(snapshot(sticker, type));
        redoSteps.clear();
    }

    public void applyStep(EditStep step) {
        // Rebuilds the matrix as scale, then rotate, then translate, all about the origin. With
        // uniform scale and no skew this reproduces the matrix the snapshot read. For example,
        // scale 2, angle 90 and translation (40, 60) give MTRANS_X 40 and MTRANS_Y 60 again.
        Matrix m = new Matrix();
        m.postScale(step.getScale(), step.getScale());
        m.postRotate(step.getAngle());
        m.postTranslate(step.getPosX(), step.getPosY());
        step.getTarget().setMatrix(m);
        // The restored sticker is selected, so the user sees which one changed.
        stickerView.setHandlingSticker(step.getTarget());
        updateActions();
    }

    public void undo() {
        // poll takes the newest step and returns null when the stack is empty.
        EditStep step = undoSteps.poll();
        if (step == null) {
            DraftImageUtils.showThrottledToast(this, getString(R.string.editor_nothing_to_undo));
            return;
        }
        Sticker target = step.getTarget();
        // Undoing a deletion puts the sticker back in the list and passes the same step to redo,
        // which removes it again. applyStep then restores the sticker's recorded place.
        if (step.getType() == EditStep.EditType.DELETE) {
            redoSteps.push(step);
            stickerView.getStickers().add(target);
            if (stickerView.getOnStickerOperationListener() != null) {
                stickerView.getOnStickerOperationListener().onStickerAdded(target);
            }
        } else {
            // For other changes, redo gets the sticker's state as it is now, so redo returns to
            // it.
            redoSteps.push(snapshot(target, step.getType()));
        }
        applyStep(step);
    }

    public void redo() {
        EditStep step = redoSteps.poll();
        if (step == null) {
            DraftImageUtils.showThrottledToast(this, getString(R.string.editor_nothing_to_redo));
            return;
        }
        Sticker target = step.getTarget();
        // The current state goes onto undo before redo changes it. For a deletion this snapshot
        // keeps the DELETE type, so the next undo adds the sticker back again.
        undoSteps.push(snapshot(target, step.getType()));
        if (step.getType() == EditStep.EditType.DELETE) {
            stickerView.remove(target);
            updateActions();
        } else {
            applyStep(step);
        }
    }

    /** What a gesture changed, from the state at its start: scale first, then rotation, then place. */
    public static EditStep.EditType changeOf(EditStep before, Sticker sticker) {
        EditStep after = snapshot(sticker, null);
        // The checks run in this order, with tolerances for float noise: scale 0.001, angle 0.1
        // and position half a pixel. A 10 px drag without scaling is LOCATION, and a pinch that
        // also moves is SCALE. The type only labels the step, because applyStep restores scale,
        // angle and place together and only DELETE is handled differently.
        if (Math.abs(after.getScale() - before.getScale()) > 1e-3f) {
            return EditStep.EditType.SCALE;
        }
        if (Math.abs(after.getAngle() - before.getAngle()) > 0.1f) {
            return EditStep.EditType.ROTATION;
        }
        if (Math.abs(after.getPosX() - before.getPosX()) > 0.5f || Math.abs(after.getPosY() - before.getPosY()) > 0.5f) {
            return EditStep.EditType.LOCATION;
        }
        // Null means no change, so nothing is recorded and a plain tap does not fill the undo
        // stack.
        return null;
    }

    @Override
    public void onTouch(MotionEvent event) {
        int action = event.getActionMasked();
        Sticker current = stickerView.getCurrentSticker();
        if (action == MotionEvent.ACTION_DOWN) {
            // The selected sticker's state at finger down is kept, to compare against at finger
            // up.
            touchStart = current == null ? null : snapshot(current, null);
            // The pixel grid shows only while a sticker is being touched.
            editorView.pixelGridView.setVisibility(current == null ? View.GONE : View.VISIBLE);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            editorView.pixelGridView.setVisibility(View.GONE);
            if (touchStart != null) {
                Sticker target = touchStart.getTarget();
                // A target missing from the list after the gesture was deleted during it. Its
                // start state is then recorded as DELETE, so undo can put it back at its old
                // place.
                EditStep.EditType type = stickerView.getStickers().contains(target) ? changeOf(touchStart, target) : EditStep.EditType.DELETE;
                if (type != null) {
                    // The start snapshot itself becomes the undo step, holding the pre-gesture
                    // state.
                    touchStart.type = type;
                    undoSteps.push(touchStart);
                    redoSteps.clear();
                }
                touchStart = null;
            }
        }
        // Every touch event refreshes the action bar and panels.
        updateActions();
    }

    @Override
    public void onImageSaved(String path) {
        showSaved(path);
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
        updateActions();
    }

    @Override
    public void onCleared() {
        // After a clear, the steps and the list point at stickers no longer on the canvas, so all
        // three are emptied.
        addedStickers.clear();
        undoSteps.clear();
        redoSteps.clear();
        updateActions();
    }

    // ---- saving: format and quality sheets, watermark, drafts ----

    /** Chosen in the format sheet: "JPG", "PNG" or "Transparent" (the names exportImage takes). */
    public String exportFormat = "JPG";
    /** Set once the banner sheet's ad is watched: the saved image then carries no watermark. */
    public boolean watermarkRemoved;
    /** The JPEG quality of the last save, which the watermarked file keeps. */
    public int saveQuality = 100;

    /** The save button opens the format sheet; the quality sheet follows it. */
    public void onSaveClicked() {
        ExportFormatSheet sheet = new ExportFormatSheet();
        sheet.setExportSource(this, this, canvasBitmap());
        sheet.show(getSupportFragmentManager(), "formatSheet");
    }

    @Override
    public void onFormatChanged(String format) {
        exportFormat = format;
        // The format sheet is closed by its tag before the quality sheet opens under its own tag.
        dismissSheet("formatSheet");
        FormatSheet sheet = new FormatSheet();
        sheet.configure(this, this, canvasBitmap());
        sheet.show(getSupportFragmentManager(), "qualitySheet");
    }

    /** Low, optimal and high (1..3) save at JPEG quality 50, 80 and 100; PNG is lossless. */
    @Override
    public void onQualityChanged(String format, int quality) {
        dismissSheet("qualitySheet");
        // The image goes into an app subfolder of the public Pictures directory, which is created
        // if missing.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DorraTra");
        dir.mkdirs();
        // Only JPG gets .jpg, and PNG and Transparent both get .png. showSaved picks its re-encode
        // format from that extension.
        File file = new File(dir, "logo_" + System.currentTimeMillis() + ("JPG".equals(exportFormat) ? ".jpg" : ".png"));
        // quality is clamped to 0..3 and used as an index, so 2 gives 80, 5 gives 100, and 0 gives
        // 50 like 1.
        saveQuality = new int[]{50, 50, 80, 100}[Math.max(0, Math.min(3, quality))];
        editorView.exportImage(file, exportFormat, saveQuality, this);
    }

    public void dismissSheet(String tag) {
        // Does nothing when no fragment has that tag or when the fragment is not a dialog.
        Fragment sheet = getSupportFragmentManager().findFragmentByTag(tag);
        if (sheet instanceof DialogFragment) {
            ((DialogFragment) sheet).dismiss();
        }
    }

    /** The canvas without the selection frame, as a saved image has it. */
    public Bitmap canvasBitmap() {
        return stickerView.drawWithoutSelection();
    }

    /** The watermark button opens the banner sheet; a purchase leaves no watermark to remove. */
    public void showWatermarkSheet() {
        BannerObleZa sheet = new BannerObleZa();
        sheet.setSheetData(this, "edit_screen_banner", this);
        sheet.show(getSupportFragmentManager(), "bannerSheet");
    }

    @Override
    public void unlockBanner() {
        // The flag is not written to storage here, so a new editor instance starts with it false.
        watermarkRemoved = true;
        binding.waterMarkButton.setVisibility(View.GONE);
    }

    /** Stamps the watermark unless removed or purchased, then shows the saving screen. */
    public void showSaved(String path) {
        if (!watermarkRemoved && !getAdConfig().isInAppPurchase()) {
            Bitmap saved = null;
            try (FileInputStream in = new FileInputStream(path)) {
                // decodeStream returns null for data it cannot decode, which skips the stamp.
                saved = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.e("UserCreateLogoActivity", "saved image unreadable: " + path, e);
            }
            if (saved != null) {
                // Decoded bitmaps are immutable by default and a Canvas needs a mutable one, hence
                // the ARGB_8888 copy.
                Bitmap stamped = saved.copy(Bitmap.Config.ARGB_8888, true);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(ContextCompat.getColor(this, R.color.saving_watermark));
                // The text size is a sixteenth of the width, 67.5 px for a 1080 px image. It is
                // right-aligned at 97% of the width with its baseline at 96% of the height, which
                // is (1047.6, 1036.8) on a 1080 by 1080 image.
                paint.setTextSize(stamped.getWidth() / 16f);
                paint.setTextAlign(Paint.Align.RIGHT);
                new Canvas(stamped).drawText(getString(R.string.app_name), stamped.getWidth() * 0.97f, stamped.getHeight() * 0.96f, paint);
                try (FileOutputStream out = new FileOutputStream(path)) {
                    // The exported file is overwritten in place. JPEG keeps saveQuality, while PNG
                    // is lossless and ignores it.
                    stamped.compress(path.endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, saveQuality, out);
                } catch (IOException e) {
                    Log.e("UserCreateLogoActivity", "watermark failed: " + path, e);
                }
            }
        }
        // The saving screen shows first; leaving it comes to My Work's saved logos, where a save asks for a rating.
        startActivities(new Intent[]{new Intent(this, MyWorkHomeScreen.class).putExtra("saveActivity", true),
                new Intent(this, SaveingScreen.class).putExtra("path", path)});
    }

    /**
     * Leaving the editor with something on the canvas keeps it as a draft: its thumbnail and a
     * layout JSON (the form "draftLog" reopens through buildTemplate). A reopened draft is replaced.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // A draft is written only when the screen is finishing, not when it is merely
        // backgrounded, and only with at least one sticker, so a canvas with just a background is
        // not kept.
        if (isFinishing() && stickerView.getStickerCount() > 0) {
            saveDraft();
        }
    }

    public void saveDraft() {
        Context app = getApplicationContext();
        // The thumbnail is written first, on the UI thread. Its folder and file name then place
        // and name the draft's image files.
        String thumbnail = DraftImageUtils.saveDraftBitmap(app, canvasBitmap());
        String json = new Gson().toJson(draftTemplate(new File(thumbnail).getParentFile(), new File(thumbnail).getName()));
        // Only an editor opened from a draft replaces a row. An id of 0 means insert without
        // deleting anything.
        int oldId = "draftLog".equals(getIntent().getStringExtra("isFromTemplateNew")) ? getIntent().getIntExtra("thumbNailPathID", 0) : 0;
        // Database work runs on its own thread, after the files above are written.
        new Thread(() -> {
            DraftDao dao = DraftDataBase.getInstance(app).draftDao();
            DraftItem old = oldId > 0 ? dao.getDraftById(oldId) : null;
            if (old != null) {
                dao.deleteDraft(old);
                // The old thumbnail is deleted unless the new save reused the same path.
                if (!old.getPath().equals(thumbnail)) {
                    new File(old.getPath()).delete();
                }
            }
            dao.insertDraft(new DraftItem(0, thumbnail, json));
        }).start();
    }

    /** The canvas as a layout: texts with their style and place, images as files beside the thumbnail. */
    public UserTemplate draftTemplate(File dir, String name) {
        UserTemplate template = new UserTemplate();
        template.background = new UserTemplate.Background();
        template.texts = new ArrayList<>();
        template.stickers = new ArrayList<>();
        Drawable background = stickerView.getBackground();
        if (background instanceof ColorDrawable) {
            // "#%08X" writes the colour as ARGB, so 0xFF336699 becomes "#FF336699", which
            // Color.parseColor in buildTemplate reads back.
            template.background.bgColor = String.format("#%08X", ((ColorDrawable) background).getColor());
        } else if (background != null) {
            // Math.max(1, ...) keeps createBitmap from rejecting a zero size, for example for a
            // view not yet laid out. Any non-colour background is rendered at the view's size to
            // <thumbnail>_bg.png.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, stickerView.getWidth()), Math.max(1, stickerView.getHeight()), Bitmap.Config.ARGB_8888);
            background.draw(new Canvas(bitmap));
            template.background.bgName = writePng(bitmap, new File(dir, name + "_bg.png"));
        }
        for (Sticker sticker : stickerView.getStickers()) {
            Matrix m = sticker.getMatrix();
            // Positions are rounded to whole pixels, and reopening a draft uses factor 1 so they
            // come back unscaled.
            int x = Math.round(sticker.getMatrixValue(m, Matrix.MTRANS_X));
            int y = Math.round(sticker.getMatrixValue(m, Matrix.MTRANS_Y));
            if (sticker instanceof TextSticker) {
                TextSticker t = (TextSticker) sticker;
                UserTemplate.Text text = new UserTemplate.Text();
                text.text = t.getText();
                text.color = String.format("#%08X", t.getTextColor());
                // Only the file name is stored; fontFile resolves it under the fonts folder.
                text.font_name = t.getFontPath() == null ? null : new File(t.getFontPath()).getName();
                text.font_size = Math.round(t.getTextSize());
                text.isBold = t.style.isBold();
                text.isItalic = t.style.isItalic();
                text.underLine = t.style.isUnderline();
                text.strikethrough = t.style.isStrikeThrough();
                text.letter_spacing = t.getLetterSpacing();
                text.line_spacing = Math.round(t.getLineSpacing());
                text.opacity = t.getTextAlpha();
                text.textScaleMatrix = sticker.getCurrentScale();
                text.textAngle = sticker.getRotation();
                text.layout_x = x;
                text.layout_y = y;
                template.texts.add(text);
            } else if (sticker instanceof DrawableSticker) {
                Drawable drawable = sticker.getDrawable();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, sticker.getWidth()), Math.max(1, sticker.getHeight()), Bitmap.Config.ARGB_8888);
                // Written at full opacity: drawableOpacity below applies the sticker's alpha once on reopening.
                drawable.setAlpha(255);
                drawable.draw(new Canvas(bitmap));
                drawable.setAlpha(sticker.getAlpha());
                UserTemplate.Sticker s = new UserTemplate.Sticker();
                // Files are numbered by the count of image stickers so far, so the first image is
                // <thumbnail>_0.png even when texts come before it.
                s.stickerName = writePng(bitmap, new File(dir, name + "_" + template.stickers.size() + ".png"));
                // The sticker's tag is stored here and handed back to StickerBitmapTarget on
                // reopening.
                s.shapeGradientPosition = sticker.getTag();
                s.drawableScaleMatrix = sticker.getCurrentScale();
                s.drawableAngle = sticker.getRotation();
                s.drawableOpacity = sticker.getAlpha();
                s.bgColor = "#00000000";
                s.layout_x = x;
                s.layout_y = y;
                template.stickers.add(s);
            }
        }
        return template;
    }

    public static String writePng(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("UserCreateLogoActivity", "draft image failed: " + file, e);
        }
        // The path is returned even if writing failed, so the layout still names the file.
        return file.getPath();
    }

    /** Layout images are named relative to the content server; a draft's are files on the device. */
    public static String layoutUrl(String name) {
        // A name starting with "/" is used as a device path as is. Any other name is prefixed with
        // BASE_URL, so "x.png" becomes BASE_URL + "x.png".
        return name.startsWith("/") ? name : RetrofitClient.BASE_URL + name;
    }

    // ---- first-run tour ----

    public SharedPreferences showCasePrefs() {
        // A private preferences file that holds only the tour's done flag.
        return getSharedPreferences("editor_show_case", MODE_PRIVATE);
    }

    public void startShowCase() {
        // Once the tour has been finished or skipped, it never shows again.
        if (showCasePrefs().getBoolean("done", false)) {
            return;
        }
        binding.showCaseLayout.setVisibility(View.VISIBLE);
        // Next asks for the following page, and showShowCasePage clamps it at the last one.
        binding.showCaseInclude.showCaseNxtBtn.setOnClickListener(v -> showShowCasePage(showCasePage + 1));
        binding.showCaseInclude.showCaseSkip.setOnClickListener(v -> finishShowCase());
        binding.showCaseInclude.showCaseGetStartBtn.setOnClickListener(v -> finishShowCase());
        showShowCasePage(0);
    }

    /** Page i shows the i-th add option's picture, text and pointer lines, and marks its dot. */
    public void showShowCasePage(int page) {
        app.ui.binding.ShowCaseBinding s = binding.showCaseInclude;
        String[] texts = getResources().getStringArray(R.array.editor_show_case_pages);
        View[] dots = {s.dot1, s.dot2, s.dot3, s.dot4, s.dot5};
        View[] icons = {s.showTemp, s.showLogo, s.showSticker, s.showText, s.showBackground};
        // Each page has its own group of pointer lines, from one line on the first page to three
        // on the last.
        View[][] lines = {{s.line1}, {s.line2}, {s.line3, s.line33}, {s.line4, s.line44}, {s.line5, s.line55, s.line6}};
        // Clamping keeps indexes valid, so a request for page 7 shows page 4.
        showCasePage = Math.min(page, dots.length - 1);
        s.showCaseDiscription.setText(texts[showCasePage]);
        for (int i = 0; i < dots.length; i++) {
            dots[i].setBackgroundResource(i == showCasePage ? R.drawable.home_create_icon : R.drawable.home_nav_icon);
            icons[i].setVisibility(i == showCasePage ? View.VISIBLE : View.GONE);
            for (View line : lines[i]) {
                line.setVisibility(i == showCasePage ? View.VISIBLE : View.GONE);
            }
        }
        // The last page swaps the next button for the get-started button.
        boolean last = showCasePage == dots.length - 1;
        s.showCaseNxtBtn.setVisibility(last ? View.GONE : View.VISIBLE);
        s.showCaseGetStartBtn.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    public void finishShowCase() {
        binding.showCaseLayout.setVisibility(View.GONE);
        // apply writes the flag asynchronously, while the layout is hidden at once.
        showCasePrefs().edit().putBoolean("done", true).apply();
    }
}
