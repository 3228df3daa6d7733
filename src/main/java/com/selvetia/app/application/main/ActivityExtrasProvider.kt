/*
 * Resolves ViewModel creation extras on demand: the supplied producer wins, and a null producer
 * falls back to the activity's default extras.
 */
package com.selvetia.app.application.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(private val extrasProducer: Function0<CreationExtras>?, private val activity: ComponentActivity) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
