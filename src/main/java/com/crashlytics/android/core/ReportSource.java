/*
 * Supplies a named report's content as a stream plus its file names.
 */
package com.crashlytics.android.core;

import java.io.InputStream;

public interface ReportSource {
    String getName();
    InputStream openStream();
    String[] getFileNames();
    default void citrus() {}
}
