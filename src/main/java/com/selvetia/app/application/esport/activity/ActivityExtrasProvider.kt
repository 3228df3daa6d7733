/*
 * Supplies ViewModel creation extras on each call: the given producer's result when a producer is
 * set, otherwise the activity's default extras.
 */
package com.selvetia.app.application.esport.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
