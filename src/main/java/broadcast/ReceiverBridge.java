/*
 * BroadcastReceiver that forwards every broadcast it receives, with its context and intent, to the
 * owning BroadcastObserver's onReceived.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReceiverBridge extends BroadcastReceiver {

    public final BroadcastObserver owner;

    public ReceiverBridge(BroadcastObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        owner.onReceived(context, intent);
    }
}
