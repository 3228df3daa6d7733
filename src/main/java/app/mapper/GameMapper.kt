/*
 * Builds a display game entity from a most-liked-games response, copying fields across one to one
 * and taking the lobby from the caller.
 */
package app.mapper

import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.game.GameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.response.casino.lobby.MostLikedGamesResponse

fun MostLikedGamesResponse.toGameEntity(
    lobbyType: LobbyType,
): BaseGameEntity {
    // A null currencyId falls back to BuildConfigApp.CURRENCY_ID. The cover image is trimmed, and
    // a null image stays null.
    return GameEntity(
        currency = currencyId ?: BuildConfigApp.CURRENCY_ID,
        id = id,
        providerId = gameProviderId,
        gameCoverImageUrl = image?.trim(),
        verticalCoverImageUrl = verticalImage,
        horizontalCoverImageUrl = horizontalImage,
        description = description,
        likeCount = likesCount,
        isLiked = isLiked,
        isFavorite = isFavorite,
        url = url,
        lobbyType = lobbyType,
        hasDemo = hasDemo,
        minLimit = minLimit,
        maxLimit = maxLimit,
        hasJackpot = hasJackpot,
    )
}
