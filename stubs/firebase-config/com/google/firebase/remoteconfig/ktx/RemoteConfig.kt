/*
 * Stand-in for Firebase Remote Config's Kotlin extension (see ../FirebaseRemoteConfig.kt); not
 * Google's code.
 */
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
