package app.mapping

import app.mapper.Mapper
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.casino.domain.enums.badges.BadgeType
import com.telbelia.universalapi.data.response.lobby.CUCategoryResponse

class ProviderMapper(
    private val rootUrl: String,
    private val badges: List<BadgeEntity>,
) : Mapper<CUCategoryResponse, ProviderEntity> {

    override fun map(from: CUCategoryResponse): ProviderEntity {
        // An unknown or missing badge id falls back to the None badge, so badge is never null.
        // When badge ids repeat, the first match wins. image stays null without a PNG path.
        return ProviderEntity(
            id = from.id,
            countryId = from.groupId,
            name = from.defaultName,
            apiName = from.gameProviderId,
            hrefName = from.defaultName,
            gamesCount = from.gameCount,
            lobbyImage = ProviderImageUrls.getProviderImageUrl(from.gameProviderId),
            image = from.imagePngUrl?.let { rootUrl + it },
            badgeImage = rootUrl + from.imagePngUrl,
            badge = badges.find { it.id == from.badgeTypeId } ?: BadgeType.None.asEntity(),
            uniqueUrlName = from.uniqueUrlName,
        )
    }
}
