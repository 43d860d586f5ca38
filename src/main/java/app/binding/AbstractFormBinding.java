/*
 * Keeps public final references to the views of a form layout: an icon, a container, an input
 * field, four question texts, a save button and three further texts. Most constructor parameters
 * are stored under field names unlike their own, so the assignment pairs, not the parameter names,
 * tell which view each field holds. EditFormBinding fills all of them from its mapped view array.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractFormBinding extends ViewDataBinding {

    public final ImageView backArrowQuestion;
    public final ConstraintLayout containerLayout;
    public final EditText inputField;

    /**
     * qes1 through qes4 receive titleText, subtitleText, hintText and errorText in that order,
     * which EditFormBinding takes from slots 5 to 8.
     */
    public final TextView qes1;
    public final TextView qes2;
    public final TextView qes3;
    public final TextView qes4;
    public final MaterialButton saveQuestion;
    public final TextView captionText;
    public final TextView helperText;
    public final TextView counterText;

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
        // fieldCount goes to ViewDataBinding unchanged. EditFormBinding passes 0.
        super(bindingComponent, root, fieldCount);
        // The stored name differs from the parameter: iconImage becomes backArrowQuestion, and
        // further down submitButton becomes saveQuestion.
        this.backArrowQuestion = iconImage;
        this.containerLayout = containerLayout;
        this.inputField = inputField;

        this.qes1 = titleText;
        this.qes2 = subtitleText;
        this.qes3 = hintText;
        this.qes4 = errorText;
        this.saveQuestion = submitButton;
        this.captionText = captionText;
        this.helperText = helperText;
        this.counterText = counterText;
    }
}
