/*
 * Holds typed references to one layout's views: an animation view, a TextView, two
 * MaterialTextViews and a linear progress indicator. A subclass hands each view to the
 * constructor. The constructor first gives the binding component, root and field count to
 * ViewDataBinding, then sets the five public final fields. Nothing here reads or changes the views
 * afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractAnimatedProgressBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final TextView statusText;
    public final MaterialTextView descriptionText;
    public final LinearProgressIndicator progressIndicator;
    public final MaterialTextView footerText;

    public AbstractAnimatedProgressBinding(Object bindingComponent, View root,
            int fieldCount,
            LottieAnimationView animationView,
            TextView statusText,
            MaterialTextView descriptionText,
            LinearProgressIndicator progressIndicator,
            MaterialTextView footerText
    ) {
        // AnimatedLoadingBinding supplies these views from slots 1 through 5 of its mapped view
        // array, in parameter order, and passes 0 as fieldCount.
        super(bindingComponent, root, fieldCount);
        this.animationView = animationView;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
        this.progressIndicator = progressIndicator;
        this.footerText = footerText;
    }
}
