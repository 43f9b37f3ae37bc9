// Stand-in for the crash-report SDK's id provider (io.kit.sdk, not served by any registry):
// the app installation's id, a random UUID made on first use and kept in SharedPreferences.
package io.kit.sdk.android.services.common;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public class IdProvider {
    private static final String KEY_ID = "installation_id";
    private final SharedPreferences preferences;

    public IdProvider(Context context) {
        this.preferences = context.getSharedPreferences(IdProvider.class.getName(), Context.MODE_PRIVATE);
    }

    public synchronized String getId() {
        String id = preferences.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }
}
