/*
 * Declares class d, whose sole method citrus has an empty body and does nothing.
 */
package com.crashlytics.android.c.a.a;

public class d {
    public void citrus() {
    }
}
