/*
 * Declares the platform socket's contract: connect starts it on a URL, and updateEventRequest
 * takes an event request or null. Two flows deliver maintenance data and responses.
 */
package socket.client

import com.selvetia.websocket.universal.plat.EventDataRequest
import com.selvetia.websocket.universal.plat.PlatSocketData
import com.selvetia.websocket.universal.plat.PlatSocketResponse
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The CU platform socket: maintenance state and user events.
 */
interface SocketClient {
    fun connect(webSocketUrl: String)

    fun updateEventRequest(request: EventDataRequest?)

    fun getMaintenanceEvents(): StateFlow<PlatSocketData?>

    fun getResponses(): SharedFlow<PlatSocketResponse>
}
