/*
 * Supplies view-model creation extras. It uses the optional producer's non-null result first and
 * falls back to the activity's default extras.
 */
package com.selvetia.app.application.more

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class MoreActivityExtrasProviderAlt(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
