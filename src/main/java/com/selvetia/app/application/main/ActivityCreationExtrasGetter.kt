/*
 * Supplies ViewModel creation extras from the given producer, or from the activity's default
 * extras when no producer is passed in.
 */
package com.selvetia.app.application.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasGetter(private val extrasProducer: Function0<CreationExtras>?, private val activity: ComponentActivity) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
