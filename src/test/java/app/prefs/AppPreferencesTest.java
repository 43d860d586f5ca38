/*
 * Writes the pattern key, PIN key, password type and language with one AppPreferences and reads
 * them back with a new one, so each value must come from stored preferences and not from the
 * writing instance. Each default passed to a getter differs from the stored value, so a match
 * cannot come from the default.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void keepsTheLockKeysTypeAndLanguageAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences stored = new AppPreferences(context);
        stored.setPatternKey(context, "1236");
        stored.setPinKey(context, "4321");
        stored.setPasswordType(context, "pin");
        stored.setLanguage("fr", context);

        AppPreferences read = new AppPreferences(context);
        assertEquals("1236", read.getPatternKey(context, ""));
        assertEquals("4321", read.getPinKey(context, ""));
        assertEquals("pin", read.getPasswordType(context, "pattern"));
        assertEquals("fr", read.getLanguage());
    }
}
