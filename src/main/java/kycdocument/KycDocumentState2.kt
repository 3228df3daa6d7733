/*
 * Carries only the UiState loading flag and error, both defaulted.
 */
package kycdocument

import state.UiState

data class KycDocumentState(
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
