/*
 * Zero-argument function that returns the activity's default view-model provider factory on each
 * call, where a factory supplier is expected.
 */
package com.selvetia.app.application.more

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class MoreActivityFactoryProviderAlt(
    private val activity: ComponentActivity
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
