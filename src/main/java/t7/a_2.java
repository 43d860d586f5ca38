// Thin class over Hilt's FragmentGetContextFix and its entry point.
package t7;

import android.content.Context;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class a_2 {
    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public interface a_3 extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        Set c();

        @Override
        default Set<Boolean> getDisableFragmentGetContextFix() {
            return c();
        }
    }
}
