package listeners;

/** A font row tapped: the font file's path and the row. */
public interface FontListener {
    void onFontSelected(String path, int position);
}
