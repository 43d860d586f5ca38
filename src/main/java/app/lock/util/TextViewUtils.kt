@file:JvmName("TextViewUtils")

package app.lock.util

import android.view.View

/** A view made clickable and handed back for chaining (Java: TextViewUtils.prepareClickable). */
@JvmName("prepareClickable")
fun <T : View> T.makeClickable(): T {
    isClickable = true
    return this
}
