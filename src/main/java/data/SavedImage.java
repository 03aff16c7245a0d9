package data;

/**
 * A logo image saved to the My Work folder, listed by the saved tab.
 */
public class SavedImage {
    private final String savedImageUrl;
    private final boolean flag;

    public SavedImage(String savedImageUrl, boolean flag) {
        this.savedImageUrl = savedImageUrl;
        this.flag = flag;
    }

    public String getSavedImageUrl() {
        return savedImageUrl;
    }
}
