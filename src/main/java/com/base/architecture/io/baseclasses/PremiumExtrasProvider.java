/*
 * Supplies CreationExtras for InAppPremiumViewModel: the producer's result when a producer is
 * given and returns non-null, otherwise the activity's default extras.
 */
package com.base.architecture.io.baseclasses;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PremiumExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;

    public final ComponentActivity activity;

    public PremiumExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @NonNull
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 action = extrasProducer;
        // Example: BaseActivity passes null here too, so action is null and the activity's default
        // extras are returned without calling any producer.
        return (action == null || (extras = (CreationExtras) action.invoke()) == null) ? activity.getDefaultViewModelCreationExtras() : extras;
    }
}
