package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import firebase.FirebaseEntryPoint

/**
 * Ignores the receiver and always returns the default FirebaseRemoteConfig instance.
 */
val FirebaseEntryPoint.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
