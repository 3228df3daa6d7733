/*
 * Supplies the activity's viewModelStore as a no-argument function and reads it again on every
 * call.
 */
package com.selvetia.app.application.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
