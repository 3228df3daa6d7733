/*
 * Supplies the socket stack as a chain of factories: a client feeds OblaTixRepository as the
 * SocketService, which feeds SportSyncRepository as the connection repository, which feeds
 * SocketConnectionGateway as the ConnectionStore. Each call builds a new instance.
 */
package oblatix

import app.connection.SocketConnectionRepository
import app.service.SocketService
import app.socket.OblaTixClient
import app.socket.OblaTixRepository
import app.socket2.ConnectionStore
import app.socket2.SocketConnectionGateway
import app.sport.SportSyncRepository

class OblaTixModule {

    fun createClient() = OblaTixClient()

    fun createSocketService(
        oblaTixClient: OblaTixClient,
    ): SocketService = OblaTixRepository(oblaTixClient)

    fun createConnectionRepository(
        oblaTixService: SocketService,
    ): SocketConnectionRepository = SportSyncRepository(oblaTixService)

    fun createConnectionStore(
        socketConnectionRepository: SocketConnectionRepository,
    ): ConnectionStore = SocketConnectionGateway(socketConnectionRepository)
}
