/*
 * Receives values one at a time, either directly or through a suspending call.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ValueCollector {
    void accept(Object value);

    Object acceptSuspend(Object value, Continuation<? super Unit> completion);
}
