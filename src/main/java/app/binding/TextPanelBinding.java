/*
 * Holds typed, final references to one image view and four text views of a layout, each set once
 * by the constructor from views a subclass supplies.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextPanelBinding extends ViewDataBinding {

    public final android.widget.ImageView iconifiedImageView;

    public final android.widget.TextView titleTextView;

    public final android.widget.TextView valueText;

    public final android.widget.TextView valueTextView3;

    public final android.widget.TextView valueTextView4;

    /**
     * Each parameter is stored in the field of the same name, in the same order, so no renaming
     * happens here.
     */
    public TextPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconifiedImageView
        , android.widget.TextView titleTextView
        , android.widget.TextView valueText
        , android.widget.TextView valueTextView3
        , android.widget.TextView valueTextView4
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconifiedImageView = iconifiedImageView;
        this.titleTextView = titleTextView;
        this.valueText = valueText;
        this.valueTextView3 = valueTextView3;
        this.valueTextView4 = valueTextView4;
    }
}
