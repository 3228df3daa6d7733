/*
 * Reads and writes single values in one private SharedPreferences file named by PREFERENCES_TAG.
 * Every method obtains that file through the application context, so any Context can be passed
 * without being retained. The getters return the supplied default when a key is absent. putString,
 * putInt and putLong return the success flag from commit(), the other writers discard it, and
 * removals use apply(). Doubles are stored as floats, so getDouble and putDouble share storage
 * with getFloat and putFloat under the same key.
 */
package com.selvetia.data.prefs

import android.content.Context
import android.content.SharedPreferences

object PreferencesUtils {

    /*****************************************************************
     **************************** Members ****************************
     *****************************************************************/

    const val PREFERENCES_TAG = "toto_shared_preferences"

    /*****************************************************************
     *************************** Public API **************************
     *****************************************************************/

    @JvmStatic
    fun getString(context: Context, key: String, defValue: String? = null): String? {
        // With the default of null, a missing key yields null.
        return context.applicationContext.getSharedPreferences(PREFERENCES_TAG,
            Context.MODE_PRIVATE
        ).getString(key, defValue)
    }

    @JvmStatic
    fun putString(context: Context, key: String, value: String? = null): Boolean {
        with(
            context.applicationContext.getSharedPreferences(
                PREFERENCES_TAG,
                Context.MODE_PRIVATE
            ).edit()
        ) {
            putString(key, value)
            // commit() writes synchronously on the calling thread and returns false if the write
            // fails.
            return commit()
        }
    }

    /**
     * This is true for a key holding any type, so it does not tell which getter fits.
     */
    fun containsKey(context: Context, key: String): Boolean {
        return context.applicationContext.getSharedPreferences(PREFERENCES_TAG, Context.MODE_PRIVATE)
            .contains(key)
    }

    fun getBoolean(context: Context, key: String, defValue: Boolean = false): Boolean {
        return context.applicationContext.getSharedPreferences(PREFERENCES_TAG, Context.MODE_PRIVATE)
            .getBoolean(key, defValue)
    }

    fun getDouble(context: Context, key: String, defaultValue: Double = 0.0): Double {
        // The value read is widened from the stored float, so 0.1 written by putDouble reads back
        // as 0.10000000149011612.
        return context.applicationContext.getSharedPreferences(PREFERENCES_TAG, Context.MODE_PRIVATE)
            .getFloat(key, defaultValue.toFloat()).toDouble()
    }

    fun getFloat(context: Context, key: String, defaultVal: Float = 0.toFloat()): Float {
        return context.applicationContext.getSharedPreferences(PREFERENCES_TAG, Context.MODE_PRIVATE)
            .getFloat(key, defaultVal)
    }

    fun getInt(context: Context, key: String?, defValue: Int = 0): Int {
        // If the key holds a value of another type, the platform throws ClassCastException instead
        // of returning the default.
        return context.applicationContext.getSharedPreferences(PREFERENCES_TAG, Context.MODE_PRIVATE)
            .getInt(key, defValue)
    }


    fun getLong(context: Context, key: String?, defValue: Long = 0): Long {
        return context.applicationContext.getSharedPreferences(PREFERENCES_TAG, Context.MODE_PRIVATE)
            .getLong(key, defValue)
    }

    fun getStringSet(context: Context, key: String, defValue: Set<String>?): Set<String>? {
        // A missing key returns defValue, which may itself be null.
        return context.applicationContext.getSharedPreferences(PREFERENCES_TAG, Context.MODE_PRIVATE)
            .getStringSet(key, defValue)
    }

    fun putBoolean(context: Context, key: String, value: Boolean = false) {
        with(
            context.applicationContext.getSharedPreferences(
                PREFERENCES_TAG,
                Context.MODE_PRIVATE
            ).edit()
        ) {
            putBoolean(key, value)
            // The commit result is dropped, so callers cannot tell whether the write failed.
            commit()
        }
    }

    fun putDouble(context: Context, key: String, value: Double = 0.0) {
        with(
            context.applicationContext.getSharedPreferences(
                PREFERENCES_TAG,
                Context.MODE_PRIVATE
            ).edit()
        ) {
            // Narrowing to Float keeps only about seven significant digits, so 123456.789 is
            // stored as 123456.79.
            putFloat(key, value.toFloat())
            commit()
        }
    }

    fun putFloat(context: Context, key: String, value: Float = 0.toFloat()) {
        with(
            context.applicationContext.getSharedPreferences(
                PREFERENCES_TAG,
                Context.MODE_PRIVATE
            ).edit()
        ) {
            putFloat(key, value)
            commit()
        }
    }

    fun putInt(context: Context, key: String?, value: Int = 0): Boolean {
        with(
            context.applicationContext.getSharedPreferences(
                PREFERENCES_TAG,
                Context.MODE_PRIVATE
            ).edit()
        ) {
            putInt(key, value)
            return commit()
        }
    }

    fun putLong(context: Context, key: String?, value: Long = 0): Boolean {
        with(
            context.applicationContext.getSharedPreferences(
                PREFERENCES_TAG,
                Context.MODE_PRIVATE
            ).edit()
        ) {
            putLong(key, value)
            return commit()
        }
    }

    fun putStringSet(context: Context, key: String, value: Set<String>?) {
        with(
            context.applicationContext.getSharedPreferences(
                PREFERENCES_TAG,
                Context.MODE_PRIVATE
            ).edit()
        ) {
            remove(key).apply()
            putStringSet(key, value)
            commit()
        }
    }

    fun removePreferences(context: Context, key: String) {
        // apply() returns before the disk write finishes, but later reads through the same file
        // already see the key as gone.
        context.applicationContext.getSharedPreferences(PREFERENCES_TAG, Context.MODE_PRIVATE).edit()
            .remove(key).apply()
    }

    fun removePreferencesAll(context: Context) {
        // clear() empties only this preferences file, not any other file the app keeps.
        context.applicationContext.getSharedPreferences(PREFERENCES_TAG, Context.MODE_PRIVATE).edit()
            .clear().apply()
    }

    fun removeValue(context: Context, key: String) {
        // The key is removed the same way as in removePreferences, with an asynchronous apply().
        context.applicationContext.getSharedPreferences(PREFERENCES_TAG, Context.MODE_PRIVATE).edit()
            .remove(key).apply()
    }
}
