/*
 * Supplies ViewModel creation extras from an optional producer, falling back to the activity's
 * default extras when the producer is missing or returns null.
 */
package com.selvetia.app.application.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityExtrasGetter(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override operator fun invoke(): CreationExtras = extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
}
