package com.selvetia.app.application.webview.gamification

import mvi.UiState

/**
 * The defaults mean logged out, not loading and no error.
 */
data class GamificationState(
    val isLoggedIn: Boolean = false,
    val showLoading: Boolean = false,
    val error: String? = null
) : UiState
