/*
 * A Kit that only hands its Context to the Kit constructor and adds an empty citrus method.
 */
package com.crashlytics.android.core;

import android.content.Context;
import io.kit.sdk.android.Kit;

/**
 * The crash-report core kit; its class names the kit's own preference store.
 */
public class CoreKit extends Kit {
    public CoreKit(Context context) {
        super(context);
    }

    public void citrus() {
    }
}
