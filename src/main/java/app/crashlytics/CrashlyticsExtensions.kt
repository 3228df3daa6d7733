/*
 * Runs init on a new c_2, then passes its a() result to h.
 */
package app.crashlytics

import com.google.firebase.crashlytics.b_2
import com.google.firebase.crashlytics.c_2

inline fun b_2.configure(init: c_2.() -> Unit) {
    val newBuilder = c_2()
    newBuilder.init()
    h(newBuilder.a())
}
