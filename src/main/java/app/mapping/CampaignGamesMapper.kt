/*
 * Turns a campaign games page response into a domain page by running each game item through a
 * private extension, keeping the paging fields as they arrive.
 */
package app.mapping

import app.mapper.Mapper
import com.selvetia.casino.domain.entity.campaign.CampaignGameItemEntity
import com.selvetia.casino.domain.entity.campaign.CampaignGamesEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.telbelia.dynamicsapi.data.response.campaign.CampaignGameItemResponse
import com.telbelia.dynamicsapi.data.response.campaign.CampaignGamesResponse

class CampaignGamesMapper : Mapper<CampaignGamesResponse, CampaignGamesEntity> {

    override fun map(from: CampaignGamesResponse): CampaignGamesEntity {
        return toCampaignGamesEntity(from)
    }

    /**
     * A missing game or provider id becomes 0; name, image and URL fields pass through as given.
     * The lobby type is always Casino and is never read from the response.
     */
    private fun CampaignGameItemResponse.toCampaignGameItem(): CampaignGameItemEntity {
        return CampaignGameItemEntity(
            id = gameId ?: 0L,
            gameName = gameName,
            providerId = gameProviderId ?: 0L,
            horizontalCoverImageUrl = gameImageUrl,
            verticalCoverImageUrl = gameVerticalImageUrl,
            url = gameUrl,
            lobbyType = LobbyType.Casino,
        )
    }

    /**
     * Null entries yield an empty list. `gameCount` and `hasNext` pass through unchanged, so
     * `gameCount` need not equal `entries.size`.
     */
    fun toCampaignGamesEntity(from: CampaignGamesResponse): CampaignGamesEntity {
        return CampaignGamesEntity(
            entries = from.entries.orEmpty().map { it.toCampaignGameItem() },
            gameCount = from.gameCount,
            hasNext = from.hasNext
        )
    }
}
