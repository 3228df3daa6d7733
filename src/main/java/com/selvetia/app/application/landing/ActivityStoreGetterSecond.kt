/*
 * Wraps access to the activity's ViewModelStore in a no-argument function that reads the property
 * on every call.
 */
package com.selvetia.app.application.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStoreGetterSecond(
    private val activity: ComponentActivity
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
