package com.google.firebase.internal;

import com.google.android.gms.common.internal.zzbg;

import java.util.Arrays;

public final class zzc {
    private String token;

    public zzc(String token) {
        this.token = token;
    }

    public final String a() {
        return this.token;
    }

    public void citrus() {}

    @Override
    public final boolean equals(Object obj) {
        // Only the token decides equality, which keeps it consistent with hashCode.
        if (obj instanceof zzc) {
            return zzbg.a(this.token, ((zzc) obj).token);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With one element this is 31 plus the token's hash, or 31 when the token is null.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        return zzbg.a(this).a("token", this.token).toString();
    }
}
