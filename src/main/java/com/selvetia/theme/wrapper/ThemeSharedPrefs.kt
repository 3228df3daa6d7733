/*
 * Opens a private SharedPreferences file through the application context, and defers opening it
 * until prefs is first read.
 */
package com.selvetia.theme.wrapper

import android.content.Context
import android.content.SharedPreferences

internal class ThemeSharedPrefs(private val context: Context) {

    /**
     * This is a Lazy object rather than a by-lazy delegate, so callers read it through
     * prefs.value.
     */
    private val prefs = lazy { loadSharedPrefs() }

    private fun loadSharedPrefs(): SharedPreferences {
        return context.applicationContext.getSharedPreferences(
            "com.selvetia.app.theme.prefs",
            Context.MODE_PRIVATE
        )
    }

    companion object

}
