/*
 * Holds the campaign screen's UI state, with loading off and no error by default.
 */
package campaign2

import state.UiState

data class CampaignState(
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
