/*
 * Builds a session id string once, at construction, from the current time, a process-wide counter
 * and the process id packed into ten bytes and hex-encoded, followed by the start of a hash of the
 * IdProvider's id. The result is uppercased and joined with dashes into four groups, and toString
 * returns it.
 */
package com.crashlytics.android.core;

import android.os.Process;
import io.kit.sdk.android.services.common.CommonUtils;
import io.kit.sdk.android.services.common.IdProvider;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

class SessionIdGenerator {
    /**
     * Static, so all instances in the process share it; incrementAndGet gives each id a distinct
     * value, though only its low 16 bits are kept.
     */
    private static final AtomicLong counter = new AtomicLong(0);
    private final String sessionId;

    // 10 bytes: seconds (4), milliseconds (2), counter (2), pid (2), followed by part of the hashed id
    public SessionIdGenerator(IdProvider appInfo) {
        byte[] uuidAsBytes = new byte[10];
        fillTimestamp(uuidAsBytes);
        fillCounter(uuidAsBytes);
        fillPid(uuidAsBytes);
        String idHash = CommonUtils.hash(appInfo.getId());
        String uuidHex = CommonUtils.toHex(uuidAsBytes);
        // The slices take uuidHex characters 0–12, 12–16 and 16–20 and the first 12 of idHash, so
        // both strings must be at least that long.
        sessionId = String.format(Locale.US, "%s-%s-%s-%s", uuidHex.substring(0, 12), uuidHex.substring(12, 16), uuidHex.subSequence(16, 20), idHash.substring(0, 12)).toUpperCase(Locale.US);
    }

    private void fillTimestamp(byte[] uuidAsBytes) {
        long time = new Date().getTime();
        // For a time of 5123 ms, the seconds part is 5 and the millisecond part is 123.
        long mills = time % 1000;
        byte[] tempBuffer = intToBytes(time / 1000);
        uuidAsBytes[0] = tempBuffer[0];
        uuidAsBytes[1] = tempBuffer[1];
        uuidAsBytes[2] = tempBuffer[2];
        uuidAsBytes[3] = tempBuffer[3];
        byte[] tempBuffer2 = shortToBytes(mills);
        uuidAsBytes[4] = tempBuffer2[0];
        uuidAsBytes[5] = tempBuffer2[1];
    }

    private static byte[] intToBytes(long input) {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // The cast keeps the low 32 bits; ByteBuffer writes most significant byte first, so 5
        // becomes 00 00 00 05.
        buffer.putInt((int) input);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    private void fillCounter(byte[] uuidAsBytes) {
        byte[] tempBuffer = shortToBytes(counter.incrementAndGet());
        uuidAsBytes[6] = tempBuffer[0];
        uuidAsBytes[7] = tempBuffer[1];
    }

    private static byte[] shortToBytes(long input) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        // The cast keeps the low 16 bits, which always holds milliseconds below 1000 but truncates
        // larger counter and pid values; 123 becomes 00 7B.
        buffer.putShort((short) input);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    private void fillPid(byte[] uuidAsBytes) {
        byte[] tempBuffer = shortToBytes(Process.myPid());
        uuidAsBytes[8] = tempBuffer[0];
        uuidAsBytes[9] = tempBuffer[1];
    }

    public void citrus() {
    }

    @Override
    public String toString() {
        return sessionId;
    }
}
