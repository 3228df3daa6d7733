/*
 * Member injector that sets SharedPrefs on an existing SecurityQuestionsProvider.
 */
package account;

import com.selvetia.data.prefs.SharedPrefs;

/**
 * Injector for [SecurityQuestionsProvider] properties.
 */
public abstract class VerificationStateInjector {
    public static void injectPrefs(SecurityQuestionsProvider instance, SharedPrefs sharedPrefs) {
        // Overwrites any value already in the field.
        instance.sharedPrefs = sharedPrefs;
    }
}
