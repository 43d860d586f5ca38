/*
 * Player view contract; as a View.OnAttachStateChangeListener it can be registered to hear attach
 * and detach events of a view.
 */
package app.player;


import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

public interface PlayerView2 extends View.OnAttachStateChangeListener {
    void onDetached();

    void setVisible(boolean visible);

    void setPlaceholder(Drawable placeholder);

    void bindTarget(Object target, WeakReference reference, boolean flag);

    View getContentView();

    void onReady();
}
