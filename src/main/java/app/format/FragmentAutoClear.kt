/*
 * Lets a fragment declare a property delegated to AutoClearedValue.
 */
package app.format

import androidx.fragment.app.Fragment

fun <T : Any> Fragment.autoClearedValue(): AutoClearedValue<T> = AutoClearedValue(this)
