package com.selvetia.casino.domain.enums

import androidx.compose.runtime.MutableState

sealed interface ComparableField {
    /**
     * Compose state, so readers recompose when the match result changes.
     */
    val isMatch: MutableState<Boolean>
}
