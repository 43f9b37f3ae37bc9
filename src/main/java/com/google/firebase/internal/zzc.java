package com.google.firebase.internal;

import com.google.android.gms.common.internal.zzbg;

import java.util.Arrays;

public final class zzc {
    private String a;

    public zzc(String str) {
        this.a = str;
    }

    public final String a() {
        return this.a;
    }

    public void citrus() {}

    @Override
    public final boolean equals(Object obj) {
        // Only the a field decides equality, which keeps it consistent with hashCode.
        if (obj instanceof zzc) {
            return zzbg.a(this.a, ((zzc) obj).a);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With one element this is 31 plus a's hash, or 31 when a is null.
        return Arrays.hashCode(new Object[]{this.a});
    }

    @Override
    public final String toString() {
        return zzbg.a(this).a("token", this.a).toString();
    }
}
