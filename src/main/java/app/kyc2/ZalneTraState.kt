/*
 * Screen state: loading flag, optional error, and optional form URL.
 */
package app.kyc2

import state.UiState

data class ZalneTraState(
    override val showLoading: Boolean = false,
    override val error: String? = null,
    val formUrl: String? = null,
) : UiState
