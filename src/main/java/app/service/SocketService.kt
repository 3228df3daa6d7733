package app.service

import app.command.TreeType
import app.model.Sport

/**
 * Requests sent over the OblaTix socket.
 */
interface SocketService {

    /** Connects to the socket url given in message; true once it is open. */
    suspend fun sendMessage(message: String): Boolean

    suspend fun sendRequest(key: String, id: Int, newValue: String): Boolean

    suspend fun fetchTree(treeType: TreeType): List<Sport>?
}
