package com.selvetia.app.application.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Lets a caller override the extras, with the activity's defaults as the fallback.
 */
class CreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back to the activity's defaults when there is no producer or it yields null
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
