/*
 * Returns the activity's view model store each time it is invoked.
 */
package com.selvetia.app.application.casino

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
