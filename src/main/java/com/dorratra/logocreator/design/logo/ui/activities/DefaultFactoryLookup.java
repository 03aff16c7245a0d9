/*
 * A function with no arguments that returns the activity's default ViewModelProvider.Factory. The
 * factory is read on each invoke rather than captured at construction.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Lambda: activity default factory
public final class DefaultFactoryLookup extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    private final ComponentActivity activity;

    public DefaultFactoryLookup(ComponentActivity ctx) {
        super(0);
        this.activity = ctx;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        // If the activity returns null, this fails with an exception, so callers always receive a
        // factory.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
