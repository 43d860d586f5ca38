/*
 * Builds the window parameters of the full lock overlay and picks the window type, which
 * OverlayParams also uses.
 */
package overlay

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager

/** Window parameters of the lock overlay that covers a locked app. */
object OverlayLayout {
    /**
     * width and height pass through unchanged and context is unused; TOP|START gravity makes any
     * x/y offsets count from the top-left corner.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createOverlayParams(width: Int, height: Int, context: Context): WindowManager.LayoutParams =
        WindowManager.LayoutParams(
            width, height, overlayType(),
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_FULLSCREEN,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP or Gravity.START }

    /**
     * From Android O on, apps may add overlay windows only as TYPE_APPLICATION_OVERLAY; older
     * versions get TYPE_PHONE.
     */
    @Suppress("DEPRECATION")
    fun overlayType(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE
}
