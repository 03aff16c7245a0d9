/*
 * Supplies CreationExtras for a lazily created ViewModel. It tries an optional caller-supplied
 * initializer first. When that is absent or returns null, it falls back to the activity's default
 * creation extras.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Lambda: creation extras fallback
public final class CreationExtrasLookup extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    private final ComponentActivity activity;
    private final Function0<CreationExtras> initializer;

    /**
     * super(0) declares a function with no arguments. init may be null.
     */
    public CreationExtrasLookup(Function0<CreationExtras> init, ComponentActivity ctx) {
        super(0);
        this.initializer = init;
        this.activity = ctx;
    }

    @Override
    public final CreationExtras invoke() {
        Function0<CreationExtras> init = this.initializer;
        // An initializer that exists but yields null still falls through to the activity default,
        // so invoke never returns null.
        if (init != null) {
            CreationExtras result = init.invoke();
            if (result != null) return result;
        }
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
}
