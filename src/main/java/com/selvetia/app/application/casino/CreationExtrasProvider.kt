/*
 * Supplies view model creation extras from the given function when it is present, and otherwise
 * the activity's default extras.
 */
package com.selvetia.app.application.casino

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return function?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
