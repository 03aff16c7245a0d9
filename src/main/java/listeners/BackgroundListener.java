package listeners;

/** The background panel's choices: no background, import from the gallery, or a server image. */
public interface BackgroundListener {
    void onEmptyClick();

    void onImportClick();

    void onImageSelected(String url, String path);
}
