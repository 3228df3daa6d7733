/*
 * Holds a campaign details screen's state: the campaign, an optional game count and game list, and
 * the loading flag and error that UiState requires.
 */
package campaign.details

import com.selvetia.casino.domain.entity.campaign.CampaignDetailsEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import state.UiState

data class CampaignDetailsState(
    val campaign: CampaignDetailsEntity,
    val gameCount: Int? = null,
    val casinoGames: List<BaseGameEntity>? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
