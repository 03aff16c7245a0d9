package listeners;

/** A colour picked from a palette row or from the colour picker dialog. */
public interface ColorSelectionListener {
    void onColorSelected(int color);
}
