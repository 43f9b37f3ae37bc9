/*
 * Wraps a single report file as a Report whose id is the file name without its extension and whose
 * file list holds just that file. Custom data is copied at construction, extended with
 * ReportDefaults.EMPTY_FILE_DATA when the file is empty, and handed out read-only.
 */
package com.crashlytics.android.core;

import io.kit.sdk.android.Sdk;
import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class FileReport implements Report {
    private final Map<String, String> customData;
    private final File file;
    private final File[] files;

    public FileReport(File file) {
        this(file, Collections.emptyMap());
    }

    public FileReport(File file, Map<String, String> customData) {
        this.file = file;
        this.files = new File[]{file};
        // Copying means later changes to the caller's map do not reach this report.
        this.customData = new HashMap<>(customData);
        // File.length also returns 0 for a file that does not exist, so a missing file gets the
        // empty-file data too.
        if (this.file.length() == 0) {
            this.customData.putAll(ReportDefaults.EMPTY_FILE_DATA);
        }
    }

    @Override
    public String getFileName() {
        return getFile().getName();
    }

    // File name without its extension
    @Override
    public String getId() {
        // For "a.b.cls" the last dot wins, giving "a.b".
        String name = getFileName();
        // The file name must contain a '.'.
        return name.substring(0, name.lastIndexOf('.'));
    }

    @Override
    public File getFile() {
        return this.file;
    }

    @Override
    public void citrus() {
    }

    @Override
    public File[] getFiles() {
        return this.files;
    }

    @Override
    public Map<String, String> getCustomData() {
        return Collections.unmodifiableMap(this.customData);
    }

    @Override
    public void remove() {
        Sdk.getLogger().log("CrashlyticsCore", "Removing report at " + this.file.getPath());
        this.file.delete();
    }
}
