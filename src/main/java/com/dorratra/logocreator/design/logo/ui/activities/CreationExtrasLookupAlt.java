/*
 * Returns CreationExtras on demand. A non-null extrasFactory result wins. Otherwise the host
 * activity's default extras are returned.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Lambda: CreationExtras
public final class CreationExtrasLookupAlt extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    private final ComponentActivity host;
    private final Function0<CreationExtras> extrasFactory;
    /**
     * p1 may be null. The host is kept so the default can be read lazily at invoke time.
     */
    public CreationExtrasLookupAlt(Function0<CreationExtras> p1, ComponentActivity h) {
        super(0);
        this.extrasFactory = p1;
        this.host = h;
    }

    @Override
    public final CreationExtras invoke() {
        Function0<CreationExtras> p = this.extrasFactory;
        if (p != null) {
            CreationExtras result = p.invoke();
            // A null result from the factory is not returned; the code falls through to the host's
            // defaults.
            if (result != null) return result;
        }
        CreationExtras def = host.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(def, "this.defaultViewModelCreationExtras");
        return def;
    }
}
