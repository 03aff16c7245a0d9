/*
 * A function with no arguments that returns the activity's ViewModelStore. The store is read each
 * time invoke runs, and a null store fails the check instead of being returned.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Lambda: activity view model store
public final class ViewModelStoreLookup extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    private final ComponentActivity activity;

    public ViewModelStoreLookup(ComponentActivity ctx) {
        super(0);
        this.activity = ctx;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = activity.getViewModelStore();
        // Throws rather than handing a null store to the caller.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
