/*
 * Timber tree that forwards each tagged log message to Firebase Analytics as an event named by the
 * tag, with the message stored under that same key. Untagged messages, and any exception thrown
 * while logging, are dropped without notice.
 */
package app.di;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.lock.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class FirebaseLogTree extends Timber.Tree {
    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (tag != null) {
            logToFirebase(tag, message);
        }
    }

    public final void logToFirebase(String eventName, String value) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(eventName, value);
            FirebaseAnalytics analytics = AppUtils.getAnalytics();
            // No event is sent while AppUtils has no analytics instance.
            if (analytics != null) {
                Intrinsics.checkNotNull(eventName);
                analytics.logEvent(eventName, bundle);
            }
        } catch (Exception ignored) {
        }
    }
}
