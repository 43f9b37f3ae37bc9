/*
 * Tests OldFileRemover.deleteOldestFiles. It keeps at most a given number of files in a directory
 * and deletes from the front of the comparator's order. It can count only the files a
 * directory-and-name filter accepts. Its result is the number of counted files left.
 */
package com.crashlytics.android.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OldFileRemoverTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Ordering by name makes "oldest" mean alphabetically first, so the survivors are predictable.
     */
    private final Comparator<File> byName = Comparator.comparing(File::getName);

    @Test
    public void deletesInComparatorOrderUntilMaxSizeRemain() throws Exception {
        for (String name : new String[]{"c", "a", "d", "b"}) {
            folder.newFile(name);
        }
        // Four files, limit 2: sorted a, b, c, d, so a and b are deleted and 2 remain.
        assertEquals(2, OldFileRemover.deleteOldestFiles(folder.getRoot(), 2, byName));
        assertArrayEquals(new String[]{"c", "d"}, sortedNames());
        // Two files under a limit of 5: nothing is deleted and the result is still 2, so the
        // return is the count left, not the count deleted.
        assertEquals(2, OldFileRemover.deleteOldestFiles(folder.getRoot(), 5, byName));
        assertArrayEquals(new String[]{"c", "d"}, sortedNames());
    }

    @Test
    public void filterLimitsWhichFilesCount() throws Exception {
        for (String name : new String[]{"a.cls", "b.cls", "c.cls", "keep.txt"}) {
            folder.newFile(name);
        }
        // Only the three .cls files count; with limit 1, a.cls and b.cls go, c.cls stays and
        // keep.txt is never touched.
        assertEquals(1, OldFileRemover.deleteOldestFiles(folder.getRoot(), (dir, name) -> name.endsWith(".cls"), 1, byName));
        assertArrayEquals(new String[]{"c.cls", "keep.txt"}, sortedNames());
    }

    @Test
    public void missingDirectoryGivesZero() {
        // A directory that does not exist is not an error; it counts as holding no files.
        assertEquals(0, OldFileRemover.deleteOldestFiles(new File(folder.getRoot(), "missing"), 1, byName));
    }

    private String[] sortedNames() {
        // File.list gives no fixed order, hence the sort before comparing.
        String[] names = folder.getRoot().list();
        Arrays.sort(names);
        return names;
    }
}
