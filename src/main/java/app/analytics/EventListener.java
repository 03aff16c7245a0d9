package app.analytics;

import android.os.Bundle;

/**
 * Callback for named events whose parameters arrive as a Bundle.
 */
public interface EventListener {
    /**
     * Receives an event.
     *
     * @param action     The name of the event.
     * @param parameters The parameters associated with the event.
     */
    void onEvent(String action, Bundle parameters);
}
