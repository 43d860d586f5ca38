package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import u1.i_2;

/**
 * Base for form layouts. Holds the views as public final fields, each set once by the constructor.
 */
public abstract class AbstractFormBinding extends i_2 {

    public final ImageView iconImage;
    public final ConstraintLayout containerLayout;
    public final EditText inputField;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView errorText;
    public final MaterialButton submitButton;
    public final TextView captionText;
    public final TextView helperText;
    public final TextView counterText;

    /**
     * Parameters are positional and eight share the type TextView. A subclass passing them in the
     * wrong order still compiles.
     */
    public AbstractFormBinding(Object bindingComponent, View root,
            int fieldCount,
            ImageView iconImage,
            ConstraintLayout containerLayout,
            EditText inputField,

            TextView titleText,
            TextView subtitleText,
            TextView hintText,
            TextView errorText,
            MaterialButton submitButton,
            TextView captionText,
            TextView helperText,
            TextView counterText
    ) {
        // fieldCount goes to i_2 unchanged. EditFormBinding passes 0.
        super(bindingComponent, root, fieldCount);
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.inputField = inputField;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.submitButton = submitButton;
        this.captionText = captionText;
        this.helperText = helperText;
        this.counterText = counterText;
    }
}
