/*
 * Tests that RepeatingFrameFilter shortens stack traces by collapsing back-to-back repeats of a
 * run of frames.
 */
package com.crashlytics.android.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class RepeatingFrameFilterTest {
    private static final StackTraceElement A = frame(1);
    private static final StackTraceElement B = frame(2);
    private static final StackTraceElement C = frame(3);

    @Test
    public void collapsesBackToBackRunsToMaxRepeatsCopies() {
        // The run A, B occurs three times in a row: the default filter keeps one copy, giving C,
        // A, B, C, and a limit of 2 keeps two copies.
        StackTraceElement[] trace = {C, A, B, A, B, A, B, C};
        assertArrayEquals(new StackTraceElement[]{C, A, B, C}, new RepeatingFrameFilter().filter(trace));
        assertArrayEquals(new StackTraceElement[]{C, A, B, A, B, C}, new RepeatingFrameFilter(2).filter(trace));
    }

    @Test
    public void handsBackTheSameArrayWhenNothingRepeatsBackToBack() {
        StackTraceElement[] trace = {A, B, C, A, C};
        // A and C recur but never as a back-to-back run, so the input array itself is returned,
        // not a copy.
        assertSame(trace, new RepeatingFrameFilter().filter(trace));
    }

    private static StackTraceElement frame(int line) {
        // Frames differ only in method name and line, which is enough for StackTraceElement.equals
        // to tell them apart.
        return new StackTraceElement("Crash", "method" + line, "Crash.java", line);
    }
}
