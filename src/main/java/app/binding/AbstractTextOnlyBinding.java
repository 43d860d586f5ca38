/*
 * Gives a binding subclass one public final MaterialTextView, set after ViewDataBinding is
 * initialised; TitleBinding fills it from slot 1 of its mapped view array.
 */
package app.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding a single MaterialTextView. fieldCount is passed to ViewDataBinding unchanged.
 */
public abstract class AbstractTextOnlyBinding extends ViewDataBinding {

    /**
     * Final, so it names the same view for the binding's whole lifetime.
     */
    public final MaterialTextView textView;

    public AbstractTextOnlyBinding(Object bindingComponent, View root,
            int fieldCount,
            MaterialTextView textView
    ) {
        super(bindingComponent, root, fieldCount);
        this.textView = textView;
    }
}
