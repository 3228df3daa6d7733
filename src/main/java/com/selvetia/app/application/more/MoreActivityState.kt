/*
 * UI state with a loading flag and an optional error, both unset by default.
 */
package com.selvetia.app.application.more

import state.UiState

data class MoreActivityState(
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
