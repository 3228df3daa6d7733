package com.selvetia.app.application.esport.activity

import mvi.UiState

/**
 * Defaults mean idle: not loading, and a null error.
 */
data class ESportState(
    val showLoading: Boolean = false,
    val error: String? = null,
): UiState
