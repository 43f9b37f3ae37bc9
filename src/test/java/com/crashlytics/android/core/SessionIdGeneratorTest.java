/*
 * Checks the text form of a SessionIdGenerator id: upper-case hex groups of 12, 4, 4 and 12
 * digits. The last group comes from a SHA-1 hash of the installation id. Ids differ between
 * generators and stay fixed within one instance.
 */
package com.crashlytics.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import io.kit.sdk.android.services.common.CommonUtils;
import io.kit.sdk.android.services.common.IdProvider;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionIdGeneratorTest {
    @Test
    public void idsAreUpperCaseHexEndingInTheInstallationsHash() {
        IdProvider provider = new IdProvider(RuntimeEnvironment.getApplication());
        SessionIdGenerator earlier = new SessionIdGenerator(provider);
        String first = earlier.toString();
        String second = new SessionIdGenerator(provider).toString();

        assertTrue(first, first.matches("[0-9A-F]{12}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{12}"));
        // Offset 23 skips 12 + 1 + 4 + 1 + 4 + 1 characters, so the last group must equal the
        // hash's first 12 hex digits, upper-cased.
        assertEquals(CommonUtils.hash(provider.getId()).substring(0, 12).toUpperCase(Locale.US), first.substring(23));
        assertNotEquals(first, second);
        // Calling toString again gives the same text, so the id stays fixed for the instance.
        assertEquals(first, earlier.toString());
    }
}
