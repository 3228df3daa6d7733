/*
 * Converts a lobby groups response into a CategoryEntity by copying fields directly.
 */
package app.mapping

import app.mapper.Mapper
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.enums.badges.BadgeType
import com.telbelia.dynamicsapi.data.response.casino.lobby.CDGroupsResponse

class CategoryMapper : Mapper<CDGroupsResponse, CategoryEntity> {

    override fun map(from: CDGroupsResponse): CategoryEntity {
        return from.toCategory()
    }

    private fun CDGroupsResponse.toCategory(): CategoryEntity {
        // The badge is looked up from badgeTypeId through BadgeType, and iconUrl is kept as given,
        // with no CDN prefix. groupId, lobbyId and isLoggedIn are not passed, so they take the
        // constructor's defaults.
        return CategoryEntity(
            id = id,
            name = name,
            defaultName = defaultName,
            badgeType = BadgeType.getBadgesById(badgeTypeId),
            uniqueName = uniqueUrlName,
            iconUrl = iconUrl
        )
    }
}
