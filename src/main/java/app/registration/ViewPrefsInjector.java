/*
 * Static helper that writes the given SharedPrefs straight into a OneClickRegistrationFragment's
 * sharedPrefs field.
 */
package app.registration;

import com.selvetia.data.prefs.SharedPrefs;

public abstract class ViewPrefsInjector {
  public static void injectPrefs(OneClickRegistrationFragment fragment, SharedPrefs sharedPrefs) {
    fragment.sharedPrefs = sharedPrefs;
  }
}
