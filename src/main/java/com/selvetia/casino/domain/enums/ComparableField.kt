package com.selvetia.casino.domain.enums

import androidx.compose.runtime.MutableState

sealed interface ComparableField {
    /**
     * Returned as Compose state, so readers recompose when the match result changes.
     */
    fun isMatch(): MutableState<Boolean>
}
