package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.andrognito.patternlockview.PatternLockView;
import com.base.architecture.io.R;

/**
 * Binding for fragment_apply_theme.
 */
public class FragmentApplyThemeBinding extends ApplyThemeBinding {
    // Maps view ids to their slot in the bindings array; slot 0 is the root.
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.themeImageView, 1);
        viewIdMap.put(R.id.pinLockView, 2);
        viewIdMap.put(R.id.patternLockView, 3);
        viewIdMap.put(R.id.applyThemeTv, 4);
        viewIdMap.put(R.id.selectThemeTv, 5);
    }
    /**
     * Starts at -1, so B() reports pending work before the first markDirty call.
     */
    public long dirtyFlags = -1;
    public final View rootView;

    public FragmentApplyThemeBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, u1.i_2.E(component, root, 6, null, viewIdMap));
    }

    public FragmentApplyThemeBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (ImageView) bindings[1]
                , (LinearLayoutCompat) bindings[2]
                , (PatternLockView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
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
