package com.selvetia.app.application.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns default [CreationExtras] just as the activity returns
 * in `getDefaultViewModelCreationExtras`.
 */
public class LandingActivityDefaultExtras @Suppress("LambdaLast") constructor(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * A missing producer and a producer that returns null both end up with the activity's default
     * extras.
     */
    override fun invoke(): CreationExtras {

        // If a custom extras producer is provided and returns extras, use them
        extrasProducer?.invoke()?.let { extrasProducerResult ->
            return extrasProducerResult
        }

        // Otherwise, return the default creation extras from the activity
        return activity.defaultViewModelCreationExtras
    }
}
