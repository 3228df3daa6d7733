/*
 * Forwards each launch to the injected GameLaunchApi and returns its result unchanged:
 * launchGameRemote calls launchGame and launchGameLocal calls launchDemoGame, each passing the
 * caller's values positionally with a fixed 2 as the third argument.
 */
package game.launch

import api2.GameLaunchApi

class GameLaunchServiceImpl(
    private val _productService: GameLaunchApi
) : GameLaunchService {

    override suspend fun launchGameRemote(
        id: Long,
        clientIp: String,
        language: String,
        accountId: Long?,
        subPartnerId: String?,
        userToken: String?
    ) = _productService.launchGame(
        id,
        clientIp,
        2,
        language,
        accountId,
        userToken,
        subPartnerId
    )

    override suspend fun launchGameLocal(
        id: Long,
        clientIp: String,
        language: String,
        accountId: Long?,
        subPartnerId: String?,
        userToken: String?
    ) = _productService.launchDemoGame(
        id,
        clientIp,
        2,
        language,
        accountId,
        userToken,
        subPartnerId
    )
}
