/*
 * Holds four views of a layout as final fields of a ViewDataBinding, set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractInfoBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView cancelBtnDialog;
    public final TextView deleteBtnDialog;
    public final TextView subtitleView;
    public final TextView valueView;

    public AbstractInfoBinding(Object bindingComponent, View root, int viewId, ImageView iconView,
                               TextView titleView, TextView subtitleView, TextView valueView) {
        super(bindingComponent, root, viewId);
        // Stored by position, not by name: iconView goes to cancelBtnDialog and titleView goes to
        // deleteBtnDialog.
        this.cancelBtnDialog = iconView;
        this.deleteBtnDialog = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
}
