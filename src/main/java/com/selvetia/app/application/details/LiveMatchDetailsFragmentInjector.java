/*
 * Sets a LiveMatchDetailsFragment's sharedPrefs field directly, so that field must be visible in
 * this package.
 */
package com.selvetia.app.application.details;

import com.selvetia.data.prefs.SharedPrefs;

public abstract class LiveMatchDetailsFragmentInjector {
    public static void injectPrefs(LiveMatchDetailsFragment instance, SharedPrefs sharedPrefs) {
        instance.sharedPrefs = sharedPrefs;
    }
}
