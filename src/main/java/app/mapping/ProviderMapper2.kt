package app.mapping

import app.mapper.Mapper
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.badges.BadgeType
import com.telbelia.dynamicsapi.data.response.casino.lobby.CDCategoryResponse
import app.theme.ThemeWrapper

/**
 * parentId comes from the constructor, so every category mapped by one instance shares the same
 * parent.
 */
class ProviderMapper2 (private val parentId: Long?) : Mapper<CDCategoryResponse, ProviderEntity> {

    override fun Create(from: CDCategoryResponse): ProviderEntity {
        return from.toProvider()
    }

    private fun CDCategoryResponse.toProvider(): ProviderEntity {
        return ProviderEntity(
            id = id,
            parentId = parentId,
            catId = id,
            name = name,
            defaultName = defaultName,
            gameCount = totalGameCount,
            iconUrl = if (ThemeWrapper.isDarkMode) darkImage else lightImage,
            favicon = favicon,
            badges = BadgeType.getBadgesById(badgeTypeId),
            uniqueUrlName = uniqueUrlName
        )
    }
}
