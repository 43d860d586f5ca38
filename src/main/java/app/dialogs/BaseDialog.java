/*
 * An abstract Dialog base that only passes the context to Dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;

public abstract class BaseDialog extends Dialog {
    protected BaseDialog(Context context) {
        super(context);
    }
}
