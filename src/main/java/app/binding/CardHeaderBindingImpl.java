package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Root FrameLayout is in slot 0, and six ids fill slots 1 to 6.
 */
public class CardHeaderBindingImpl extends CardHeaderBinding  {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363065, 1);
        sViewsWithIds.put(2131362102, 2);
        sViewsWithIds.put(2131362370, 3);
        sViewsWithIds.put(2131361973, 4);
        sViewsWithIds.put(2131361970, 5);
        sViewsWithIds.put(2131362318, 6);
    }
    /**
     * invalidateAll replaces -1 with 1 before the constructor returns.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout mboundView0;

    public CardHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 7 equals slot 0 plus slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    public CardHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By position: buttonTextView slot 5, headerSubTextView 4, headerViewImage 2,
        // headerViewTitle 6, iconifiedImageView 3, view 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released.
        requestRebind();
    }

    // Clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Whether any bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is bound here, so none is taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound here, so no change needs a rebind.
        return false;
    }
}
