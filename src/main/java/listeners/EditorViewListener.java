package listeners;

import android.view.MotionEvent;

import sticker.Sticker;

/** What UserEditorView reports to the editor screen. */
public interface EditorViewListener {
    void onImageSaved(String path);

    void onTouch(MotionEvent event);

    void onStickerSelected(Sticker sticker);

    void onCleared();
}
