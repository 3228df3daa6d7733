/*
 * Stand-in for Firebase Remote Config's exception type (see FirebaseRemoteConfig.kt); not
 * Google's code.
 */
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

class FirebaseRemoteConfigException(message: String) : FirebaseException(message)
