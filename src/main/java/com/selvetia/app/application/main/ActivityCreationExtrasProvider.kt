/*
 * Returns the producer's creation extras when a producer exists, otherwise the activity's
 * defaultViewModelCreationExtras, resolved each time it is invoked.
 */
package com.selvetia.app.application.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val extrasProducer: Function0<CreationExtras>?, private val activity: ComponentActivity) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
