package app.dialogs;

import android.app.Dialog;

public abstract class BaseDialog extends Dialog {
    protected BaseDialog() {
        // Always passes a null Context to Dialog; subclasses cannot supply one.
        super(null);
    }
}
