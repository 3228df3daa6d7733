package com.selvetia.app.utils

import android.content.Context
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
}
