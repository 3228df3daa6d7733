/*
 * Static setters that write the biometric authenticator and the settings data store into an
 * AuthenticationActivity, one field per method.
 */
package com.selvetia.app.application.authentication;

import app.biometric.BiometricAuthenticator;

import com.selvetia.data.store.SettingsDataStore;

public abstract class AuthenticationActivityBindings {
    /**
     * Writes the biometricManager field.
     */
    public static void setConfig(AuthenticationActivity authenticationActivity, BiometricAuthenticator biometricAuthenticator) {
        authenticationActivity.biometricManager = biometricAuthenticator;
    }

    public static void setSettingsStore(AuthenticationActivity authenticationActivity, SettingsDataStore settingsDataStore) {
        authenticationActivity.settingsDataStore = settingsDataStore;
    }
}
