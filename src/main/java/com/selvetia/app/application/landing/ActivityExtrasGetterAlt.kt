/*
 * Returns the producer's creation extras when it exists and yields non-null; otherwise it returns
 * the activity's default ViewModel creation extras.
 */
package com.selvetia.app.application.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityExtrasGetterAlt(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override operator fun invoke(): CreationExtras = extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
}
