// Shrunk name for androidx.databinding.ViewDataBinding (base of four binding classes).
package viewdata;

import android.view.View;

public abstract class BaseViewModel extends androidx.databinding.ViewDataBinding {
    protected BaseViewModel(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
