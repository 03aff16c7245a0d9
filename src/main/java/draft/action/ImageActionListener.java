package draft.action;

/**
 * Callbacks for the share, delete and edit actions on an image.
 */
public interface ImageActionListener {
    void share();
    void delete();

    void edit();
}
