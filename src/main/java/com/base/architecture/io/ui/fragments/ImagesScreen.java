/*
 * Fragment bound to the images-screen layout through a RecyclerBinding and MainViewModel,
 * reporting ImagesScreen as its screen name.
 */
package com.base.architecture.io.ui.fragments;

import android.os.Bundle;
import android.view.View;

import app.di.BaseFragment;
import app.binding.RecyclerBinding;

import com.base.architecture.io.R;
import com.base.architecture.io.datalayer.main_data.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ImagesScreen extends BaseFragment<RecyclerBinding, MainViewModel> {

    @Override
    public int getLayoutId() { return R.layout.fragment_images_screen; }

    @Override
    public String getScreenName() { return "ImagesScreen"; }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws if the view is null, in line with the Kotlin non-null parameter contract, before
        // the base-class setup runs.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerBinding binding = (RecyclerBinding) this.getViewDataBinding();
        this.getContext();
    }
}
