/*
 * Abstract base that only forwards its three arguments to ViewDataBinding and adds no views or
 * state.
 */
package app.binding;

import android.view.View;

public abstract class SimpleBaseBinding extends androidx.databinding.ViewDataBinding {

    public SimpleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
