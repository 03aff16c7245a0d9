package app.search;

public interface ItemCallback {

    /**
     * reports progress for one item, with its path, category and dimensions
     */
    void onProgress(int position,int progress, String path, String category, int width, int height);

}
