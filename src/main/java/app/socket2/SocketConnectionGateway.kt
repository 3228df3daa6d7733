package app.socket2

import y8.SocketConnectionRepository

/**
 * Passes the connect arguments straight to the repository, with no checks or defaults.
 */
class SocketConnectionGateway(
    private val socketRepository: SocketConnectionRepository,
) : ConnectionStore {

    override suspend fun connect(
        url: String?,
        token: String?,
        userId: Int,
        language: String?,
    ): Any? = socketRepository.connect(url, token, userId, language)

}
