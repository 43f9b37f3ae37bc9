/*
 * Tests OptInPreferences.migrate. It copies the always-send-reports opt-in from CoreKit's own
 * preference store into another store at most once, then reads and sets the flag there. The stores
 * are separate SharedPreferences files because DefaultPreferenceStore names each after its kit's
 * class: CoreKit for one, and an anonymous Kit subclass for the other.
 */
package com.crashlytics.android.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import io.kit.sdk.android.Kit;
import io.kit.sdk.android.services.prefs.DefaultPreferenceStore;
import io.kit.sdk.android.services.prefs.PreferenceStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OptInPreferencesTest {
    private static final String OPT_IN = "always_send_reports_opt_in";

    private final Context context = RuntimeEnvironment.getApplication();
    private final CoreKit kit = new CoreKit(context);
    private final PreferenceStore kitPrefs = new DefaultPreferenceStore(kit);
    private final PreferenceStore prefs = new DefaultPreferenceStore(new Kit(context) {});

    @Test
    public void migrateCopiesTheKitsOptInOnce() {
        // The kit store says true and prefs has no value yet, so migrate copies the true across.
        kitPrefs.save(kitPrefs.edit().putBoolean(OPT_IN, true));
        assertTrue(OptInPreferences.migrate(prefs, kit).alwaysSendReports());

        // A second migrate keeps the copied true even though the kit store now says false.
        kitPrefs.save(kitPrefs.edit().putBoolean(OPT_IN, false));
        OptInPreferences optIn = OptInPreferences.migrate(prefs, kit);
        assertTrue(optIn.alwaysSendReports());

        // The setter's value must read back at once from the same object.
        optIn.setAlwaysSendReports(false);
        assertFalse(optIn.alwaysSendReports());
    }

    @Test
    public void migrateNeverOverwritesAValueAlreadySet() {
        // A value already present in prefs wins over the kit store's true.
        prefs.save(prefs.edit().putBoolean(OPT_IN, false));
        kitPrefs.save(kitPrefs.edit().putBoolean(OPT_IN, true));

        assertFalse(OptInPreferences.migrate(prefs, kit).alwaysSendReports());
    }

    @Test
    public void migrateIsDoneEvenWhenNothingWasCopied() {
        OptInPreferences.migrate(prefs, kit);
        // With nothing in the kit store, no opt-in key is written to prefs.
        assertFalse(prefs.getPreferences().contains(OPT_IN));

        // The first migrate already counted as done, so this later kit value is ignored and the
        // flag reads as false.
        kitPrefs.save(kitPrefs.edit().putBoolean(OPT_IN, true));
        assertFalse(OptInPreferences.migrate(prefs, kit).alwaysSendReports());
    }
}
