package app.mapping

import app.icons3.LanguageFlags
import app.mapper.Mapper
import app.util4.doubleOrZero
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.game.GameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.badges.BadgeType
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyGameResponse
import app.lobby3.LobbyCache

class GameMapper(
    private val lobbyType: LobbyType,
    private val useBadges: Boolean = true,
    private val sortPair: Pair<*, *>? = null,
) : Mapper<CDLobbyGameResponse, BaseGameEntity> {

    override fun Create(from: CDLobbyGameResponse): BaseGameEntity {
        return from.toGameEntity()
    }

    private fun CDLobbyGameResponse.toGameEntity(): BaseGameEntity {
        // The removed and favourite flags are read from LobbyCache when the entity is built and
        // won't follow later cache changes.
        return GameEntity(
            id = id,
            providerId = gameProviderId,
            catId = categoryId,
            themeIds = (themeIds ?: listOf()),
            imgLink = image?.trim(),
            imgVertical = verticalImage?.trim(),
            imgHorizontal = horizontalImage?.trim(),
            name = description,
            likeCount = likesCount,
            removed = LobbyCache.isRemovedOrBlocked(id),
            isFavourite = LobbyCache.isFavorite(id),
            gameUrl = url,
            lobbyType = lobbyType,
            demo = hasDemo,
            scs = backgroundImage,
            flags = LanguageFlags.toFlagIcons(languageIds),
            maxBetAmount = doubleOrZero(maxLimit),
            minBetAmount = doubleOrZero(minLimit),
            badges = if (useBadges && !badgeTypeIds.isNullOrEmpty()) {
                // Badges stay empty when useBadges is false or no ids are sent.
                BadgeType.getBadgesByIds(badgeTypeIds)
            } else listOf(),
            isGroupable = isFilterable,
            isSearchable = isSearchable,
            hasJackpot = hasJackpot == true,
            defaultSortPair = sortPair,
            rtp = contributionPercent?.toInt() ?: 100,
            currencyId = currencyId ?: BuildConfigApp.CURRENCY_ID,
        )
    }
}
