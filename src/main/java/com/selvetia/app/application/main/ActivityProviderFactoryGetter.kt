/*
 * Exposes the activity's default ViewModelProvider.Factory as a no-argument function, read from
 * the activity on every call.
 */
package com.selvetia.app.application.main

import androidx.activity.ComponentActivity

class ActivityProviderFactoryGetter(private val activity: ComponentActivity) :
    Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
