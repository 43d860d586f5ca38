package app.lock.util

import android.view.View
import androidx.fragment.app.Fragment

/** Call forms of the view extensions in FileShareUtilsKt.kt that take the view as an argument. */
object ViewUtils {
    @JvmStatic fun showView(view: View) = view.showView()
    @JvmStatic fun hideView(view: View) = view.hideView()
    @JvmStatic fun goneView(view: View) = view.goneView()
    @JvmStatic fun makeVisible(view: View) = view.makeVisible()
    @JvmStatic fun makeInvisible(view: View) = view.makeInvisible()
    @JvmStatic fun isSameDestination(fragment: Fragment, other: Fragment) = fragment.isSameDestination(other)
}
