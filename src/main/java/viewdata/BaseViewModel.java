// Shrunk name for androidx.databinding.ViewDataBinding (base of four binding classes).
package viewdata;

import android.view.View;

public abstract class BaseViewModel extends u1.i_2 {
    protected BaseViewModel(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
