package flags

import app.limits.PlatBetLimitEntity
import state.UiState

/** The CU bet limit screen: the loaded limit, and the message of the last failed or saved change. */
data class BetLimitState(
    val data: PlatBetLimitEntity = PlatBetLimitEntity(),
    override val showLoading: Boolean = false,
    override val error: String? = null,
    val success: String? = null,
) : UiState
