package extensions

import android.os.Handler
import android.os.Looper

/**
 * A handler on the main thread, for callbacks that must reach the UI.
 */
fun createHandler(): Handler = Handler(Looper.getMainLooper())

/**
 * The value itself, or the fallback's result when the value is null or empty.
 */
inline fun ifNullOrEmpty(value: String?, fallback: () -> String): String =
    if (value.isNullOrEmpty()) fallback() else value
