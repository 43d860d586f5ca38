/*
 * Holds typed, final references to an image view, a title text view, a RadioGroup and six
 * RadioButtons of one layout, each set once by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RadioSettingsBinding extends ViewDataBinding {

    public final android.widget.ImageView crossBtn;

    public final android.widget.RadioButton radio1;

    public final android.widget.RadioButton radio1000;

    public final android.widget.RadioButton radio2;

    public final android.widget.RadioButton radio3;

    public final android.widget.RadioButton radio4;

    public final android.widget.RadioButton radio5;

    public final android.widget.RadioGroup radiovar;

    public final android.widget.TextView titleText;

    /**
     * Parameters map by position: iconifiedImageView to crossBtn, radioButton18 to radio1,
     * radioButton19 to radio1000, radioButton20 to radio2, radioButton21 to radio3, radioButton22
     * to radio4, radioButton23 to radio5 and titleTextView to titleText; only radiovar keeps its
     * name, so a subclass must pass the radio buttons in this order.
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
        this.crossBtn = iconifiedImageView;
        this.radio1 = radioButton18;
        this.radio1000 = radioButton19;
        this.radio2 = radioButton20;
        this.radio3 = radioButton21;
        this.radio4 = radioButton22;
        this.radio5 = radioButton23;
        this.radiovar = radiovar;
        this.titleText = titleTextView;
    }
}
