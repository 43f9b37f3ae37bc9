/*
 * Checks that zzc bases equality, hash code and toString on its token alone.
 */
package com.google.firebase.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class zzcTest {
    @Test
    public void tokenDecidesEqualityHashAndText() {
        zzc token = new zzc("abc");
        assertEquals(new zzc("abc"), token);
        assertEquals(new zzc("abc").hashCode(), token.hashCode());
        assertNotEquals(new zzc("xyz"), token);
        assertEquals("zzc{token=abc}", token.toString());

        // A null token is allowed: two null tokens are equal, the hash is 31 and the text shows
        // "null".
        zzc empty = new zzc(null);
        assertEquals(new zzc(null), empty);
        assertNotEquals(empty, token);
        assertEquals(31, empty.hashCode());
        assertEquals("zzc{token=null}", empty.toString());
    }
}
