package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import u1.i_2;

/**
 * Base for list screens. Eleven views are held as public finals, each set once by the constructor.
 */
public abstract class AbstractListScreenBinding extends i_2 {

    public final ImageView startIcon;
    public final TextView titleText;
    public final View dividerView;
    public final ImageView leadingIcon;
    public final LinearLayoutCompat actionsLayout;
    public final TextView captionText;
    public final TextView detailText;
    public final TextView footerText;
    public final RecyclerView itemsList;
    public final ImageView closeIcon;
    public final TextView emptyText;

    /**
     * Parameters are positional. Five are TextView and three are ImageView, so a misordered
     * subclass call still compiles.
     */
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
        // fieldCount goes to i_2 unchanged. ListItemBinding passes 0.
        super(bindingComponent, root, fieldCount);
        this.startIcon = startIcon;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.leadingIcon = leadingIcon;
        this.actionsLayout = actionsLayout;
        this.captionText = captionText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.itemsList = itemsList;
        this.closeIcon = closeIcon;
        this.emptyText = emptyText;
    }
}
