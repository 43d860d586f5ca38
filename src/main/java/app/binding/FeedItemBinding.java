/*
 * Holds typed, final references to eleven views of one layout, among them a RecyclerView and a
 * LinearLayoutCompat, each set once by the constructor from views a subclass has already found.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FeedItemBinding extends ViewDataBinding {

    public final android.widget.ImageView backBtn;

    public final android.widget.TextView btnHide;

    public final android.view.View dropDown;

    public final android.widget.ImageView dropDownImg;

    public final androidx.appcompat.widget.LinearLayoutCompat noFilesIllustration;

    public final android.widget.TextView mendTextView;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.ImageView selectAllBtn;

    public final android.widget.TextView selectedSizeTv;

    public final android.widget.TextView videoSizeTv;

    public final android.widget.TextView videoGalleryTitle;

    /**
     * Parameters map to fields by position, not by name: button to backBtn, button2TextView to
     * btnHide, dividerView to dropDown, iconifiedImageView to dropDownImg, linearLayoutCompat to
     * noFilesIllustration, recyclerview to recyclerView, subButton to selectAllBtn, titleTextView
     * to selectedSizeTv, valueText to videoSizeTv and valueText2 to videoGalleryTitle; only
     * mendTextView keeps its name.
     */
    public FeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView button
        , android.widget.TextView button2TextView
        , android.view.View dividerView
        , android.widget.ImageView iconifiedImageView
        , androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat
        , android.widget.TextView mendTextView
        , androidx.recyclerview.widget.RecyclerView recyclerview
        , android.widget.ImageView subButton
        , android.widget.TextView titleTextView
        , android.widget.TextView valueText
        , android.widget.TextView valueText2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = button;
        this.btnHide = button2TextView;
        this.dropDown = dividerView;
        this.dropDownImg = iconifiedImageView;
        this.noFilesIllustration = linearLayoutCompat;
        this.mendTextView = mendTextView;
        this.recyclerView = recyclerview;
        this.selectAllBtn = subButton;
        this.selectedSizeTv = titleTextView;
        this.videoSizeTv = valueText;
        this.videoGalleryTitle = valueText2;
    }
}
