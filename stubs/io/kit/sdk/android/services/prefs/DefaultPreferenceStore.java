// Stand-in for the crash-report SDK's default preference store (io.kit.sdk, not served by any
// registry): the kit's own SharedPreferences, named after the kit's class.
package io.kit.sdk.android.services.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import io.kit.sdk.android.Kit;

public class DefaultPreferenceStore implements PreferenceStore {
    private final SharedPreferences preferences;

    public DefaultPreferenceStore(Kit kit) {
        this.preferences = kit.getContext().getSharedPreferences(kit.getClass().getName(), Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences getPreferences() {
        return preferences;
    }

    @Override
    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    @Override
    public boolean save(SharedPreferences.Editor editor) {
        return editor.commit();
    }
}
