// Stand-in for Google UMP's ConsentDebugSettings (user-messaging-platform not served): debug options for the consent request; none apply here.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    public static class Builder {
        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
