package app.selectionsheet;

import U7.F_2;

import i8.t;

import h8.a_2;

// Empty action handed to the folder adapter
public final class NoOpAction extends t implements a_2 {
    /**
     * It holds no state, so one instance serves every adapter.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
       super(0);
    }

    /**
     * Does nothing. invoke still returns F_2.a as its result.
     */
    public final void perform() {
    }

    @Override
    public Object invoke() {
        perform();
        return F_2.a;
    }
}
