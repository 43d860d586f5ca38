/*
 * Runs the PIN-lock jobs against the PIN seeded in storedPin, mirroring the pattern tests: the
 * settings flow that checks the old PIN before taking a new one twice, the switch to a pattern
 * drawn twice, and the security-answer reset that ends by starting MainActivity. Results are read
 * back from AppPreferences and the nav destination.
 */
package com.base.architecture.io.jobs;

import static com.base.architecture.io.jobs.SetupJobsTest.current;
import static com.base.architecture.io.jobs.SetupJobsTest.draw;
import static com.base.architecture.io.jobs.SetupJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.base.architecture.io.R;
import com.base.architecture.io.ui.activity.AuthencationActivity;
import com.base.architecture.io.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.ForgotDialog;
import app.dialogs.PasswordTypeDialog;
import app.prefs.AppPreferences;

/** Changing the PIN or switching to a pattern from the settings and recovering a forgotten one with the security answer. */
@RunWith(RobolectricTestRunner.class)
public class PinJobsTest extends JobsTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(app);

    @Before
    public void storedPin() {
        // Only the PIN and its type are stored; unlike the pattern tests, setFirstTimeCome is not
        // called here.
        prefs.setPinKey(app, "1234");
        prefs.setPinSet(app, true);
        prefs.setPasswordType(app, "pin");
    }

    @Test
    public void theOldPinThenTheNewOneTwiceStoresTheNewPin() throws Exception {
        startMain();
        tap(view("settingBtn"));
        tap(view("changePassword"));
        assertEquals(R.id.confirmPinFragment, destination());

        type(screen(), "9999"); // a wrong old PIN changes nothing
        assertEquals("1234", prefs.getPinKey(app, ""));
        // The right old PIN opens the next step; the two entries after it set and confirm 5678.
        type(screen(), "1234");
        type(screen(), "5678");
        type(screen(), "5678");
        assertEquals("5678", prefs.getPinKey(app, ""));
        assertEquals(R.id.settingScreenFragment, destination());
    }

    @Test
    public void switchingToPatternCreatesAPatternDrawnTwiceAndReturnsToTheSettings() throws Exception {
        startMain();
        tap(view("settingBtn"));
        tap(view("chosePasswordtType"));
        PasswordTypeDialog types = (PasswordTypeDialog) ShadowDialog.getLatestDialog();
        tap(types.binding.titleView); // pattern
        tap(types.binding.timeView);
        // Choosing pattern and confirming with timeView leads to loginFragmentPin, where the new
        // pattern is drawn.
        assertEquals(R.id.loginFragmentPin, destination());

        draw(screen(), 0, 4, 8, 5);
        draw(screen(), 0, 4, 8, 5);
        // Extra idling lets the save and the return to settings finish before the checks.
        idle(1500);
        // Dots 0, 4, 8, 5, each plus one, give "1596".
        assertEquals("1596", prefs.getPatternKey(app, ""));
        assertEquals("pattern", prefs.getPasswordType(app, ""));
        assertEquals(R.id.settingScreenFragment, destination());
    }

    @Test
    public void theSecurityAnswerLetsTheUserSetANewPin() throws Exception {
        prefs.setSecurityQue(app, 2);
        prefs.setSecurityQueAns(app, "Rex");
        AuthencationActivity auth = Robolectric.buildActivity(AuthencationActivity.class).setup().get();
        idle(500);
        // A stored pin type makes the lock screen open on PIN entry.
        assertEquals(R.id.confirmPinFragment1, SetupJobsTest.destination(auth));
        Fragment pinScreen = current(auth);

        // summaryText opens the forgot dialog, which asks security question 2, the one stored
        // above.
        tap(view(pinScreen, "summaryText"));
        ForgotDialog forgot = (ForgotDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.security_question_2), forgot.binding.labelText.getText().toString());
        forgot.binding.inputField.setText("Rex");
        // valueText submits the answer; matching "Rex" lets the same screen take a new PIN twice,
        // after which MainActivity starts.
        tap(forgot.binding.valueText);

        type(pinScreen, "5678");
        type(pinScreen, "5678");
        assertEquals("5678", prefs.getPinKey(app, ""));
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
