/*
 * Describes a stored report: its main file, all its files, an id, custom string data and removal.
 */
package com.crashlytics.android.core;

import java.io.File;
import java.util.Map;

interface Report {
    default void citrus() {}

    Map<String, String> getCustomData();

    File getFile();

    File[] getFiles();

    String getFileName();

    String getId();

    void remove();
}
