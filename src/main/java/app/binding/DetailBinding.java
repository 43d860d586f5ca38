/*
 * Binds a panel layout rooted in a ConstraintLayout to AbstractPanelBinding. Eleven mapped views
 * plus the root fill a twelve-slot array built by mapBindings. The long constructor casts each
 * slot into the superclass and then calls invalidateAll. No variables are bound, so the dirty flag
 * is the binding's only state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public class DetailBinding extends AbstractPanelBinding {
    // Maps view ids to their slot in the bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Ids map to slots 1 to 11 with slot 0 left for the root. The ids in slots 5 to 8 become
        // qes1 to qes4 through the constructor below.
        viewIdMap.put(2131362027, 1);
        viewIdMap.put(2131362984, 2);
        viewIdMap.put(2131362117, 3);
        viewIdMap.put(2131363014, 4);
        viewIdMap.put(2131362788, 5);
        viewIdMap.put(2131362789, 6);
        viewIdMap.put(2131362790, 7);
        viewIdMap.put(2131362791, 8);
        viewIdMap.put(2131362208, 9);
        viewIdMap.put(2131362837, 10);
        viewIdMap.put(2131362912, 11);
    }
    /**
     * Starts at -1, so hasPendingBindings() returns true before invalidateAll has run.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public DetailBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 12, null, viewIdMap));
    }
    /**
     * Returns true for any nonzero flag, so it is true from construction until executeBindings
     * clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        long mask;
        boolean empty;
        synchronized (this) {
            mask = dirtyFlags;
            if (mask == 0) {
                empty = false;
            } else {
                empty = true;
            }
        }
        return empty;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    /**
     * Clears every flag. hasPendingBindings() then returns false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    public DetailBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // bindings[9] must be an EditText and bindings[10] a MaterialButton, or these casts throw
        // ClassCastException during construction.
        super(component, root, 0,
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[3],
                (EditText) bindings[9],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (MaterialButton) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[2],
                (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, moving the flag from -1 to 1 and requesting the
        // first rebind.
        invalidateAll();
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
