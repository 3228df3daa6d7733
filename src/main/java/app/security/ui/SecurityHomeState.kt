package app.security.ui

import state.UiState

data class SecurityHomeState(
    val isMultiDeviceEnabled: Boolean = false,
    val menuEntityList: List<*> = emptyList<Any?>(),
    val isSingleMenu: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
