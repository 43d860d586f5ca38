package G4;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Shrunk name of Glide's BaseRequestOptions, with the shrunk members its callers use:
 * a0 signature, c0 skipMemoryCache, U priority, d dontAnimate, T placeholder, g diskCacheStrategy.
 */
public abstract class a_2 extends BaseRequestOptions<a_2> {
    public a_2 a0(Key signature) {
        return signature(signature);
    }

    public a_2 c0(boolean skip) {
        return skipMemoryCache(skip);
    }

    public a_2 U(Priority priority) {
        return priority(priority);
    }

    public a_2 d() {
        return dontAnimate();
    }

    public a_2 T(int resourceId) {
        return placeholder(resourceId);
    }

    public a_2 g(q4.j_2 strategy) {
        return diskCacheStrategy(strategy.strategy);
    }
}
