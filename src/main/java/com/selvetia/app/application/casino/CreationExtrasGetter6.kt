/*
 * Resolves creation extras lazily, preferring the supplied getter and using the activity's default
 * view-model creation extras only when no getter was passed.
 */
package com.selvetia.app.application.casino

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasGetter6(
    private val extrasGetter: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasGetter?.invoke() ?: activity.defaultViewModelCreationExtras
}
