/*
 * Converts a lobby group response into a CategoryEntity. The display name and badge are resolved
 * against the language code, CDN base and badge list given at construction.
 */
package app.mapping

import app.mapper.Mapper
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.casino.domain.enums.badges.BadgeType
import com.telbelia.universalapi.data.response.lobby.CUGameGroupResponse

class CategoryGroupMapper(
    private val cdnUrl: String,
    private val languageCode: String,
    private val badges: List<BadgeEntity>,
) : Mapper<CUGameGroupResponse, CategoryEntity> {

    override fun map(from: CUGameGroupResponse): CategoryEntity {
        return from.toCategory()
    }

    private fun CUGameGroupResponse.toCategory(): CategoryEntity {

        // The name in the configured language wins, and defaultName is the fallback. The badge
        // comes first from the response's own badge, then from the first list entry whose id
        // matches badgeTypeId, and otherwise it is BadgeType.None. A null or empty imagePngUrl
        // gives no icon; any other value is prefixed with cdnUrl.
        return CategoryEntity(
            id = id,
            groupId = groupId,
            lobbyId = lobbyId,
            name = names?.firstOrNull { it.languageCode == languageCode }?.name ?: defaultName,
            defaultName = defaultName,
            badgeType = badge?.let { BadgeMapper(languageCode, cdnUrl).map(it) }
                ?: badges.find { it.id == badgeTypeId } ?: BadgeType.None.asEntity(),
            uniqueName = uniqueUrlName,
            iconUrl = if (imagePngUrl.isNullOrEmpty()) null else cdnUrl + imagePngUrl,
            isLoggedIn = isLoggedIn
        )
    }
}
