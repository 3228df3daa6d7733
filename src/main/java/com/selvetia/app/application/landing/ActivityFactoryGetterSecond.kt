/*
 * Provides the activity's default ViewModelProvider factory through a no-argument function object,
 * reading the property anew each time it is invoked.
 */
package com.selvetia.app.application.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityFactoryGetterSecond(
    private val activity: ComponentActivity
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
