/*
 * Holds constants for report code; the private constructor stops instances being made outside the
 * class.
 */
package com.crashlytics.android.core;

import java.util.Collections;
import java.util.Map;

final class ReportDefaults {
    /**
     * Custom data entries that mark a report whose file is empty.
     */
    static final Map<String, String> EMPTY_FILE_DATA = Collections.singletonMap("empty_file", "true");

    private ReportDefaults() {
    }

    public void citrus() {
    }
}
