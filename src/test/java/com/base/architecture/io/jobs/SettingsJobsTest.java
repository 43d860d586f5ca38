/*
 * Drives the settings screen reached from Home and checks what each action stores in
 * AppPreferences: the toggles and tries limit, the security question and its answer, and the app
 * language, which also changes the process locale. openSettings gives every test the same start,
 * and restoreLocale undoes the language change afterwards.
 */
package com.base.architecture.io.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.hardware.biometrics.BiometricManager;
import android.widget.EditText;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.architecture.io.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import app.prefs.AppPreferences;

/** Settings jobs, each from Home's settings button as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends JobsTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(app);

    /**
     * Captured when the test instance is built, before any test changes the process default.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale); // the language job sets the process's default
    }

    /**
     * Checks the app starts on Home and lands on the settings screen, so each test begins from the
     * same place.
     */
    private void openSettings() throws InterruptedException {
        startMain();
        assertEquals(R.id.homeFragment, destination());
        tap(view("settingBtn"));
        assertEquals(R.id.settingScreenFragment, destination());
    }

    @Test
    public void eachToggleStoresItsSetting() throws Exception {
        openSettings();
        // Each toggle check reads the current value with the same default used in its assertion,
        // then expects the tap to flip it, so it holds whether the flag starts on or off.
        boolean newApps = prefs.getNewAppKey(app, true);
        tap(view("lockNewApp"));
        assertEquals(!newApps, prefs.getNewAppKey(app, true));

        boolean systemUi = prefs.getSystemFlag(app, false);
        tap(view("systemUi"));
        assertEquals(!systemUi, prefs.getSystemFlag(app, false));

        BiometricManager biometrics = app.getSystemService(BiometricManager.class); // an enrolled strong sensor
        ShadowBiometricManager sensor = Shadow.extract(biometrics);
        // The sensor is set up before the taps; the first tap turns fingerprint unlock on and the
        // second turns it off.
        sensor.setCanAuthenticate(true);
        sensor.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        tap(view("fingureUnlock"));
        assertTrue(prefs.getFingerPrintEnabled(app, false));
        tap(view("fingureUnlock"));
        assertFalse(prefs.getFingerPrintEnabled(app, false));

        tap(view("unlockLimit"));
        // radio5 in the dialog that unlockLimit opens sets five tries; 3 is only the getter's
        // default.
        tap(view(dialog(), "radio5"));
        assertEquals(5, prefs.getMaxTries(app, 3));
    }

    @Test
    public void aChosenQuestionAndItsAnswerAreStored() throws Exception {
        openSettings();
        tap(view("securityQuestion"));
        assertEquals(R.id.enableDisableProtectionsFragment, destination());

        tap(view("qes3"));
        EditText answer = view("answerInput");
        // The answer has surrounding spaces and the stored one is trimmed: "  Rex the dog " is
        // kept as "Rex the dog".
        answer.setText("  Rex the dog ");
        tap(view("saveQuestion"));
        assertEquals(3, (int) prefs.getSecurityQue(app, 0));
        assertEquals("Rex the dog", prefs.getSecurityQueAns(app, ""));
    }

    @Test
    public void theAppliedLanguageIsStoredAndSetsTheLocale() throws Exception {
        openSettings();
        tap(view("selectLanguage"));
        assertEquals(R.id.languageFragment2, destination());

        RecyclerView list = view("recyclerView");
        // The language list has 23 entries; position 1 is tapped, then titleView applies the
        // choice.
        assertEquals(23, list.getAdapter().getItemCount());
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        tap(view("titleView"));
        String chosen = prefs.getLanguage();
        assertNotEquals("en", chosen);
        // Applying sets the process default locale to the stored language, which is why
        // restoreLocale runs after each test.
        assertEquals(chosen, Locale.getDefault().getLanguage());
        assertEquals(R.id.settingScreenFragment, destination());
        assertEquals("ar", chosen);
        assertEquals("اللغة", ((TextView) view("selectLanguage")).getText().toString()); // the settings now read in Arabic
    }
}
