package app.binding;

import android.view.View;

import u1.i_2;

/**
 * Holds the views of a radio settings layout. Every field is final and set once in the constructor
 * from views a subclass supplies.
 */
public abstract class RadioSettingsBinding extends i_2 {

    public final android.widget.ImageView iconifiedImageView;

    public final android.widget.RadioButton radioButton18;

    public final android.widget.RadioButton radioButton19;

    public final android.widget.RadioButton radioButton20;

    public final android.widget.RadioButton radioButton21;

    public final android.widget.RadioButton radioButton22;

    public final android.widget.RadioButton radioButton23;

    public final android.widget.RadioGroup radiovar;

    public final android.widget.TextView titleTextView;

    /**
     * Parameters are matched by position, and the subclass passes them in exactly this order.
     * Reordering the six RadioButton parameters still compiles but hands each field a different
     * button.
     */
    public RadioSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconifiedImageView
        , android.widget.RadioButton radioButton18
        , android.widget.RadioButton radioButton19
        , android.widget.RadioButton radioButton20
        , android.widget.RadioButton radioButton21
        , android.widget.RadioButton radioButton22
        , android.widget.RadioButton radioButton23
        , android.widget.RadioGroup radiovar
        , android.widget.TextView titleTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconifiedImageView = iconifiedImageView;
        this.radioButton18 = radioButton18;
        this.radioButton19 = radioButton19;
        this.radioButton20 = radioButton20;
        this.radioButton21 = radioButton21;
        this.radioButton22 = radioButton22;
        this.radioButton23 = radioButton23;
        this.radiovar = radiovar;
        this.titleTextView = titleTextView;
    }
}
