// Stand-in for the crash-report SDK's preference store (io.kit.sdk, not served by any registry).
package io.kit.sdk.android.services.prefs;

import android.content.SharedPreferences;

public interface PreferenceStore {
    SharedPreferences getPreferences();

    SharedPreferences.Editor edit();

    // Commits the editor's changes.
    boolean save(SharedPreferences.Editor editor);
}
