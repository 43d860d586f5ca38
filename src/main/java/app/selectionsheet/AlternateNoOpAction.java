package app.selectionsheet;

import U7.F_2;

import i8.t;

import h8.a_2;

// Empty action handed to the album adapter
public final class AlternateNoOpAction extends t implements a_2 {
    /**
     * It holds no state, so one instance serves every adapter.
     */
    public static final AlternateNoOpAction INSTANCE = new AlternateNoOpAction();

    public AlternateNoOpAction() {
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
