// Stand-in for Firebase's app class: only the nested interface that internal/zza implements.
package com.google.firebase;

public class FirebaseApp {
    public interface zzb {
        void a(int i);

        void citrus();
    }
}
