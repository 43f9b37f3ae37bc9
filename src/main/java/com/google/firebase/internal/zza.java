/*
 * Implements FirebaseApp.zzb with a callback that accepts any int and does nothing.
 */
package com.google.firebase.internal;

import com.google.firebase.FirebaseApp;

public final class zza implements FirebaseApp.zzb {
    @Override
    public final void a(int i) {
    }

    @Override
    public void citrus() {}
}
