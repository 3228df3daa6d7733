/*
 * Reports whether eSIM (eUICC) support is enabled, returning false below Android P or when
 * EuiccManager is unavailable.
 */
package app.extensions2

import android.content.Context
import android.os.Build
import android.telephony.euicc.EuiccManager

fun Context.isEsimEnabled(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val locUtil: EuiccManager? = getSystemService(EuiccManager::class.java)
        locUtil?.isEnabled ?: false
    } else {
        false
    }
}
