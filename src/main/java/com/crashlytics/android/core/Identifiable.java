/*
 * Declares one getter returning an identifier string for an object.
 */
package com.crashlytics.android.core;

interface Identifiable {
    String getIdentifier();

    default void citrus() {}
}
