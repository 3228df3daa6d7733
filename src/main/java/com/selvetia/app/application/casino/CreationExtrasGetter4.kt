/*
 * Returns the given getter's creation extras when the getter is non-null; otherwise it returns the
 * activity's default creation extras, read on each call.
 */
package com.selvetia.app.application.casino

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasGetter4(
    private val extrasGetter: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasGetter?.invoke() ?: activity.defaultViewModelCreationExtras
}
