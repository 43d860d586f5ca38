package com.base.architecture.io.ui.fragments

import app.gallery.model.VideoModelVault

class FilesLoadCoroutine(private val fragment: vaultVideoFragment, private val list:List<VideoModelVault>, private val selected:Boolean) {
    /**
     * Wraps applySelectionStatic so it can be called from a coroutine.
     */
    suspend fun createAndInvoke() {
        fragment.applySelection(list, selected)
    }
}
