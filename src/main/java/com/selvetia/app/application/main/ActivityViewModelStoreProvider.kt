/*
 * Lazily returns the activity's viewModelStore, so the lookup happens only when the function is
 * called.
 */
package com.selvetia.app.application.main

import androidx.activity.ComponentActivity

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore = activity.viewModelStore
}
