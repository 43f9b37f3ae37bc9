/*
 * Maps a stack trace to a possibly changed array of frames.
 */
package com.crashlytics.android.core;

interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);

    default void citrus() {}
}
