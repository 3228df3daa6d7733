/*
 * Returns the activity's default ViewModel factory on each call, read from the activity at call
 * time rather than at construction.
 */
package com.selvetia.app.application.esport.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProviderB(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
