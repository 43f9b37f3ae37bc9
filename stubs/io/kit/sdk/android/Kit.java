// Stand-in for the crash-report SDK's kit base class (io.kit.sdk, not served by any registry):
// a kit holds the app's Context.
package io.kit.sdk.android;

import android.content.Context;

public abstract class Kit {
    private final Context context;

    protected Kit(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
