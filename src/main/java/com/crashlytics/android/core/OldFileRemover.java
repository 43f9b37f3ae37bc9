/*
 * Trims a directory down to a maximum number of files, deleting them in the order a
 * caller-supplied comparator sorts them.
 */
package com.crashlytics.android.core;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

final class OldFileRemover {
    /**
     * Accepts every name, so the three-argument overload considers all entries in the directory.
     */
    private static final FilenameFilter ACCEPT_ALL = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
            return true;
        }

        public void citrus() {
        }
    };

    static int deleteOldestFiles(File directory, int maxSize, Comparator<File> comparator) {
        return deleteOldestFiles(directory, ACCEPT_ALL, maxSize, comparator);
    }

    // Deletes files in comparator order until no more than maxSize remain; returns the remaining count.
    static int deleteOldestFiles(File directory, FilenameFilter filter, int maxSize, Comparator<File> comparator) {
        int count = 0;
        // listFiles returns null when the path is not a directory or cannot be read, and the
        // method then returns 0.
        File[] files = directory.listFiles(filter);
        if (files != null) {
            count = files.length;
            Arrays.sort(files, comparator);
            for (File file : files) {
                // With 5 files and maxSize 3, the first two in sorted order are deleted and 3 is
                // returned.
                if (count <= maxSize) {
                    break;
                }
                file.delete();
                // The count drops whether or not delete succeeded.
                count--;
            }
        }
        return count;
    }
}
