/*
 * Converts a lobby category response into a ProviderEntity under the parent id given at
 * construction, choosing the image by the current theme.
 */
package app.mapping

import app.mapper.Mapper
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.badges.BadgeType
import com.telbelia.dynamicsapi.data.response.casino.lobby.CDCategoryResponse
import app.theme.ThemeWrapper

class ProviderMapper2 (private val parentId: Long?) : Mapper<CDCategoryResponse, ProviderEntity> {

    override fun map(from: CDCategoryResponse): ProviderEntity {
        return from.toProvider()
    }

    private fun CDCategoryResponse.toProvider(): ProviderEntity {
        // The response id fills both id and gameProviderId. ThemeWrapper.isDarkMode is read at
        // mapping time, so an entity keeps the image of the theme active then and does not switch
        // when the theme changes later.
        return ProviderEntity(
            id = id,
            groupId = parentId,
            gameProviderId = id,
            name = name,
            defaultName = defaultName,
            count = totalGameCount,
            image = if (ThemeWrapper.isDarkMode) darkImage else lightImage,
            favIcon = favicon,
            badgeType = BadgeType.getBadgesById(badgeTypeId),
            uniqueName = uniqueUrlName
        )
    }
}
