/*
 * Shortens a stack trace by collapsing back-to-back repeats of a block of frames, keeping at most
 * maxRepeats copies of each block, one by default. removeRepeats scans once, recording the latest
 * index each frame was seen at; when a frame reappears and isRepeating confirms that the block
 * between the two sightings occurs again right away, the block is copied or skipped. filter hands
 * back the original array unless something was dropped.
 */
package com.crashlytics.android.core;

import java.util.HashMap;
import java.util.Map;

class RepeatingFrameFilter implements StackTraceFilter {
    private final int maxRepeats;

    public RepeatingFrameFilter() {
        this(1);
    }

    public RepeatingFrameFilter(int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }

    private static StackTraceElement[] removeRepeats(StackTraceElement[] stackTrace, int maxRepeats) {
        int newStackTraceSize = 0;
        // Each input position is emitted at most once, so the output never outgrows the input.
        StackTraceElement[] newStackTrace = new StackTraceElement[stackTrace.length];
        int repeats = 1;
        Map<StackTraceElement, Integer> lastSeenAtMap = new HashMap<>();
        int i = 0;
        while (i < stackTrace.length) {
            StackTraceElement element = stackTrace[i];
            Integer lastSeenAt = lastSeenAtMap.get(element);
            int next;
            // Trace [A,B,A,B,A,B,C] with maxRepeats 1: A and B are kept, at i=2 the block AB
            // repeats so i jumps to 4, at 4 it repeats again so i jumps to 6, and C is kept,
            // giving [A,B,C].
            if (lastSeenAt == null || !isRepeating(stackTrace, lastSeenAt, i)) {
                newStackTrace[newStackTraceSize] = stackTrace[i];
                newStackTraceSize++;
                repeats = 1;
                next = i;
            } else {
                int packetSize = i - lastSeenAt;
                if (repeats < maxRepeats) {
                    // The whole repeated block is copied at once because the index then jumps past
                    // it.
                    System.arraycopy(stackTrace, i, newStackTrace, newStackTraceSize, packetSize);
                    newStackTraceSize += packetSize;
                    repeats++;
                }
                // Skip past the repeated block
                next = i + packetSize - 1;
            }
            // Only the element at i is recorded; frames inside a skipped block keep their older
            // positions.
            lastSeenAtMap.put(element, i);
            i = next + 1;
        }
        StackTraceElement[] cleanedStackTrace = new StackTraceElement[newStackTraceSize];
        System.arraycopy(newStackTrace, 0, cleanedStackTrace, 0, cleanedStackTrace.length);
        return cleanedStackTrace;
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        StackTraceElement[] cleaned = removeRepeats(stackTrace, this.maxRepeats);
        // Returning the input when nothing shrank lets callers keep the same array.
        return cleaned.length < stackTrace.length ? cleaned : stackTrace;
    }

    // True if the block starting at previousindex repeats right at recentIndex.
    private static boolean isRepeating(StackTraceElement[] stackTrace, int previousindex, int recentIndex) {
        int packetSize = recentIndex - previousindex;
        // A block that would run past the end cannot repeat.
        if (recentIndex + packetSize > stackTrace.length) {
            return false;
        }
        for (int i = 0; i < packetSize; i++) {
            if (!stackTrace[previousindex + i].equals(stackTrace[recentIndex + i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void citrus() {
    }
}
