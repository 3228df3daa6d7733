/*
 * Yields creation extras from the supplied getter if one exists; with a null getter it falls back
 * to the activity's default creation extras.
 */
package com.selvetia.app.application.casino

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasGetter2(
    private val extrasGetter: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasGetter?.invoke() ?: activity.defaultViewModelCreationExtras
}
