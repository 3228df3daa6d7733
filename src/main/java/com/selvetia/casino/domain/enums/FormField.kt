/*
 * Sealed contract pairing input field parameters with a Compose-observable string value.
 */
package com.selvetia.casino.domain.enums

import androidx.compose.runtime.MutableState
import app.form.InputFieldParams

sealed interface FormField {
    val params: InputFieldParams
    val value: MutableState<String>
}
