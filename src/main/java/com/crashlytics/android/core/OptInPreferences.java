/*
 * Stores whether reports should always be sent, as a boolean under always_send_reports_opt_in that
 * reads as false when absent. migrate performs a one-time move of that flag from the kit's default
 * preference store, guarded by a completion flag so later calls skip straight to wrapping the
 * given store.
 */
package com.crashlytics.android.core;

import android.annotation.SuppressLint;
import io.kit.sdk.android.services.prefs.DefaultPreferenceStore;
import io.kit.sdk.android.services.prefs.PreferenceStore;

@SuppressLint({"CommitPrefEdits"})
class OptInPreferences {
    private final PreferenceStore prefs;

    public OptInPreferences(PreferenceStore crashlyticsPrefs) {
        this.prefs = crashlyticsPrefs;
    }

    // Copies the opt-in flag from the kit's own preference store once, unless it is already set here.
    public static OptInPreferences migrate(PreferenceStore prefs, CoreKit kit) {
        if (!prefs.getPreferences().getBoolean("preferences_migration_complete", false)) {
            PreferenceStore oldPrefs = new DefaultPreferenceStore(kit);
            // Copying happens only when the target store lacks the key and the old store has it,
            // so a value already set in the target is never overwritten.
            boolean alwaysSendPrefHasValue = !prefs.getPreferences().contains("always_send_reports_opt_in") && oldPrefs.getPreferences().contains("always_send_reports_opt_in");
            if (alwaysSendPrefHasValue) {
                prefs.save(prefs.edit().putBoolean("always_send_reports_opt_in", oldPrefs.getPreferences().getBoolean("always_send_reports_opt_in", false)));
            }
            // The completion flag is saved even when nothing was copied, so the old store is
            // consulted at most once; it is written after the copy, so an interrupted run simply
            // repeats.
            prefs.save(prefs.edit().putBoolean("preferences_migration_complete", true));
        }
        return new OptInPreferences(prefs);
    }

    void setAlwaysSendReports(boolean alwaysSend) {
        this.prefs.save(this.prefs.edit().putBoolean("always_send_reports_opt_in", alwaysSend));
    }

    boolean alwaysSendReports() {
        return this.prefs.getPreferences().getBoolean("always_send_reports_opt_in", false);
    }

    public void citrus() {
    }
}
