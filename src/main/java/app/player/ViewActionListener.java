/*
 * Callback that receives a PlayerView2 together with the View that triggered the action.
 */
package app.player;

import android.view.View;

public interface ViewActionListener {
    void onViewAction(PlayerView2 view, View source);
}
