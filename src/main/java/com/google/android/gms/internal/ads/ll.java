/*
 * A6 turns an IBinder into an ml: null gives null, a local ml found under the given descriptor is
 * returned directly, and any other binder is wrapped in a new kl.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ll extends il implements ml {
    public static ml A6(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
        if (queryLocalInterface instanceof ml) {
            return (ml) queryLocalInterface;
        }
        return new kl(binder);
    }

    protected ll() {
        super(null);
    }
}
