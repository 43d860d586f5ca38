package z4;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/** Shrunk name of Glide's DrawableTransitionOptions: i() is withCrossFade(), j(factory) is with(factory). */
public final class k_2 {
    private k_2() {
    }

    public static DrawableTransitionOptions i() {
        return DrawableTransitionOptions.withCrossFade();
    }

    public static DrawableTransitionOptions j(DrawableCrossFadeFactory factory) {
        return DrawableTransitionOptions.with(factory);
    }
}
