/*
 * Tests ByteString's UTF-8 construction, range copying, input streaming, and equality and hashing
 * by byte content.
 */
package com.crashlytics.android.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.InputStream;
import org.junit.Test;

public class ByteStringTest {
    @Test
    public void fromStringHoldsTheUtf8Bytes() throws Exception {
        ByteString string = ByteString.fromString("h\u00e9");
        // 'h' is one UTF-8 byte and 'é' is two (0xC3 0xA9), giving a size of 3.
        assertEquals(3, string.size());
        byte[] target = new byte[4];
        // Arguments are target, source offset, target offset and count: source bytes 1..2 land at
        // target[2..3], leaving target[0..1] zero.
        string.copyTo(target, 1, 2, 2);
        assertArrayEquals(new byte[]{0, 0, (byte) 0xC3, (byte) 0xA9}, target);
        try (InputStream in = string.newInputStream()) {
            assertEquals('h', in.read());
        }
    }

    @Test
    public void copyFromTakesACopyOfTheRange() {
        byte[] source = {9, 1, 2, 9};
        ByteString string = ByteString.copyFrom(source, 1, 2);
        // Changing the source after copyFrom must not reach the ByteString, which keeps its own
        // bytes.
        source[1] = 7;
        assertEquals(ByteString.copyFrom(new byte[]{1, 2}, 0, 2), string);
    }

    @Test
    public void equalsAndHashCodeFollowTheBytes() {
        ByteString one = ByteString.fromString("ab");
        assertEquals(one, ByteString.fromString("ab"));
        assertEquals(one.hashCode(), ByteString.fromString("ab").hashCode());
        assertNotEquals(one, ByteString.fromString("ac"));
        assertNotEquals(one, ByteString.fromString("abc"));
        // These values fit h = 31*h + byte starting from 1: a single byte 1 gives 31*1 + 1 = 32,
        // and EMPTY stays at 1.
        assertEquals(32, ByteString.copyFrom(new byte[]{1}, 0, 1).hashCode());
        assertEquals(1, ByteString.EMPTY.hashCode());
    }
}
