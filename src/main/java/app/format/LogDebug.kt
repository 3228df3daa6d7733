package app.format

import android.util.Log

/** Writes a debug line to the log. */
fun logDebug(message: String) {
    Log.d("Debug", message)
}
