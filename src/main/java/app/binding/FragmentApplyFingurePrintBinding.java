package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.base.architecture.io.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_apply_fingure_print.
 */
public class FragmentApplyFingurePrintBinding extends ApplyFingerprintBinding {
    // Maps view ids to their slot in the bindings array; slot 0 is the root.
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.enableFingerPrint, 1);
        viewIdMap.put(R.id.skipFingerPrint, 2);
    }
    /**
     * Starts at -1, so B() reports pending work before the first markDirty call.
     */
    public long dirtyFlags = -1;
    public final View rootView;

    public FragmentApplyFingurePrintBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, u1.i_2.E(component, root, 3, null, viewIdMap));
    }

    public FragmentApplyFingurePrintBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (MaterialButton) bindings[1]
                , (TextView) bindings[2]);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        J(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        H();
    }

    @Override
    public boolean B() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void o() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
