/*
 * Builds paged lists of campaigns and of one campaign's games over the campaign API, and loads a
 * single campaign's details with an optional first batch of games. Each pager is given a factory
 * rather than a source, so a fresh paging source is made on every invalidation; each source's
 * lambda passes the page number and size through to the API. Details loading is sequential: the
 * details call runs first, and its trigger condition id keys the games call.
 */
package app.data.campaign

import api2.CampaignApi
import app.campaign.CampaignFilterParams
import app.mapping.CampaignDetailsMapper
import app.mapping.CampaignGamesMapper
import app.util4.intOrZero
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import campaign.paging.CampaignGamesPagingSource
import campaign.paging.CampaignsPagingSource
import com.selvetia.casino.domain.entity.campaign.CampaignDetailsEntity
import com.selvetia.casino.domain.entity.campaign.CampaignEntity
import com.selvetia.casino.domain.entity.campaign.CampaignGameItemEntity

class CampaignRepositoryImpl(
    private val campaignService: CampaignApi,
) : CampaignRepository {
    /**
     * Page size and prefetch distance are both 12, so the next page is requested once the list is
     * within 12 items of the end of the loaded data.
     */
    override fun gamesPagerByParams(params: CampaignFilterParams): Pager<Int, CampaignEntity> {
        return Pager(
            config = PagingConfig(
                pageSize = 12,
                prefetchDistance = 12
            ),
            pagingSourceFactory = { gamesPageFlowByParams(params) }
        )
    }

    override suspend fun getCampaignDetails(
        id: Long,
        includeGames: Boolean
    ): CampaignDetailsEntity? {
        val detailsResp = campaignService.getCampaignDetails(id = id)
        // A failed HTTP response gives null, and a successful response with no body also ends in
        // null at the final let.
        if (detailsResp.isSuccessful.not()) return null

        val details = detailsResp.body()
            ?.let { CampaignDetailsMapper().toCampaignEntity(it) }

        // Games are preloaded only when the campaign is not marked as covering all casino games
        val (gameCount, games) =
            if (includeGames && details?.isAllCasinoGames != true) {
                // Games are fetched only when details exist and carry a trigger condition id;
                // otherwise gamesResp stays null.
                val gamesResp = details?.triggerConditionId?.let {
                    campaignService.getCampaignGames(triggerConditionId = it, pageSize = 10)
                }

                // A null response or missing count gives 0 through intOrZero, so the pair becomes
                // 0 to an empty list.
                gamesResp?.gameCount.intOrZero() to
                        gamesResp?.let { CampaignGamesMapper().toCampaignGamesEntity(it) }?.entries.orEmpty()
            } else {
                0 to emptyList()
            }

        return details?.let {
            CampaignDetailsEntity(
                details = it,
                gamesCount = gameCount,
                casinoGames = games
            )
        }
    }


    /**
     * The filter params are captured in the lambda, so every page of one pager uses the same
     * trigger type.
     */
    private fun gamesPageFlowByParams(params: CampaignFilterParams): PagingSource<Int, CampaignEntity> {
        return CampaignsPagingSource(apiCall = { page, pageSize ->
            campaignService.getCampaigns(
                triggerType = params.triggerType,
                pageNumber = page,
                pageSize = pageSize
            )
        })
    }

    override fun gamesPagerById(campaignId: Int, name: String?): Pager<Int, CampaignGameItemEntity> {
        return Pager(
            config = PagingConfig(
                pageSize = 12,
                prefetchDistance = 12
            ),
            pagingSourceFactory = { gamesPageFlowById(campaignId, name) }
        )
    }

    /**
     * Sends the join request for the campaign; the response is not inspected here.
     */
    override suspend fun markCampaignSeen(id: Long) {
        campaignService.joinCampaign(id = id)
    }

    private fun gamesPageFlowById(campaignId: Int, name: String?): PagingSource<Int, CampaignGameItemEntity> {
        // The campaign id is sent as the trigger condition id, and a null name is passed through
        // as the game name filter.
        return CampaignGamesPagingSource(apiCall = { page, pageSize ->
            campaignService.getCampaignGames(
                triggerConditionId = campaignId,
                gameName = name,
                pageNumber = page,
                pageSize = pageSize
            )
        })
    }
}
