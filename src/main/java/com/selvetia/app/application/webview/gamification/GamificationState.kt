/*
 * Screen state: a login flag plus the loading and error fields UiState requires.
 */
package com.selvetia.app.application.webview.gamification

import state.UiState

data class GamificationState(
    val isLoggedIn: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
