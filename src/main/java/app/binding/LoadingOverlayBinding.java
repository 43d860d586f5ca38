/*
 * View-binding holder for an overlay made of a FrameLayout root, a ProgressBar and a message
 * TextView. inflate delegates to inflateWithParent with no parent. inflateWithParent inflates the
 * layout detached, adds it to the parent only when asked and passes the root to bind. bind looks
 * up the progress bar, then the text, and throws a NullPointerException naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class LoadingOverlayBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView messageText;

    public LoadingOverlayBinding(@NonNull FrameLayout rootLayout, @NonNull ProgressBar progressBar,
                                 @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach request, so the addView branch is never reached on this
        // path.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LoadingOverlayBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(2131558692, parent, false);
        // parent is marked @Nullable yet is dereferenced here, so a caller passing true must also
        // pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingOverlayBinding bind(@NonNull View rootView) {

        int missingId;

        // missing resource checks
        missingId = 2131362783;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131362783);
        if (progressBar != null) {
            missingId = 2131363064;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, 2131363064);
            if (messageText != null) {
                // The root must be a FrameLayout; the cast throws ClassCastException otherwise.
                return new LoadingOverlayBinding((FrameLayout) rootView, progressBar, messageText);
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
