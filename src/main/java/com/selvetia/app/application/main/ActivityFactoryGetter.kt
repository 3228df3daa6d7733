/*
 * Returns the activity's default ViewModelProvider.Factory, read from the activity at each call
 * rather than at construction.
 */
package com.selvetia.app.application.main

import androidx.activity.ComponentActivity

class ActivityFactoryGetter(private val activity: ComponentActivity) :
    Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
