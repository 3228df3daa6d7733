/*
 * Hands out the activity's default ViewModelProvider.Factory, reading the property again on every
 * invoke instead of holding a copy.
 */
package com.selvetia.app.application.main

import androidx.activity.ComponentActivity

class ActivityDefaultFactoryProvider(private val activity: ComponentActivity) :
    Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
