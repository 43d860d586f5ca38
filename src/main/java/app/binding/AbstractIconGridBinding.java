/*
 * Holds public final references to four image views and one caption text of a layout, each set
 * once by the constructor after ViewDataBinding receives the binding component, root and field
 * count. Each parameter goes to the field of the same name, so the order of the four icon
 * arguments fixes which view each field names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconGridBinding extends ViewDataBinding {

    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final TextView captionText;

    public AbstractIconGridBinding(Object bindingComponent, View root,
            int fieldCount,
            ImageView firstIcon,
            ImageView secondIcon,
            ImageView thirdIcon,
            ImageView fourthIcon,
            TextView captionText
    ) {
        super(bindingComponent, root, fieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.captionText = captionText;
    }
}
