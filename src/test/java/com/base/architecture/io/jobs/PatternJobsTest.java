/*
 * Runs the pattern-lock jobs against the preferences seeded in storedPattern: changing the pattern
 * from settings, switching the lock type to PIN, and resetting a forgotten pattern with the
 * security answer. Gestures and keypad input go through SetupJobsTest's draw and type, taps
 * through tap, and each test reads the result back from AppPreferences and the current
 * destination.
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

/** Changing the pattern or the lock type from the settings and recovering a forgotten pattern. */
@RunWith(RobolectricTestRunner.class)
public class PatternJobsTest extends JobsTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(app);

    @Before
    public void storedPattern() {
        // Stored keys are the drawn dots plus one, in order, so "1235" is dots 0, 1, 2, 4.
        prefs.setPatternKey(app, "1235");
        prefs.setPatternSet(app, true);
        prefs.setPasswordType(app, "pattern");
        prefs.setFirstTimeCome(app, true); // set-up done
    }

    @Test
    public void theOldPatternThenTheNewOneTwiceStoresTheNewPattern() throws Exception {
        startMain();
        tap(view("settingBtn"));
        tap(view("changePassword"));
        assertEquals(R.id.confirmPinSetting, destination());

        draw(screen(), 0, 3, 6, 7); // a wrong old pattern changes nothing
        assertEquals("1235", prefs.getPatternKey(app, ""));
        // Dots 0, 1, 2, 4 are the stored "1235", so this passes the old-pattern check; the two
        // draws after it set and confirm the new pattern.
        draw(screen(), 0, 1, 2, 4);
        draw(screen(), 0, 3, 6, 7, 8);
        draw(screen(), 0, 3, 6, 7, 8);
        // Dots 0, 3, 6, 7, 8, each plus one, give "14789".
        assertEquals("14789", prefs.getPatternKey(app, ""));
        assertEquals(R.id.settingScreenFragment, destination());
    }

    @Test
    public void switchingToPinCreatesAPinTypedTwiceAndMakesItTheLockType() throws Exception {
        startMain();
        tap(view("settingBtn"));
        tap(view("chosePasswordtType"));
        PasswordTypeDialog types = (PasswordTypeDialog) ShadowDialog.getLatestDialog();
        tap(types.binding.subtitleView); // PIN
        // timeView confirms the chosen type and leads to the PIN creation screen.
        tap(types.binding.timeView);
        assertEquals(R.id.confirmPinFragment, destination());

        Fragment pinScreen = screen();
        type(pinScreen, "2468");
        type(pinScreen, "2468");
        // Typing the same PIN twice stores it and switches the lock type to pin.
        assertEquals("2468", prefs.getPinKey(app, ""));
        assertEquals("pin", prefs.getPasswordType(app, ""));
        assertEquals(R.id.homeFragment, destination());
    }

    @Test
    public void theSecurityAnswerLetsTheUserDrawANewPattern() throws Exception {
        prefs.setSecurityQue(app, 2);
        prefs.setSecurityQueAns(app, "Rex");
        AuthencationActivity auth = Robolectric.buildActivity(AuthencationActivity.class).setup().get();
        idle(500);
        // With pattern stored as the lock type, the lock screen opens on the pattern login.
        assertEquals(R.id.loginFragmentPattern, SetupJobsTest.destination(auth));
        Fragment patternScreen = current(auth);

        tap(view(patternScreen, "forgetpassword"));
        ForgotDialog forgot = (ForgotDialog) ShadowDialog.getLatestDialog();
        // In this flow the dialog's label is the e-mail answer string, not the question text.
        assertEquals(app.getString(R.string.send_me_answer_by_email), forgot.binding.labelText.getText().toString());
        forgot.binding.inputField.setText("Rex");
        // The matching answer, "Rex" as stored, lets the pattern screen take a new pattern.
        tap(forgot.binding.valueText);

        draw(patternScreen, 2, 4, 6, 7);
        draw(patternScreen, 2, 4, 6, 7);
        // Dots 2, 4, 6, 7, each plus one, give "3578"; after the second draw the app moves on to
        // MainActivity.
        assertEquals("3578", prefs.getPatternKey(app, ""));
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
