package app.format

import androidx.fragment.app.Fragment

/**
 * Creates a new holder bound to this fragment, for use with `by`.
 */
fun Fragment.autoClearedValue(): AutoClearedValue = AutoClearedValue(this)
