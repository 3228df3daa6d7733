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

    override fun Create(from: CUGameGroupResponse): CategoryEntity {
        return from.toCategory()
    }

    private fun CUGameGroupResponse.toCategory(): CategoryEntity {

        // The name is the translation for languageCode, or defaultName if none matches. For the
        // badge, an embedded badge wins, then a match on badgeTypeId, then None. An empty image
        // path gives no icon.
        return CategoryEntity(
            id = id,
            groupId = groupId,
            providerId = lobbyId,
            name = names?.firstOrNull { it.languageCode == languageCode }?.name ?: defaultName,
            defaultName = defaultName,
            badge = badge?.let { BadgeMapper(languageCode, cdnUrl).Create(it) }
                ?: badges.find { it.id == badgeTypeId } ?: BadgeType.None.asEntity(),
            uniqueUrlName = uniqueUrlName,
            iconUrl = if (imagePngUrl.isNullOrEmpty()) null else cdnUrl + imagePngUrl,
            isLoggedIn = isLoggedIn
        )
    }
}
