/*
 * Kotlin-style one-argument function object whose body only null-checks its MainActivity argument
 * and does nothing more; callers share the single static instance.
 */
package com.base.architecture.io.ui.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HandleActivityCallback extends Lambda implements Function1 {
    public static final HandleActivityCallback instance = new HandleActivityCallback();

    public HandleActivityCallback() {
        super(1);
    }

    public final void handleActivity(MainActivity it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object activity) {
        // The cast throws ClassCastException for anything other than a MainActivity, and the call
        // always returns Unit.
        this.handleActivity((MainActivity) activity);
        return Unit.INSTANCE;
    }
}
