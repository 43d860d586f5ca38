/*
 * Default dismiss callback for NewAppDialog: one shared Function1 of arity 1 that unboxes its
 * Boolean argument, logs it and returns Unit. A null or non-Boolean argument fails in the cast or
 * the unboxing.
 */
package app.lockscreen;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NewAppLogCallback extends Lambda implements Function1 {

    public static final NewAppLogCallback instance = new NewAppLogCallback();

    public NewAppLogCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        this.invoke(((Boolean) object).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(
            boolean show) {
        Log.d("newAppDialog", "new app dialog = " + show);
    }
}
