/*
 * Exposes eleven views of a panel layout as final ViewDataBinding fields that the constructor
 * fills once: an icon, a container, a text input, four texts, a button and three more texts.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractPanelBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView backArrowQuestion;
    public final ConstraintLayout containerLayout;
    public final EditText answerInput;
    public final TextView qes1;
    public final TextView qes2;
    public final TextView qes3;
    public final TextView qes4;
    public final MaterialButton saveQuestion;
    public final TextView skipNowTv;
    public final TextView valueView;
    public final TextView footerView;

    /**
     * Arguments are matched by position. primaryText through quaternaryText fill qes1 to qes4 in
     * order, actionButton fills saveQuestion, labelView fills skipNowTv and inputField fills
     * answerInput.
     */
    public AbstractPanelBinding(Object bindingComponent, View root, int viewId, ImageView iconView, ConstraintLayout containerLayout,
                                EditText inputField, TextView primaryText, TextView secondaryText, TextView tertiaryText,
                                TextView quaternaryText, MaterialButton actionButton, TextView labelView, TextView valueView,
                                TextView footerView) {
        super(bindingComponent, root, viewId);
        this.backArrowQuestion = iconView;
        this.containerLayout = containerLayout;
        this.answerInput = inputField;
        this.qes1 = primaryText;
        this.qes2 = secondaryText;
        this.qes3 = tertiaryText;
        this.qes4 = quaternaryText;
        this.saveQuestion = actionButton;
        this.skipNowTv = labelView;
        this.valueView = valueView;
        this.footerView = footerView;
    }
}
