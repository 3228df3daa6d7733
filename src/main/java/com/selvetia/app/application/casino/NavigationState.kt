package com.selvetia.app.application.casino

import app.navbar.NavBarsConfigEntity
import state.UiState

/**
 * Every field has a default, so NavigationState() is the empty starting state.
 */
data class NavigationState(
    val navBarsConfig: NavBarsConfigEntity? = null,
    val showLoading: Boolean = false,
    val error: String? = null
) : UiState
