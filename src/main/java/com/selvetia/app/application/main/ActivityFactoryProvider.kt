/*
 * Lazily supplies the activity's defaultViewModelProviderFactory, so the factory is looked up only
 * when the function is invoked.
 */
package com.selvetia.app.application.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
