/*
 * Supplies the constant folder name "assets" as a reusable no-argument Kotlin function, which
 * serves as the initializer of a lazy value.
 */
package com.base.architecture.io.ui.fragments;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AssetsFolderName extends Lambda implements Function0 {
    public static final AssetsFolderName INSTANCE = new AssetsFolderName();

    public AssetsFolderName() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "assets";
    }
}
