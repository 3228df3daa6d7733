/*
 * Creates a Handler on the calling thread's looper, or on the main looper when the thread has
 * none.
 */
package app.util4

import android.os.Handler
import android.os.Looper

fun getCurrentOrMainLooper(): Looper = Looper.myLooper() ?: Looper.getMainLooper()

fun createLooper(looper: Looper = getCurrentOrMainLooper()) = Handler(looper)
