/*
 * Zero-argument supplier that always returns "assets". HomeFragment wraps the shared INSTANCE in a
 * Kotlin lazy, and ThemeClickAction looks that name up among installed split modules.
 */
package com.base.architecture.io.ui.fragments;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssetsPathSupplier extends Lambda implements Function0 {
    public static final AssetsPathSupplier INSTANCE = new AssetsPathSupplier();

    @Override
    public final String invoke() {
        return "assets";
    }

    public AssetsPathSupplier() {
        super(0);
    }
}
