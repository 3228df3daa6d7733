package com.selvetia.app.application.more

import mvi.UiState

/**
 * The defaults mean no loading and no error.
 */
data class MoreActivityState(
    val showLoading: Boolean = false,
    val error: String? = null
) : UiState
