/*
 * Immutable state for the security home screen; the defaults describe an empty, idle, error-free
 * menu, and two fields implement UiState.
 */
package app.security.ui

import app.menu2.MenuItemState
import state.UiState

data class SecurityHomeState(
    val isMultiDeviceEnabled: Boolean = false,
    val menuEntityList: List<MenuItemState> = emptyList(),
    val isSingleMenu: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
