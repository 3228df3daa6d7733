/*
 * Supplies view-model creation extras from the given provider when one is set, and otherwise the
 * activity's default extras.
 */
package com.selvetia.app.application.esport.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProvider?.invoke() ?: activity.defaultViewModelCreationExtras
}
