// Thin interface for Hilt's ActivityComponentBuilder (a = activity).
package v7;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface a_2 extends ActivityComponentBuilder {
    a_2 a(Activity activity);

    @Override
    default ActivityComponentBuilder activity(Activity activity) {
        return a(activity);
    }
}
