package app.mapper

import app.common.CurrencySymbols
import app.format.formatIsoDateTimeDefault
import app.format.formatIsoMicrosToEnglish
import com.selvetia.casino.domain.entity.topwinner.TopWinningGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.telbelia.dynamicsapi.data.response.selvabex.BigWin
import com.telbelia.universalapi.data.response.lobby.CUTopWinnerGameResponse
import app.util4.formatFlooredWithUnit
import app.util4.formatLongWithUnit
import formatting.maskPlayerId

/**
 * gameName holds the formatted win amount. Its currency comes from CurrencySymbols, not from the
 * response. Image fields are used without any root prefix.
 */
fun BigWin.toBigWinEntity(lobbyType: LobbyType): TopWinningGameEntity {
    return TopWinningGameEntity(
        lobbyType = lobbyType,
        gameId = gameId,
        providerId = gameProviderId,
        imageUrl = verticalImage,
        image = gameImage,
        fullImageUrl = verticalImage,
        gameUrl = gameUrl,
        playerId = playerId,
        gameName = winAmount.formatFlooredWithUnit(CurrencySymbols.getCurrencyCode()),
        imageRootUrl = gameImage,
        gameImage = gameUrl,
        creationTime = creationTime.formatIsoDateTimeDefault()
    )
}

fun CUTopWinnerGameResponse.toTopWinnerEntity(
    imageRootUrl: String,
    lobbyType: LobbyType
): TopWinningGameEntity {
    // Plain concatenation adds no separator, so a root of "root/" and an image of "a.png" give
    // "root/a.png". Every image field gets this full URL.
    val fullImageUrl = imageRootUrl + gameImage
    return TopWinningGameEntity(
        lobbyType = lobbyType,
        gameId = gameId,
        providerId = gameProviderId,
        imageUrl = fullImageUrl,
        image = fullImageUrl,
        fullImageUrl = fullImageUrl,
        gameUrl = gameUrl,
        playerId = playerId?.maskPlayerId().toString(),
        gameName = winAmount.formatLongWithUnit(currencyId),
        imageRootUrl = fullImageUrl,
        gameImage = gameUrl,
        creationTime = formatIsoMicrosToEnglish(creationTime),
    )
}
