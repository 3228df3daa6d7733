/*
 * Zero-argument function that returns the activity's view-model store, read when invoked rather
 * than when constructed.
 */
package com.selvetia.app.application.more

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class MoreActivityStoreProviderAlt(
    private val activity: ComponentActivity
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
