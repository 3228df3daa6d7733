/*
 * Carries only UiState's loading flag and error message, both unset by default.
 */
package selviren

import state.UiState

data class SelviRenState(
    override val showLoading: Boolean = false,
    override val error: String? = null

) : UiState
