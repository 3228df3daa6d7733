/*
 * Immutable UI state pairing the navigation bar configuration with the shared loading and error
 * fields.
 */
package com.selvetia.app.application.casino

import app.navbar.NavBarsConfigEntity
import state.UiState

data class NavigationState(
    val navBarsConfig: NavBarsConfigEntity? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
