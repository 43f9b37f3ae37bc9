/*
 * Checks that FileReport derives its name and id from the file and keeps its own copy of the
 * custom-data map. When the file has zero length, it merges ReportDefaults.EMPTY_FILE_DATA over
 * that map. On remove it deletes its file and logs a line. Robolectric is used so that
 * android.util.Log calls are captured by ShadowLog.
 */
package com.crashlytics.android.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FileReportTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void describesItsFileAndKeepsACopyOfTheCustomData() throws Exception {
        File file = folder.newFile("session.v2.cls");
        // One byte keeps the file non-empty, so EMPTY_FILE_DATA is not merged into the report's
        // data.
        Files.write(file.toPath(), new byte[]{1});
        Map<String, String> data = new HashMap<>();
        data.put("key", "value");
        FileReport report = new FileReport(file, data);
        // Added after construction; the report's map must not see it.
        data.put("later", "change");

        assertEquals("session.v2.cls", report.getFileName());
        // Only the last extension is dropped: "session.v2.cls" becomes "session.v2", not
        // "session".
        assertEquals("session.v2", report.getId());
        assertArrayEquals(new File[]{file}, report.getFiles());
        assertEquals(Collections.singletonMap("key", "value"), report.getCustomData());
    }

    @Test
    public void emptyFileGetsTheEmptyFileDataOverPassedEntries() throws Exception {
        Map<String, String> data = new HashMap<>();
        // Every default key is pre-set to "passed", so the test proves the defaults replace passed
        // values while unrelated entries such as "key" survive.
        for (String key : ReportDefaults.EMPTY_FILE_DATA.keySet()) {
            data.put(key, "passed");
        }
        data.put("key", "value");
        Map<String, String> expected = new HashMap<>(data);
        expected.putAll(ReportDefaults.EMPTY_FILE_DATA);

        // TemporaryFolder.newFile creates a zero-length file, which is what triggers the merge.
        assertEquals(expected, new FileReport(folder.newFile("empty.cls"), data).getCustomData());
    }

    @Test
    public void removeLogsAndDeletesTheFile() throws Exception {
        File file = folder.newFile("gone.cls");
        new FileReport(file).remove();

        assertFalse(file.exists());
        // The removal message goes through android.util.Log under tag CrashlyticsCore, where
        // ShadowLog records it; it must carry the file's full path.
        assertEquals("Removing report at " + file.getPath(), ShadowLog.getLogsForTag("CrashlyticsCore").get(0).msg);
    }
}
