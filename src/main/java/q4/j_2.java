package q4;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Shrunk name of Glide's DiskCacheStrategy constants, in declaration order: d RESOURCE, e AUTOMATIC. */
public final class j_2 {
    public static final j_2 d = new j_2(DiskCacheStrategy.RESOURCE);
    public static final j_2 e = new j_2(DiskCacheStrategy.AUTOMATIC);

    public final DiskCacheStrategy strategy;

    private j_2(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
