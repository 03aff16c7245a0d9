package app.search;

public interface ItemCallback {

    /**
     * a tapped template: its position and id, the row's category tag, its image path, the row
     * position and the free/pro boundary
     */
    void onProgress(int position, int templateId, String categoryTag, String path, int rowPosition, int freeThreshold);

}
