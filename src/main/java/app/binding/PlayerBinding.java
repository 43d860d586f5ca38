/*
 * Holds typed, final references to a back image, a size text, a PlayerView and a nested
 * ThreeTextBinding for one layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlayerBinding extends ViewDataBinding {

    public final android.widget.TextView sizeText;

    public final androidx.media3.ui.PlayerView videoPlayer;

    public final android.widget.ImageView backBtn;

    public final app.binding.ThreeTextBinding controls;

    /**
     * serverImage is stored as backBtn, textview as controls, positiveButton as sizeText and
     * recyclerView2 as videoPlayer; controls may be null.
     */
    public PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView serverImage
        , app.binding.ThreeTextBinding textview
        , android.widget.TextView positiveButton
        , androidx.media3.ui.PlayerView recyclerView2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = serverImage;
        this.controls = textview;
        this.sizeText = positiveButton;
        this.videoPlayer = recyclerView2;
    }
}
