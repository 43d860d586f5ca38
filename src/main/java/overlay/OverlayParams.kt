package overlay

import android.graphics.PixelFormat
import android.view.Gravity
import android.view.WindowManager

/** Window parameters of the prompt offering to lock a newly installed app. */
object OverlayParams {
    fun createDialogParams(): WindowManager.LayoutParams =
        WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
            OverlayLayout.overlayType(),
            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.CENTER
            dimAmount = 0.6f
        }
}
