/*
 * Binds a card-style item layout to typed fields. inflate inflates the layout, optionally attaches
 * it to the parent and then calls bind. bind looks up seven child views by id and stores them,
 * with the root, in an immutable holder. It checks the views one after another and stops at the
 * first absent one, reporting that view's resource name in a NullPointerException. There is no
 * getRoot method, so callers read rootLayout directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    public CardItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView nameText,
                           @NonNull TextView dateText, @NonNull TextView timeText,
                           @NonNull ImageView avatarImage, @NonNull ImageView badgeImage,
                           @NonNull TextView countText, @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.countText = countText;
        this.statusText = statusText;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false, so the parent only supplies layout parameters; attaching,
        // when requested, is done by addView below.
        final View root = inflater.inflate(2131558450, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if a required child is absent, and by then the root may already have been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {

        // Set to the id of each view just before it is looked up. When a lookup returns null,
        // control falls through to the throw with that id still held.
        int missingId;

        // missing resource checks
        missingId = 2131361973;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131361973);
        if (nameText != null) {
            missingId = 2131361987;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, 2131361987);
            if (dateText != null) {
                missingId = 2131362071;
                TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, 2131362071);
                if (timeText != null) {
                    missingId = 2131362102;
                    ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362102);
                    if (avatarImage != null) {
                        missingId = 2131362370;
                        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362370);
                        if (badgeImage != null) {
                            missingId = 2131362429;
                            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, 2131362429);
                            if (countText != null) {
                                missingId = 2131362887;
                                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131362887);
                                if (statusText != null) {
                                    // The root is cast to ConstraintLayout; a root of another type
                                    // throws ClassCastException here, after all seven children
                                    // were found.
                                    return new CardItemBinding((ConstraintLayout) rootView, nameText, dateText, timeText, avatarImage, badgeImage, countText, statusText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: nameText through avatarImage are found but badgeImage is not, so missingId
        // still holds the badge id. countText and statusText are never looked up, and the message
        // carries the badge's resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
