/*
 * Holds an immutable-by-API byte sequence behind a private constructor, built either from a
 * string's UTF-8 encoding or from a copied slice of a caller's array. It exposes its length, bulk
 * copying out and a stream view over the bytes. Equality compares contents byte by byte, and the
 * hash over the same contents is computed once and cached in a volatile field.
 */
package com.crashlytics.android.core;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    private final byte[] bytes;
    private volatile int hash = 0;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString fromString(String str) {
        try {
            // Every Java platform must support UTF-8, so the catch only rewraps a checked
            // exception as an unchecked one.
            return new ByteString(str.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 not supported.", e);
        }
    }

    public static ByteString copyFrom(byte[] bytes, int offset, int size) {
        byte[] copy = new byte[size];
        // arraycopy throws IndexOutOfBoundsException when offset plus size runs past the source,
        // so no partial copy is ever wrapped.
        System.arraycopy(bytes, offset, copy, 0, size);
        return new ByteString(copy);
    }

    public int size() {
        return this.bytes.length;
    }

    /**
     * offset indexes into this string's bytes and targetOffset into target; size bytes are copied.
     */
    public void copyTo(byte[] target, int offset, int targetOffset, int size) {
        System.arraycopy(this.bytes, offset, target, targetOffset, size);
    }

    public InputStream newInputStream() {
        return new ByteArrayInputStream(this.bytes);
    }

    public void citrus() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ByteString)) {
            return false;
        }
        ByteString other = (ByteString) o;
        int size = this.bytes.length;
        if (size != other.bytes.length) {
            return false;
        }
        byte[] b1 = this.bytes;
        byte[] b2 = other.bytes;
        for (int i = 0; i < size; i++) {
            if (b1[i] != b2[i]) {
                return false;
            }
        }
        return true;
    }

    // Cached; 0 means not yet computed
    @Override
    public int hashCode() {
        int h = this.hash;
        // The hash is seeded with the length and folds in signed bytes, e.g. {1, 2} gives 2, then
        // 2*31+1=63, then 63*31+2=1955.
        if (h == 0) {
            byte[] buf = this.bytes;
            h = buf.length;
            for (byte b : buf) {
                h = (h * 31) + b;
            }
            // A computed zero is remapped to 1 so the cache sentinel is not mistaken for an
            // uncomputed hash on every call.
            if (h == 0) {
                h = 1;
            }
            this.hash = h;
        }
        return h;
    }
}
