package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockTypeTest {

    @Test
    public void theLockTypeReadBackIsTheOneTheSetUpScreenWroteLast() {
        Context context = RuntimeEnvironment.getApplication();
        // PIN set-up (confirmPinFragment) stores the PIN, marks it set and records the type.
        AppPreferences pinSetUp = new AppPreferences(context);
        pinSetUp.setPinKey(context, "4321");
        pinSetUp.setPinSet(context, true);
        pinSetUp.setPasswordType(context, "pin");
        // The app's unlock screen (AuthencationActivity) and the Settings overlay read it back.
        AppPreferences read = new AppPreferences(context);
        assertEquals("pin", read.getLockType(context, ""));
        assertEquals("pin", read.getPasscodeType(context, "pattern"));
        assertTrue(read.isPinEnabled(context, false));

        // Pattern set-up (confirmPatternFragment) then switches the lock to a pattern.
        AppPreferences patternSetUp = new AppPreferences(context);
        patternSetUp.setPatternKey(context, "1235789");
        patternSetUp.setPatternSet(context, true);
        patternSetUp.setLockType(context, "pattern");
        read = new AppPreferences(context);
        assertEquals("pattern", read.getLockType(context, ""));
        assertEquals("pattern", read.getPasswordType(context, "pin"));
        assertTrue(read.isPatternEnabled(context, false));
    }
}
