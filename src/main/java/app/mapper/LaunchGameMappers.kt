/*
 * Maps two launch responses to the same LaunchGameEntity, copying product id and launch URL and
 * adding the caller's game id, title and demo flag.
 */
package app.mapper

import com.selvetia.casino.domain.entity.game.LaunchGameEntity
import com.telbelia.dynamicsapi.data.response.transactionsite.game.LaunchGameResponse
import com.telbelia.universalapi.data.response.login.LaunchGamePlatResponse

fun LaunchGameResponse.toLaunchGame(
    gameId: Long?,
    gameTitle: String,
    isDemo: Boolean,
): LaunchGameEntity {
    // The second argument is always null; only this overload accepts a null gameId.
    return LaunchGameEntity(
        productId,
        null,
        gameId,
        launchUrl,
        gameTitle,
        isDemo = isDemo,
    )
}

fun LaunchGamePlatResponse.toLaunchGame(
    gameId: Long,
    gameTitle: String,
    isDemo: Boolean,
): LaunchGameEntity {
    return LaunchGameEntity(
        productId,
        null,
        gameId,
        launchUrl,
        gameTitle,
        isDemo = isDemo,
    )
}
