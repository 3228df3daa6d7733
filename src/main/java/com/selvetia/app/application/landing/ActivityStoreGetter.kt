/*
 * Exposes the activity's ViewModelStore as a no-argument function, reading the property on every
 * invocation instead of caching it.
 */
package com.selvetia.app.application.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStoreGetter(
    private val activity: ComponentActivity
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
