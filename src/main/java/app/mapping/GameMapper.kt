/*
 * Builds a GameEntity from a lobby game response, tagged with the lobby type given at
 * construction. Missing values are filled with defaults, and the favourite state is read from
 * LobbyCache. Badge lookup can be turned off for all games of one mapper through useBadges.
 */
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

    override fun map(from: CDLobbyGameResponse): BaseGameEntity {
        return from.toGameEntity()
    }

    /**
     * Cover image URLs are trimmed of surrounding whitespace, and a null themeIds becomes an empty
     * list. A null hasJackpot counts as false. A missing contributionPercent becomes 100, and a
     * present one is converted with toInt. A missing currencyId falls back to the build's
     * configured currency id.
     */
    private fun CDLobbyGameResponse.toGameEntity(): BaseGameEntity {
        // The favourite flag is read from LobbyCache when the entity is built and won't follow
        // later cache changes.
        return GameEntity(
            id = id,
            providerId = gameProviderId,
            categoryId = categoryId,
            themeIds = (themeIds ?: listOf()),
            gameCoverImageUrl = image?.trim(),
            verticalCoverImageUrl = verticalImage?.trim(),
            horizontalCoverImageUrl = horizontalImage?.trim(),
            gameName = description,
            likeCount = likesCount,
            isFavorite = LobbyCache.isFavorite(id),
            url = url,
            lobbyType = lobbyType,
            hasDemo = hasDemo,
            backgroundImage = backgroundImage,
            languageFlagsId = LanguageFlags.toFlagIcons(languageIds),
            maxLimit = maxLimit.doubleOrZero(),
            minLimit = minLimit.doubleOrZero(),
            badgeTypes = if (useBadges && !badgeTypeIds.isNullOrEmpty()) {
                // Badges are resolved only when useBadges is on and the response carries at least
                // one id. Otherwise the list is empty, so a null or empty badgeTypeIds never
                // reaches BadgeType.
                BadgeType.getBadgesByIds(badgeTypeIds)
            } else listOf(),
            isFilterable = isFilterable,
            isSearchable = isSearchable,
            hasJackpot = hasJackpot == true,
            contributionPercent = contributionPercent?.toInt() ?: 100,
            currency = currencyId ?: BuildConfigApp.CURRENCY_ID,
        )
    }
}
