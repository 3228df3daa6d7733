/*
 * Wraps the activity's default ViewModelProvider factory in a no-argument function, reading the
 * property again on each invocation instead of capturing it.
 */
package com.selvetia.app.application.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityFactoryGetter(
    private val activity: ComponentActivity
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
