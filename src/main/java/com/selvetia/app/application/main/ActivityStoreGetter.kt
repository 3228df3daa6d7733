/*
 * Returns the activity's ViewModelStore, read from the activity each time it is invoked.
 */
package com.selvetia.app.application.main

import androidx.activity.ComponentActivity

class ActivityStoreGetter(private val activity: ComponentActivity) :
    Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore = activity.viewModelStore
}
