/*
 * Declares a one-method contract whose implementers supply a d instance through a().
 */
package com.crashlytics.android.c.a;

import com.crashlytics.android.c.a.a.d;

public interface a_2 {
    d a();

    default void citrus() {}
}
