/*
 * Builds TopWinningGameEntity values from two winner feeds. BigWin items keep their image fields
 * as given and format the amount with the app's currency symbol. CUTopWinnerGameResponse items
 * join one image onto a root URL and reuse it for every image slot. They also mask the player id
 * and format the amount with the response's own currency id.
 */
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
import app.util4.maskMiddle

/**
 * winningAmount holds the formatted win amount. Its currency comes from CurrencySymbols, not from
 * the response. Image fields are used without any root prefix.
 */
fun BigWin.toBigWinEntity(lobbyType: LobbyType): TopWinningGameEntity {
    // The horizontal cover reuses verticalImage, while the background reuses gameImage.
    return TopWinningGameEntity(
        lobbyType = lobbyType,
        id = gameId,
        providerId = gameProviderId,
        verticalCoverImageUrl = verticalImage,
        gameCoverImageUrl = gameImage,
        horizontalCoverImageUrl = verticalImage,
        url = gameUrl,
        winnerId = playerId,
        winningAmount = winAmount.formatFlooredWithUnit(CurrencySymbols.getCurrencyCode()),
        backgroundImage = gameImage,
        winningDate = creationTime.formatIsoDateTimeDefault()
    )
}

fun CUTopWinnerGameResponse.toTopWinnerEntity(
    imageRootUrl: String,
    lobbyType: LobbyType
): TopWinningGameEntity {
    // The root and image are concatenated with no separator, so imageRootUrl must carry any
    // trailing slash. The single result fills all four image fields.
    val fullImageUrl = imageRootUrl + gameImage
    // winnerId is passed through maskMiddle before conversion to a string. winningAmount uses an
    // empty currency string when currencyId is null.
    return TopWinningGameEntity(
        lobbyType = lobbyType,
        id = gameId,
        providerId = gameProviderId,
        verticalCoverImageUrl = fullImageUrl,
        gameCoverImageUrl = fullImageUrl,
        horizontalCoverImageUrl = fullImageUrl,
        url = gameUrl,
        winnerId = playerId?.maskMiddle().toString(),
        winningAmount = formatLongWithUnit(winAmount, currencyId.orEmpty()),
        backgroundImage = fullImageUrl,
        winningDate = formatIsoMicrosToEnglish(creationTime),
    )
}
