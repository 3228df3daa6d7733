/*
 * Copies AppDialogManager.isSecondaryState into the given Compose state, so composables that read
 * it recompose when it changes.
 */
package com.selvetia.app.application.main

import androidx.compose.runtime.MutableState
import app.consent2.AppDialogManager

class UpdateMenuCoroutine(private val menuState: MutableState<Boolean>) {
    suspend operator fun invoke() {
        menuState.value = AppDialogManager.isSecondaryState
    }
}
