package draft.action;

/**
 * Callbacks for the edit, duplicate and delete actions on a draft.
 */
public interface ImageActionListener {
    void onDuplicate();
    void onDelete();

    void edit();
}
