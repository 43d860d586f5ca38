package com.base.architecture.io.anchors.model_classes

import android.graphics.drawable.Drawable

/** One row of the app lists: an installed launcher app, or a section header; type orders the rows. */
data class AppNameIcon(
    val appName: String?,
    val packageName: String,
    val appIcon: Drawable,
    val isSystemApp: Boolean,
    val type: Int,
) {
    val sortPriority get() = type
}
