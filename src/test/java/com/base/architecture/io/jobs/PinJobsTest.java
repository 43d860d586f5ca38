package com.base.architecture.io.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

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
import app.prefs.AppPreferences;

/** Changing the PIN from the settings (J32) and recovering a forgotten one with the security answer (J36). */
@RunWith(RobolectricTestRunner.class)
public class PinJobsTest extends JobsTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(app);

    @Before
    public void storedPin() {
        prefs.setPinKey(app, "1234");
        prefs.setPinSet(app, true);
        prefs.setPasswordType(app, "pin");
    }

    /** Types a PIN on the keypad of the PIN screen shown: each key appends its own label. */
    static void type(Fragment pinScreen, String pin) throws Exception {
        for (char digit : pin.toCharArray()) {
            for (int i = 1; i <= 11; i++) {
                TextView key = view(pinScreen, "hintText" + i);
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    tap(key);
                    break;
                }
            }
        }
        idle(1500);
    }

    @Test
    public void j32_theOldPinThenTheNewOneTwiceStoresTheNewPin() throws Exception {
        startMain();
        tap(view("settingBtn"));
        tap(view("changePassword"));
        assertEquals(R.id.confirmPinFragment, destination());

        type(screen(), "9999"); // a wrong old PIN changes nothing
        assertEquals("1234", prefs.getPinKey(app, ""));
        type(screen(), "1234");
        type(screen(), "5678");
        type(screen(), "5678");
        assertEquals("5678", prefs.getPinKey(app, ""));
        assertEquals(R.id.settingScreenFragment, destination());
    }

    @Test
    public void j36_theSecurityAnswerLetsTheUserSetANewPin() throws Exception {
        prefs.setSecurityQue(app, 2);
        prefs.setSecurityQueAns(app, "Rex");
        AuthencationActivity auth = Robolectric.buildActivity(AuthencationActivity.class).setup().get();
        idle(500);
        NavHostFragment host = (NavHostFragment) auth.getSupportFragmentManager().findFragmentById(R.id.lock_nav_host);
        assertEquals(R.id.confirmPinFragment1, host.getNavController().getCurrentDestination().getId());
        Fragment pinScreen = host.getChildFragmentManager().getPrimaryNavigationFragment();

        tap(view(pinScreen, "summaryText"));
        ForgotDialog forgot = (ForgotDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.security_question_2), forgot.binding.labelText.getText().toString());
        forgot.binding.inputField.setText("Rex");
        tap(forgot.binding.valueText);

        type(pinScreen, "5678");
        type(pinScreen, "5678");
        assertEquals("5678", prefs.getPinKey(app, ""));
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
