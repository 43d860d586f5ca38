package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LinearPanelBinding extends AbstractIconGridBinding {
    // Maps view ids to their slot in the bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 1 to 5 come from these ids. Slot 0 is left out of the map because the constructor
        // reads it as the root layout.
        viewIdMap.put(2131362393, 1);
        viewIdMap.put(2131363062, 2);
        viewIdMap.put(2131362394, 3);
        viewIdMap.put(2131362391, 4);
        viewIdMap.put(2131362389, 5);
    }
    /**
     * Starts at -1, so hasPendingBindings() reports pending work even before the first invalidateAll call.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    public LinearPanelBinding(androidx.databinding.DataBindingComponent component, View root) {
        // A size of 6 covers slot 0 for the root plus the five mapped slots.
        this(component, root, mapBindings(component, root, 6, null, viewIdMap));
    }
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
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    public LinearPanelBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. A slot renumbered in
        // viewIdMap must be changed here too.
        super(component, root, 0,
                (ImageView) bindings[5],
                (ImageView) bindings[4],
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
