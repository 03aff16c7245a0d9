/*
 * Base for an observer that owns one broadcast receiver, registered on demand with the stored
 * context and filter. The receiver, a ReceiverBridge, forwards each broadcast to the subclass's
 * onReceived, which can push a state to every Resolver in listeners through notifyListeners.
 * updateRegistration registers while the observer is active or has listeners and unregisters once
 * neither holds; setActive changes the flag and then re-evaluates.
 */
package broadcast;

import dispatch.ReceiverScheduler;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import util.AppContexts;

import java.util.HashSet;
import java.util.Set;

public abstract class BroadcastObserver<StateT> {

    public final Context context;

    public final IntentFilter filter;

    public final ReceiverScheduler dispatcher;

    /**
     * Changes here take effect on registration only when updateRegistration runs afterwards.
     */
    public final Set<Resolver<StateT>> listeners = new HashSet<>();

    /**
     * Non-null exactly while a receiver is registered.
     */
    public ReceiverBridge receiver = null;

    public volatile boolean active = false;

    public BroadcastObserver(ReceiverScheduler dispatcher, IntentFilter filter, Context context) {

        this.dispatcher = dispatcher;

        this.filter = filter;

        this.context = AppContexts.applicationContext(context);
    }

    public abstract void onReceived(Context context, Intent intent);

    // Keeps the receiver registered while active or observed, unregistered otherwise.
    public final void updateRegistration() {

        if ((active || !listeners.isEmpty()) && receiver == null) {

            receiver = new ReceiverBridge(this);

            context.registerReceiver(receiver, filter);
        }

        // Mutually exclusive with the branch above, so one call either registers, unregisters or
        // does nothing.
        if (!active && listeners.isEmpty() && receiver != null) {

            context.unregisterReceiver(receiver);

            receiver = null;
        }
    }

    public final synchronized void setActive(boolean active) {

        this.active = active;

        updateRegistration();
    }

    public final synchronized void notifyListeners(StateT state) {

        // Iterates a copy so a listener that adds or removes listeners during its callback does
        // not disturb the loop.
        Set<Resolver<StateT>> snapshot = new HashSet<>(listeners);

        for (Resolver<StateT> listener : snapshot) {
            listener.onStateChanged(state);
        }
    }

    public final boolean isRegistered() {
        synchronized (this) {
            return receiver != null;
        }
    }
}
