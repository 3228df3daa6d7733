/*
 * Produces creation extras by calling the optional getter, or, when that getter is null, by
 * reading the activity's default view-model creation extras.
 */
package com.selvetia.app.application.casino

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasGetter3(
    private val extrasGetter: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasGetter?.invoke() ?: activity.defaultViewModelCreationExtras
}
