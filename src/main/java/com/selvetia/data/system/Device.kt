/*
 * Guesses whether the app runs on an emulator by matching Build fields against known emulator
 * prefixes and names.
 */
package com.selvetia.data.system

import android.os.Build

object Device {
    /**
     * Recomputed on each read; any one matching clause gives true, except the generic brand test,
     * which also needs the device to start with generic.
     */
    val isEmulator: Boolean
        get() = Build.FINGERPRINT.startsWith("generic") ||
                Build.DEVICE.equals("emu64a", ignoreCase = true) ||
                Build.MODEL.startsWith("sdk_") ||
                Build.MODEL.startsWith("Emulator") ||
                Build.MODEL.startsWith("Android SDK built for x86") ||
                Build.MANUFACTURER.startsWith("Genymotion") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                Build.PRODUCT.startsWith("sdk_")
}
