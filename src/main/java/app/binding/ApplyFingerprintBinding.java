/*
 * Abstract data binding for the fingerprint opt-in screen that holds its two views.
 * FragmentApplyFingurePrintBinding supplies them from slots 1 and 2 of its mapped bindings array.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the fingerprint opt-in screen: enable and skip buttons.
 */
public abstract class ApplyFingerprintBinding extends androidx.databinding.ViewDataBinding {
    public final MaterialButton enableFingerPrint;
    public final TextView skipFingerPrint;

    public ApplyFingerprintBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton enableFingerPrint, TextView skipFingerPrint) {
        super(bindingComponent, root, localFieldCount);
        this.enableFingerPrint = enableFingerPrint;
        this.skipFingerPrint = skipFingerPrint;
    }
}
