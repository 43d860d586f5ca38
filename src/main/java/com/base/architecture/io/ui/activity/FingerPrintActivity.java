/*
 * Shows a biometric prompt as soon as the activity is created and reports the outcome through
 * local broadcasts and AppUtils flags. Success sets the lock flag, clears the retry and error
 * flags, broadcasts hideOverlay and finishes. A failed match broadcasts captuerIntruder and passes
 * the prompt and its info to AppUtils. An error goes to handleAuthError, which may broadcast a
 * lockout message, sets the lock flag and finishes. The static helpers let the anonymous callback
 * reach the activity, and the fingerprint-screen-open flag is set in onCreate and cleared in
 * onStop.
 */
package com.base.architecture.io.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.lock.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import analytics.Analytics;

public final class FingerPrintActivity extends AppCompatActivity {

    /**
     * Created in setupBiometricPrompt; it stays null if setup threw before assigning it.
     */
    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.PromptInfo promptInfo;
    public LocalBroadcastManager broadcastManager;

    /**
     * Builds the prompt with the main executor so callbacks run on the UI thread, then starts
     * authentication immediately. Any exception is swallowed, in which case no prompt appears and
     * the activity stays open.
     */
    private final void setupBiometricPrompt() {
        try {
            Executor mainExecutor = ContextCompat.getMainExecutor(this);
            Intrinsics.checkNotNullExpressionValue(mainExecutor, "getMainExecutor(...)");

            biometricPrompt = new BiometricPrompt(this, mainExecutor, new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    Intrinsics.checkNotNullParameter(errString, "errString");
                    super.onAuthenticationError(errorCode, errString);
                    FingerPrintActivity.handleAuthErrorFromCallback(FingerPrintActivity.this, errorCode);
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                    FingerPrintActivity.broadcastStatusFrom(FingerPrintActivity.this, "captuerIntruder");
                    // A failed match does not end the prompt, so the current prompt and its info
                    // are handed to AppUtils while the attempt continues.
                    AppUtils.setBiometricPrompt(FingerPrintActivity.getBiometricPrompt(FingerPrintActivity.this));
                    AppUtils.setPromptInfo(FingerPrintActivity.getPromptInfo(FingerPrintActivity.this));
                }

                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    Intrinsics.checkNotNullParameter(result, "result");
                    super.onAuthenticationSucceeded(result);
                    AppUtils.setLockFlag(true);
                    AppUtils.setBiometricRetryPending(false);
                    AppUtils.setBiometricErrorShown(false);
                    FingerPrintActivity.broadcastStatusFrom(FingerPrintActivity.this, "hideOverlay");
                    FingerPrintActivity.finishFromCallback(FingerPrintActivity.this);
                }
            });

            // A negative button text is required when device credentials are not allowed; pressing
            // it comes back as an error with ERROR_NEGATIVE_BUTTON.
            BiometricPrompt.PromptInfo build = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Biometric Authentication")
                    .setSubtitle("Log in using your biometric credential")
                    .setNegativeButtonText("Cancel")
                    .build();
            promptInfo = build;
            if (build != null) {
                BiometricPrompt prompt = biometricPrompt;
                if (prompt != null) {
                    prompt.authenticate(build);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.INSTANCE.event("ob_enable_fingerprint_screen_shown").log("onboarding_enable_fingerprint_screen_shown");
        // Set here and cleared in onStop, so the flag follows whether this screen is visible.
        AppUtils.setFingerprintScreenOpen(true);
        // Must be set before setupBiometricPrompt so the callbacks can broadcast;
        // sendBroadcastMessage only logs when it is null.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        setupBiometricPrompt();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.applyWindowInsetsMode(this, true, true, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppUtils.setFingerprintScreenOpen(false);
    }

    /**
     * The isFinishing check stops a second finishAffinity once finishing has begun; finishAffinity
     * also closes activities below this one in the task that share its affinity.
     */
    public final void finishIfNotFinishing() {
        if (!isFinishing()) {
            finishAffinity();
        }
    }

    public final void handleAuthError(int errorCode) {
        try {
            // 7: lockout, 9: permanent lockout, 5 and 10: canceled
            if (errorCode != 7) {
                if (errorCode != 9) {
                } else {
                    sendBroadcastMessage("showPermenantFailureToast");
                }
            } else {
                sendBroadcastMessage("showFailureToast");
            }

            // The lock flag is set for every error code, including cancellations, before any
            // delayed clear is scheduled.
            AppUtils.setLockFlag(true);

            // For cancel codes the flag is cleared 500 ms later on the main looper, so it is true
            // only briefly; lockout errors leave it set. For example, error 10 sets the flag now
            // and clears it half a second later, while error 7 broadcasts showFailureToast and
            // keeps it set.
            if (errorCode == 5 || errorCode == 10 || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                new Handler(Looper.getMainLooper())
                        .postDelayed(FingerPrintActivity::clearLockFlag, 500L);
            }

            // Every error path ends here by finishing, so this activity does not show the prompt
            // again.
            finishIfNotFinishing();
        } catch (Exception e) {
            Log.e("FingerPrintActivity", "Error during authentication: " + e.getMessage());
        }
    }

    /**
     * Sends an intent with action FingerPrintBroadcast carrying the message under key_0, for
     * receivers registered with the local manager for that action.
     */
    private final void sendBroadcastMessage(String messageKey) {
        LocalBroadcastManager localBroadcastManager = broadcastManager;
        if (localBroadcastManager != null) {
            Intent intent = new Intent("FingerPrintBroadcast");
            intent.putExtra("key_0", messageKey);
            localBroadcastManager.sendBroadcast(intent);
        } else {
            Log.e("FingerPrintActivity", "BroadcastManager is null");
        }
    }

    /**
     * Static relays such as this one give the anonymous callback a direct route to the activity's
     * private methods and fields.
     */
    public static final void broadcastStatusFrom(FingerPrintActivity activity, String status) {
        activity.sendBroadcastMessage(status);
    }

    /**
     * Static so that it can serve as the method reference posted by handleAuthError.
     */
    public static final void clearLockFlag() {
        AppUtils.setLockFlag(false);
    }

    public static final void handleAuthErrorFromCallback(FingerPrintActivity activity, int code) {
        activity.handleAuthError(code);
    }

    public static final BiometricPrompt getBiometricPrompt(FingerPrintActivity activity) {
        return activity.biometricPrompt;
    }

    public static final BiometricPrompt.PromptInfo getPromptInfo(FingerPrintActivity activity) {
        return activity.promptInfo;
    }

    public static final void finishFromCallback(FingerPrintActivity activity) {
        activity.finishIfNotFinishing();
    }
}
