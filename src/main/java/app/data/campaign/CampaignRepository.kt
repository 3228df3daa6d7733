/*
 * List screens get Pagers that load page by page, while a campaign's details and the seen mark are
 * one-shot suspend calls.
 */
package app.data.campaign

import androidx.paging.Pager
import app.campaign.CampaignFilterParams
import com.selvetia.casino.domain.entity.campaign.CampaignDetailsEntity
import com.selvetia.casino.domain.entity.campaign.CampaignEntity
import com.selvetia.casino.domain.entity.campaign.CampaignGameItemEntity

/**
 * The campaign offers: the paged list, one campaign's details and games, and joining.
 */
interface CampaignRepository {
    fun gamesPagerByParams(params: CampaignFilterParams): Pager<Int, CampaignEntity>

    /**
     * The result is nullable, so callers must handle a campaign that has no details; includeGames
     * asks for the games in the same result.
     */
    suspend fun getCampaignDetails(id: Long, includeGames: Boolean): CampaignDetailsEntity?

    fun gamesPagerById(campaignId: Int, name: String?): Pager<Int, CampaignGameItemEntity>

    suspend fun markCampaignSeen(id: Long)
}
