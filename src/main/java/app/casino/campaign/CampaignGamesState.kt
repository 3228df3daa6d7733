/*
 * Holds one campaign's details with an optional query, plus the loading flag and error text that
 * UiState requires.
 */
package app.casino.campaign

import com.selvetia.casino.domain.entity.campaign.CampaignDetailsEntity
import state.UiState

data class CampaignGamesState(
    val details: CampaignDetailsEntity,
    val query: String? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
