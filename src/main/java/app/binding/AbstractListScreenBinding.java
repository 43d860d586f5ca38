/*
 * Keeps public final references to the views of a list screen: several icons and texts, a divider
 * view, an actions layout and a RecyclerView. ListItemBinding casts entries of its mapped view
 * array and passes them to this constructor. The constructor stores most of them under names
 * unlike their parameter names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListScreenBinding extends ViewDataBinding {

    public final ImageView back;
    public final TextView btnHide;
    public final View dropDown;
    public final ImageView dropDownImg;
    public final LinearLayoutCompat noFilesIllustration;
    public final TextView captionText;
    public final TextView photoGalleryTitle;
    public final TextView photoSizeTv;
    public final RecyclerView itemsList;
    public final ImageView selectAllBtn;
    public final TextView selectedSizeTv;

    public AbstractListScreenBinding(Object bindingComponent, View root,
            int fieldCount,
            ImageView startIcon,
            TextView titleText,
            View dividerView,
            ImageView leadingIcon,
            LinearLayoutCompat actionsLayout,
            TextView captionText,
            TextView detailText,
            TextView footerText,
            RecyclerView itemsList,
            ImageView closeIcon,
            TextView emptyText
    ) {
        // fieldCount goes to ViewDataBinding unchanged. ListItemBinding passes 0.
        super(bindingComponent, root, fieldCount);
        // Only captionText and itemsList keep their parameter names; the rest map as startIcon to
        // back, titleText to btnHide, dividerView to dropDown, leadingIcon to dropDownImg,
        // actionsLayout to noFilesIllustration, detailText to photoGalleryTitle, footerText to
        // photoSizeTv, closeIcon to selectAllBtn and emptyText to selectedSizeTv.
        this.back = startIcon;
        this.btnHide = titleText;
        this.dropDown = dividerView;
        this.dropDownImg = leadingIcon;
        this.noFilesIllustration = actionsLayout;
        this.captionText = captionText;
        this.photoGalleryTitle = detailText;
        this.photoSizeTv = footerText;
        this.itemsList = itemsList;
        this.selectAllBtn = closeIcon;
        this.selectedSizeTv = emptyText;
    }
}
