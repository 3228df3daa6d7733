/*
 * Builds a CategoryEntity from a navigation game group, with lobby id, CDN prefix, flags and
 * badges fixed per mapper instance.
 */
package app.mapping

import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.casino.domain.enums.badges.BadgeType
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetPageNavigationResponse
import app.mapper.Mapper

class GameGroupCategoryMapper(
    private val featuredOn: Boolean,
    private val visibleOn: Boolean,
    private val siteId: Long,
    private val cdnUrl: String,
    private val badges: List<BadgeEntity>
) : Mapper<CUWidgetPageNavigationResponse.GameGroup, CategoryEntity> {

    /**
     * The first badge whose id equals badgeSettingId wins, otherwise BadgeType.None is used. A
     * null image path stays null, while "a.png" with cdnUrl "base/" gives "base/a.png".
     */
    override fun map(from: CUWidgetPageNavigationResponse.GameGroup) = CategoryEntity(
        id = from.id,
        groupId = from.groupId,
        lobbyId = siteId,
        name = from.name,
        defaultName = from.name,
        badgeType = badges.firstOrNull { it.id == from.badgeSettingId } ?: BadgeType.None.asEntity(),
        uniqueName = from.uniqueUrlName,
        iconUrl = from.imagePngUrl?.let { cdnUrl + it },
        isIconOn = featuredOn,
        isTitleOn = visibleOn
    )
}
