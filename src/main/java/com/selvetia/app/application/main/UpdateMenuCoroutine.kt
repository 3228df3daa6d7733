package com.selvetia.app.application.main

import androidx.compose.runtime.MutableState
import app.consent2.AppDialogManager

class UpdateMenuCoroutine(private val menuState: MutableState<MenuItems?>) {
    suspend operator fun invoke() {
        // The secondary-state flag is read again on every invocation.
        updateMenu(menuState, AppDialogManager.isSecondaryState())
    }
}
