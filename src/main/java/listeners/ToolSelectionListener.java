package listeners;

/** A text or logo tool tapped in a tool row: its title and its type. */
public interface ToolSelectionListener {
    void onToolSelected(String title, String type);
}
