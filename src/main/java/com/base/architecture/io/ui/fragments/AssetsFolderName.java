package com.base.architecture.io.ui.fragments;

import functions.Action;

import internal.LambdaBase;

/**
 * Module name checked against the installed modules before the theme grid is built.
 */
public final class AssetsFolderName extends LambdaBase implements Action {
    public static final AssetsFolderName INSTANCE = new AssetsFolderName();

    public AssetsFolderName() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "assets";
    }
}
