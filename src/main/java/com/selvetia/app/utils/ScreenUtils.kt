package com.selvetia.app.utils

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.os.Process
import android.telephony.TelephonyManager
import java.util.Locale

object ScreenUtils {

    /**
     * The SIM's country, else the network's, else the default locale's; lower case as the
     * platform gives it.
     */
    @JvmStatic
    fun getCountryIsoCode(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country.lowercase(Locale.ROOT)
    }

    /** Picture-in-picture exists from Android O on. */
    @JvmStatic
    fun isPipSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /** Whether the device offers picture-in-picture at all. */
    @JvmStatic
    fun supportsPip(context: Context): Boolean =
        isPipSupported() && context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    /** Whether the user allows this app picture-in-picture (it can be turned off in the settings). */
    @JvmStatic
    fun hasPipPermission(activity: Activity): Boolean {
        if (!isPipSupported()) return false
        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: return false
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), activity.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /** The screen size in pixels, x the width and y the height. */
    @JvmStatic
    fun getScreenSize(context: Context): Point {
        val metrics = context.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }
}
