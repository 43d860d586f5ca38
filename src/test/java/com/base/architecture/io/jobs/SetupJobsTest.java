/*
 * Tests the first-run flows and holds the gesture helpers the other job tests share: host, current
 * and destination read AuthencationActivity's navigation, draw and type feed touch and keypad
 * input into a screen, and settle then advances the main looper so the app can react. Each test
 * builds the activity fresh, enters a pattern or PIN twice or jumps by a navigation action to a
 * later set-up step, then checks the stored preferences and the next destination; one walks the
 * onboarding language list and intro pages to the start of AuthencationActivity.
 */
package com.base.architecture.io.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.hardware.biometrics.BiometricManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.base.architecture.io.R;
import com.base.architecture.io.ui.activity.AuthencationActivity;
import com.base.architecture.io.ui.activity.onboardingscreen.OnBoardingActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.AppPreferences;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/** The first-run jobs: onboarding, then the set-up in AuthencationActivity. */
@RunWith(RobolectricTestRunner.class)
public class SetupJobsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(app);

    /**
     * Finds the nav host of AuthencationActivity's lock graph; current and destination read the
     * shown fragment and its id from it.
     */
    static NavHostFragment host(AuthencationActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.lock_nav_host);
    }

    public static Fragment current(AuthencationActivity activity) {
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static int destination(AuthencationActivity activity) {
        return host(activity).getNavController().getCurrentDestination().getId();
    }

    /**
     * Runs the main looper 100 ms at a time, 20 times, so 2 s of posted work and delays run; the
     * 10 ms real sleeps give work on other threads time between rounds.
     */
    static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Draws the dots (0..8, row by row) on the fragment's pattern view. */
    public static void draw(Fragment fragment, int... dots) throws Exception {
        View view = fragment.requireView().findViewById(R.id.patternLockView);
        // An unlaid view has zero width, so it is given a 300 by 300 box, making each of the 3 by
        // 3 cells 100 wide and 100 high.
        if (view.getWidth() == 0) view.layout(0, 0, 300, 300);
        float cellX = view.getWidth() / 3f, cellY = view.getHeight() / 3f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // Dot d sits in column d % 3 and row d / 3 and is hit at its cell centre; dot 5, for
            // example, is column 2, row 1, so (250, 150).
            float x = (dots[i] % 3 + 0.5f) * cellX, y = (dots[i] / 3 + 0.5f) * cellY;
            // The first dot starts the gesture with ACTION_DOWN and each later one continues it
            // with ACTION_MOVE; all events share one timestamp.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The gesture ends with ACTION_UP on the last dot, then settle lets the app act on the
        // finished pattern.
        float x = (dots[dots.length - 1] % 3 + 0.5f) * cellX, y = (dots[dots.length - 1] / 3 + 0.5f) * cellY;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Taps a button as a person does: not within the 600 ms the app's click guard ignores. */
    static void tap(View button) throws Exception {
        // Sleeps in real time rather than advancing the looper clock.
        Thread.sleep(650);
        button.performClick();
    }

    /**
     * Keypad ids indexed by digit value, so DIGITS[7] is the key for 7.
     */
    public static final int[] DIGITS = {R.id.digit0, R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4,
            R.id.digit5, R.id.digit6, R.id.digit7, R.id.digit8, R.id.digit9};

    /** Taps the keypad's digit keys. */
    static void type(Fragment fragment, String pin) throws Exception {
        for (char digit : pin.toCharArray()) {
            // digit - '0' turns the character into its index, so the PIN may hold only the
            // characters 0 to 9; keys are pressed with no wait between them and one settle after
            // the last.
            fragment.requireView().findViewById(DIGITS[digit - '0']).performClick();
        }
        settle();
    }

    @Test
    public void aPatternDrawnTwiceIsStoredAndOffersTheFingerprint() throws Exception {
        AuthencationActivity auth = Robolectric.buildActivity(AuthencationActivity.class).setup().get();
        assertEquals(R.id.loginFragmentPattern, destination(auth));

        // Dots 0, 1, 2, 5, 8: the first draw stores nothing, and the second, matching it, stores
        // the dots plus one, "12369".
        draw(current(auth), 0, 1, 2, 5, 8);
        assertEquals("", prefs.getPatternKey(app, ""));
        draw(current(auth), 0, 1, 2, 5, 8);

        assertEquals("12369", prefs.getPatternKey(app, ""));
        assertEquals(true, prefs.getPatternSet(app, false));
        assertEquals("pattern", prefs.getLockType(app, ""));
        assertEquals(R.id.fingurePrintFragment, destination(auth));
    }

    @Test
    public void aPinTypedTwiceIsStoredAndOffersTheFingerprint() throws Exception {
        AuthencationActivity auth = Robolectric.buildActivity(AuthencationActivity.class).setup().get();
        tap(current(auth).requireView().findViewById(R.id.tvSwitchToPin));
        settle();
        assertEquals(R.id.confirmPinFragment, destination(auth));

        type(current(auth), "2580");
        // The first entry only asks for confirmation, so no PIN is stored yet.
        assertEquals("", prefs.getPinKey(app, ""));
        type(current(auth), "2580");

        assertEquals("2580", prefs.getPinKey(app, ""));
        assertEquals(true, prefs.getPinSet(app, false));
        assertEquals("pin", prefs.getPasswordType(app, ""));
        assertEquals(R.id.fingurePrintFragment, destination(auth));
    }

    @Test
    public void theChosenLanguageIsSavedAndTheIntroLeadsToTheLockSetUp() throws Exception {
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        RecyclerView languages = onBoarding.findViewById(R.id.listView2);
        // Measuring and laying out the list 4000 pixels tall makes enough rows exist as children
        // for getChildAt(5) to find the sixth language.
        languages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        languages.layout(0, 0, 480, 4000);
        languages.getChildAt(5).performClick();
        String chosen = onBoarding.getSelectedLanguageCode();
        assertEquals("de", chosen);

        TextView next = onBoarding.findViewById(R.id.titleView2);
        // The first tap on titleView2 saves the language and sets saveLang; the three taps below
        // step through the three intro pages.
        next.performClick();
        assertEquals(chosen, prefs.getLanguage());
        assertEquals("Weiter", next.getText().toString()); // the button reads in the chosen language too
        assertEquals(true, prefs.getPreferenceBoolean(app, "saveLang", false));
        ViewPager2 pager = onBoarding.findViewById(R.id.bannerPager);
        assertEquals(3, pager.getAdapter().getItemCount());
        for (int page = 0; page < 3; page++) next.performClick();
        // Idling runs the posted work so the start of AuthencationActivity is recorded.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(onBoarding).getNextStartedActivity();
        assertEquals(AuthencationActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void enablingTheFingerprintStoresItAndGoesOnToTheSecurityQuestion() throws Exception {
        // The sensor is set before the activity is built so the fingerprint screen finds a usable
        // strong sensor.
        ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        AuthencationActivity auth = Robolectric.buildActivity(AuthencationActivity.class).setup().get();
        // Navigates by the action straight to the fingerprint screen, skipping the lock set-up.
        host(auth).getNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_fingerPrintFragment);
        settle();

        tap(current(auth).requireView().findViewById(R.id.enableFingerPrint));
        settle();

        assertEquals(true, prefs.getFingerPrintEnabled(app, false));
        assertEquals(R.id.optionsFragment, destination(auth));
    }

    @Test
    public void theChosenQuestionAndItsAnswerAreStoredThenTheOfferOfPremium() throws Exception {
        AuthencationActivity auth = Robolectric.buildActivity(AuthencationActivity.class).setup().get();
        host(auth).getNavController().navigate(R.id.action_confirmPinFragment_to_fingerPrintFragment2);
        settle();
        View screen = current(auth).requireView();

        tap(screen.findViewById(R.id.qes3));
        ((EditText) screen.findViewById(R.id.inputField)).setText("Rex the dog");
        tap(screen.findViewById(R.id.saveQuestion));
        settle();

        // The getter's default here is 1, so reading 3 shows the choice was stored.
        assertEquals(Integer.valueOf(3), prefs.getSecurityQue(app, 1));
        assertEquals("Rex the dog", prefs.getSecurityQueAns(app, ""));
        assertEquals(R.id.inAppFragment, destination(auth));
        // The premium screen learns through its arguments that it came from the security question.
        assertEquals(true, current(auth).requireArguments().getBoolean("fromSecurityQuestion"));
    }
}
