/*
 * Exposes the activity's default ViewModelProvider factory as a no-argument function, reading the
 * property on every call rather than holding it.
 */
package com.selvetia.app.application.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityFactoryGetterAlt(
    private val activity: ComponentActivity
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
