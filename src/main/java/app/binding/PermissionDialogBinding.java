/*
 * Data-binding base for a dialog layout; the constructor hands root, component and field count to
 * ViewDataBinding and keeps the two views as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base for the storage-permission dialog: close icon and allow button.
 */
public abstract class PermissionDialogBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView crossBtn;
    public final TextView allowBtn;

    public PermissionDialogBinding(Object bindingComponent, View root, int localFieldCount, ImageView crossBtn, TextView allowBtn) {
        super(bindingComponent, root, localFieldCount);
        this.crossBtn = crossBtn;
        this.allowBtn = allowBtn;
    }
}
