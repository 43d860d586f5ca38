/*
 * Holds typed, final references to six views of one layout: three text views, two image views and
 * a plain view, each set once by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardHeaderBinding extends ViewDataBinding {

    public final android.widget.TextView buttonTextView;

    public final android.widget.TextView headerSubTextView;

    public final android.widget.ImageView headerViewImage;

    public final android.widget.TextView headerViewTitle;

    public final android.widget.ImageView iconifiedImageView;

    public final android.view.View view;

    /**
     * Each parameter shares its field's name and is stored unchanged; which mapped view feeds each
     * one is decided by the subclass's casts from its bindings array.
     */
    public CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView buttonTextView
        , android.widget.TextView headerSubTextView
        , android.widget.ImageView headerViewImage
        , android.widget.TextView headerViewTitle
        , android.widget.ImageView iconifiedImageView
        , android.view.View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonTextView = buttonTextView;
        this.headerSubTextView = headerSubTextView;
        this.headerViewImage = headerViewImage;
        this.headerViewTitle = headerViewTitle;
        this.iconifiedImageView = iconifiedImageView;
        this.view = view;
    }
}
