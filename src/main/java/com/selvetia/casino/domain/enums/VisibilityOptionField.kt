package com.selvetia.casino.domain.enums

import androidx.compose.runtime.MutableState

/**
 * A form field that controls the visibility of other form fields.
 *
 * [isVisible] holds the current visibility state.
 */
interface VisibilityOptionField {
    val isVisible: MutableState<Boolean>
}
