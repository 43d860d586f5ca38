/*
 * Binds a layout rooted in a ConstraintLayout to the AbstractContentBinding fields, using a static
 * map from view id to array slot. The short constructor has ViewDataBinding.mapBindings fill a
 * 37-slot array from the root. The long constructor then casts each slot into the superclass
 * arguments and keeps slot 0 as rootLayout. No variables or observable fields are bound, so the
 * dirty flag only records whether a rebind is pending: -1 at start, 1 after invalidateAll and 0
 * after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public class ContentBinding extends AbstractContentBinding {
    // Maps view ids to their slot in the bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots run from 1 to 36 with no gaps or repeats. Slot 0 is kept for the root, which is
        // why mapBindings is given an array size of 37.
        viewIdMap.put(2131362026, 1);
        viewIdMap.put(2131362981, 2);
        viewIdMap.put(2131363101, 3);
        viewIdMap.put(2131362444, 4);
        viewIdMap.put(2131362060, 5);
        viewIdMap.put(2131362894, 6);
        viewIdMap.put(2131362993, 7);
        viewIdMap.put(2131362431, 8);
        viewIdMap.put(2131362290, 9);
        viewIdMap.put(2131363110, 10);
        viewIdMap.put(2131362957, 11);
        viewIdMap.put(2131362958, 12);
        viewIdMap.put(2131362092, 13);
        viewIdMap.put(2131363102, 14);
        viewIdMap.put(2131362874, 15);
        viewIdMap.put(2131363104, 16);
        viewIdMap.put(2131362087, 17);
        viewIdMap.put(2131363111, 18);
        viewIdMap.put(2131363078, 19);
        viewIdMap.put(2131362893, 20);
        viewIdMap.put(2131362995, 21);
        viewIdMap.put(2131363076, 22);
        viewIdMap.put(2131363112, 23);
        viewIdMap.put(2131362423, 24);
        viewIdMap.put(2131363113, 25);
        viewIdMap.put(2131362879, 26);
        viewIdMap.put(2131362997, 27);
        viewIdMap.put(2131362276, 28);
        viewIdMap.put(2131363115, 29);
        viewIdMap.put(2131362275, 30);
        viewIdMap.put(2131363116, 31);
        viewIdMap.put(2131362896, 32);
        viewIdMap.put(2131363117, 33);
        viewIdMap.put(2131362802, 34);
        viewIdMap.put(2131363118, 35);
        viewIdMap.put(2131362782, 36);
    }
    /**
     * Starts at -1, so hasPendingBindings() reports pending work before the first invalidateAll call.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public ContentBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 37, null, viewIdMap));
    }
    /**
     * Reads the flag under the same lock the writers use. Any nonzero value returns true: -1
     * before the first invalidateAll, or 1 after it. The local named empty holds true exactly when
     * work is pending.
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
    /**
     * The flag is set to 1 under the lock, and then requestRebind asks ViewDataBinding to schedule
     * executeBindings, which clears the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    /**
     * Nothing is written to the views because no expression is bound here; clearing the flag is
     * the whole rebind.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    public ContentBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slots are chosen through the map above. For example, bindings[1] holds the view with the
        // first mapped id and becomes backArrow, and bindings[5] becomes btnStartSplash. A change
        // to the map must be matched here.
        super(component, root, 0,
                (ImageView) bindings[1],
                (MaterialButton) bindings[5],
                (TextView) bindings[17],
                (TextView) bindings[13],
                (TextView) bindings[30],
                (TextView) bindings[28],
                (TextView) bindings[9],
                (TextView) bindings[24],
                (LottieAnimationView) bindings[8],
                (TextView) bindings[4],
                (TextView) bindings[36],
                (TextView) bindings[34],
                (TextView) bindings[15],
                (TextView) bindings[26],
                (ConstraintLayout) bindings[20],
                (ConstraintLayout) bindings[6],
                (TextView) bindings[32],
                (TextView) bindings[11],
                (View) bindings[12],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[21],
                (TextView) bindings[27],
                (TextView) bindings[22],
                (TextView) bindings[19],
                (View) bindings[3],
                (View) bindings[14],
                (View) bindings[16],
                (View) bindings[10],
                (View) bindings[18],
                (View) bindings[23],
                (View) bindings[25],
                (View) bindings[29],
                (View) bindings[31],
                (View) bindings[33],
                (View) bindings[35]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on root so the view
        // can lead back to its binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so a rebind never sees a half-built binding. It
        // also moves dirtyFlags from -1 to 1.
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
