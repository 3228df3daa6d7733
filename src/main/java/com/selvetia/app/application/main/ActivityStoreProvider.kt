/*
 * Supplies the activity's ViewModelStore on demand, looking it up at call time rather than holding
 * it.
 */
package com.selvetia.app.application.main

import androidx.activity.ComponentActivity

class ActivityStoreProvider(private val activity: ComponentActivity) :
    Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore = activity.viewModelStore
}
