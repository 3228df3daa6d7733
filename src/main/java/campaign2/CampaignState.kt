package campaign2

import app.common.UiState

/**
 * Defaults describe an idle screen: not loading and no error message.
 */
data class CampaignState(
    override val showLoading: Boolean = false,
    val error: String? = null
) : UiState
