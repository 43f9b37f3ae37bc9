// Stand-in for the crash-report SDK's entry point (io.kit.sdk, not served by any registry):
// only the logger that the core classes call, writing to android.util.Log.
package io.kit.sdk.android;

import android.util.Log;

public final class Sdk {
    private static final Logger LOGGER = new Logger();

    private Sdk() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static final class Logger {
        public void log(String tag, String msg) {
            Log.d(tag, msg);
        }
    }
}
