/*
 * Drives ForgotDialog on a Robolectric activity with a question and the answer read back through
 * AppPreferences, by typing into its input field and clicking its value text. The first test
 * checks that only the exact stored answer calls the show callback and closes the dialog. The
 * second checks that with no answer stored nothing gets through.
 */
package app.dialogs

import android.app.Activity
import app.prefs.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgotDialogTest {

    @Test
    fun letsTheUserInOnlyWithTheStoredAnswer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val prefs = AppPreferences(activity)
        prefs.setSecurityQueAns(activity, "Rex")
        // Counts callback calls, so a second acceptance would show as 2 instead of passing
        // unnoticed.
        var letIn = 0
        // As confirmPinFragment does: the question text and the stored answer read from AppPreferences
        val dialog = ForgotDialog(activity, "Your first pet?", prefs.getSecurityQueAns(activity, "").toString())
        dialog.show { letIn++ }
        assertEquals("Your first pet?", dialog.binding.labelText.text.toString())

        // A lower-case first letter, a trailing space and an empty input are each refused, so the
        // match is exact and untrimmed.
        for (wrong in listOf("rex", "Rex ", "")) {
            dialog.binding.inputField.setText(wrong)
            dialog.binding.valueText.performClick()
        }
        assertEquals(0, letIn)
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.binding.inputField.error)

        dialog.binding.inputField.setText("Rex")
        dialog.binding.valueText.performClick()
        assertEquals(1, letIn)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun withNoStoredAnswerNobodyIsLetIn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var letIn = false
        val dialog = ForgotDialog(activity, "Your first pet?", AppPreferences(activity).getSecurityQueAns(activity, "").toString())
        dialog.show { letIn = true }
        // With nothing stored, even an empty input does not call the callback.
        dialog.binding.inputField.setText("")
        dialog.binding.valueText.performClick()
        assertFalse(letIn)
    }
}
