/*
 * Abstract base that only forwards its three arguments to ViewDataBinding and adds no views or
 * state.
 */
package app.binding;

import android.view.View;

public abstract class PlainBaseBinding extends androidx.databinding.ViewDataBinding {

    public PlainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
