package app.security.ui

import state.UiState

data class SecurityHomeState(
    val isMultiDeviceEnabled: Boolean = false,
    val menuEntityList: List<*> = emptyList<Any?>(),
    val isSingleMenu: Boolean = false,
    private val showLoading: Boolean = false,
    private val error: String? = null,
) : UiState
