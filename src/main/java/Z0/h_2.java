package Z0;

import android.content.Context;
import android.graphics.Typeface;

/** Shrunk name of androidx.core.content.res.ResourcesCompat: g(context, id) is getFont. */
public final class h_2 {
    private h_2() {
    }

    public static Typeface g(Context context, int fontRes) {
        return androidx.core.content.res.ResourcesCompat.getFont(context, fontRes);
    }
}
