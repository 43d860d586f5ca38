package app.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import u1.i_2;

/**
 * Base holding a single MaterialTextView. fieldCount is passed to i_2 unchanged.
 */
public abstract class AbstractTextOnlyBinding extends i_2 {

    public final MaterialTextView textView;

    public AbstractTextOnlyBinding(Object bindingComponent, View root,
            int fieldCount,
            MaterialTextView textView
    ) {
        super(bindingComponent, root, fieldCount);
        this.textView = textView;
    }
}
