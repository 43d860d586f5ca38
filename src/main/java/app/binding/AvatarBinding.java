/*
 * Holds typed, final references to five views of one layout, set once by the constructor from
 * views a subclass has already found.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarBinding extends ViewDataBinding {

    public final android.widget.ImageView ivBack;

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public final android.widget.TextView labelTitle;

    public final android.widget.ImageView ivDelete;

    public final android.widget.TextView labelSubTitle;

    /**
     * Parameters map to fields by position, not by name: imageA becomes ivBack, textView1
     * labelTitle, textView2 ivDelete, imageB imageView and textview2 labelSubTitle.
     */
    public AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageA
        , android.widget.TextView textView1
        , android.widget.ImageView textView2
        , androidx.appcompat.widget.AppCompatImageView imageB
        , android.widget.TextView textview2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = imageA;
        this.labelTitle = textView1;
        this.ivDelete = textView2;
        this.imageView = imageB;
        this.labelSubTitle = textview2;
    }
}
