/*
 * Returns the host activity's ViewModelStore on every invoke without caching it. A null store is
 * rejected by the check.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Lambda: VM store
public final class ViewModelStoreLookupAlt extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    private final ComponentActivity host;
    public ViewModelStoreLookupAlt(ComponentActivity h) {
        super(0);
        this.host = h;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore s = host.getViewModelStore();
        // A null store stops here with an exception.
        Intrinsics.checkNotNullExpressionValue(s, "viewModelStore");
        return s;
    }
}
