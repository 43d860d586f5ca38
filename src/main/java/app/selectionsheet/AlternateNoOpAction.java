package app.selectionsheet;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

// Empty action handed to the album adapter
public final class AlternateNoOpAction extends Lambda implements Function0 {
    /**
     * It holds no state, so one instance serves every adapter.
     */
    public static final AlternateNoOpAction INSTANCE = new AlternateNoOpAction();

    public AlternateNoOpAction() {
       super(0);
    }

    /**
     * Does nothing. invoke still returns Unit.INSTANCE as its result.
     */
    public final void perform() {
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
