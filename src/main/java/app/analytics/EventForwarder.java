/*
 * Passes every event and its bundle on to the wrapped logger's d method, with the fixed first
 * argument "clx".
 */
package app.analytics;

import android.os.Bundle;

public class EventForwarder implements AnalyticsEventLogger {

    public final ma.a_2 logger;

    public EventForwarder(ma.a_2 logger) {
        this.logger = logger;
    }

    @Override
    public void logEvent(String event, Bundle bundle) {
        logger.d("clx", event, bundle);
    }
}
