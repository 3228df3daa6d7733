/*
 * Supplies CreationExtras for view-model creation: a non-null result from the given producer wins,
 * otherwise the activity's default extras are returned.
 */
package com.selvetia.app.application.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns default [CreationExtras] just as the activity returns in `getDefaultViewModelCreationExtras`.
 */
public class LandingActivityViewModelExtras @Suppress("LambdaLast") constructor(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {

        // A missing producer and a producer returning null both fall through to the activity
        // default.
        extrasProducer?.invoke()?.let { extrasProducerResult ->
            return extrasProducerResult
        }

        return activity.defaultViewModelCreationExtras
    }
}
