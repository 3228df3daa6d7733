/*
 * Returns the activity's ViewModelStore whenever invoked, reading the property at call time
 * instead of keeping a copy.
 */
package com.selvetia.app.application.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStoreGetterAlt(
    private val activity: ComponentActivity
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
