/*
 * Abstract holder for one RecyclerView, set once in the constructor and final afterward.
 * RecyclerItemBinding supplies it from bound-view slot 1.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView sectionRecycler;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView sectionRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionRecycler = sectionRecycler;
    }
}
