/*
 * Static helper that assigns the given SharedPrefs directly to a RegistrationFragment's
 * sharedPrefs field.
 */
package app.registration;

import com.selvetia.data.prefs.SharedPrefs;

public abstract class ServicePrefsInjector {

    public static void injectPrefs(RegistrationFragment fragment, SharedPrefs sharedPrefs) {
        fragment.sharedPrefs = sharedPrefs;
    }
}
