/*
 * Marks form inputs that expose an observable, nullable error message.
 */
package com.selvetia.casino.domain.enums

import androidx.compose.runtime.MutableState

interface RuntimeCheckInput{
    val error: MutableState<String?>
}
