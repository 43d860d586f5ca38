/*
 * Holds typed, final references to six views of one layout, each set once by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InfoPanelBinding extends ViewDataBinding {

    public final android.widget.ImageView button;

    public final android.widget.TextView buttonTextView;

    public final android.widget.ImageView iconifiedImageView;

    public final android.widget.TextView titleTextView;

    public final android.widget.TextView valueText;

    public final android.view.View view;

    /**
     * The parameters come in a different order from the fields (buttonTextView, titleTextView,
     * button, iconifiedImageView, valueText, view), but each is stored in the field of the same
     * name, so a subclass must pass its casts in this parameter order.
     */
    public InfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView buttonTextView
        , android.widget.TextView titleTextView
        , android.widget.ImageView button
        , android.widget.ImageView iconifiedImageView
        , android.widget.TextView valueText
        , android.view.View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonTextView = buttonTextView;
        this.titleTextView = titleTextView;
        this.button = button;
        this.iconifiedImageView = iconifiedImageView;
        this.valueText = valueText;
        this.view = view;
    }
}
