/*
 * Implements ConnectionStore.connect by passing all four arguments unchanged to
 * SocketConnectionRepository.fetchAndStore and returning its Boolean result.
 */
package app.socket2

import app.connection.SocketConnectionRepository

class SocketConnectionGateway(
    private val socketRepository: SocketConnectionRepository,
) : ConnectionStore {

    override suspend fun connect(
        url: String,
        code: String,
        appType: Int,
        aff: String,
    ): Boolean = socketRepository.fetchAndStore(url, code, appType, aff)

}
