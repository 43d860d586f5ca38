package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Base for panel bindings with eleven final view fields, all set once in the constructor. Nine of
 * the constructor's parameters are TextView or EditText, so two swapped arguments still compile
 * but bind the wrong views. Subclasses choose which slot of their bindings array feeds each
 * parameter.
 */
public abstract class AbstractPanelBinding extends u1.i_2 {
    public final ImageView iconView;
    public final ConstraintLayout containerLayout;
    public final EditText inputField;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final TextView quaternaryText;
    public final MaterialButton actionButton;
    public final TextView labelView;
    public final TextView valueView;
    public final TextView footerView;

    public AbstractPanelBinding(Object bindingComponent, View root, int viewId, ImageView iconView, ConstraintLayout containerLayout,
                                EditText inputField, TextView primaryText, TextView secondaryText, TextView tertiaryText,
                                TextView quaternaryText, MaterialButton actionButton, TextView labelView, TextView valueView,
                                TextView footerView) {
        // The superclass is given the component, root and id before any view field is assigned.
        super(bindingComponent, root, viewId);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.inputField = inputField;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.actionButton = actionButton;
        this.labelView = labelView;
        this.valueView = valueView;
        this.footerView = footerView;
    }
}
