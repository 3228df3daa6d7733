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
        // When badge ids repeat, the first match wins. imagePngUrl stays null without a PNG path.
        return ProviderEntity(
            id = from.id,
            groupId = from.groupId,
            name = from.defaultName,
            gameProviderId = from.gameProviderId,
            defaultName = from.defaultName,
            count = from.gameCount,
            image = ProviderImageUrls.getProviderImageUrl(from.gameProviderId),
            imagePngUrl = from.imagePngUrl?.let { rootUrl + it },
            badgeType = badges.find { it.id == from.badgeTypeId } ?: BadgeType.None.asEntity(),
            uniqueName = from.uniqueUrlName,
        )
    }
}
