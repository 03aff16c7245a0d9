package sticker;

/**
 * States for the current state of a data source.
 *
 */
public enum LoadState {
    IDLE, LOADING, ERROR, COMPLETE;

    /**
     * Returns a new array on each call, in declaration order.
     */
    public static LoadState[] allStates(){
        return new LoadState[]{IDLE, LOADING, ERROR, COMPLETE};
    }
}
