/*
 * Yields the host activity's default ViewModelProvider.Factory each time invoke runs. Nothing is
 * cached between calls.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Lambda: VM factory
public final class DefaultFactoryLookupAlt extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    private final ComponentActivity host;
    public DefaultFactoryLookupAlt(ComponentActivity h) {
        super(0);
        this.host = h;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory f = host.getDefaultViewModelProviderFactory();
        // A null factory from the host throws here instead of being passed on.
        Intrinsics.checkNotNullExpressionValue(f, "defaultViewModelProviderFactory");
        return f;
    }
}
