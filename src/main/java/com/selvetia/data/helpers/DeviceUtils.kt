/*
 * Produces a readable device name from the build manufacturer and model strings.
 */
package com.selvetia.data.helpers

import android.os.Build
import android.text.TextUtils

object DeviceUtils {

    /**
     * Upper-cases the first letter at the start or after any whitespace; non-letters before that
     * letter keep the flag set, so "(abc d" becomes "(Abc D".
     */
    private fun capitalize(s: String): String {
        if (TextUtils.isEmpty(s)) {
            return s
        }
        val arr = s.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (c.isWhitespace()) {
                capitalizeNext = true
            }
            phrase.append(c)
        }

        return phrase.toString()
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // A case-sensitive prefix check avoids repeating the manufacturer: "abc" with model "X1"
        // gives "Abc X1".
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }
}
