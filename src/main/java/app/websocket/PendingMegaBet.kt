/*
 * Holds an order number and mega-bet response; isComplete reports whether both are non-null.
 */
package app.websocket

import com.selvetia.websocket.megabet.MegaBetMainWsResponse

data class PendingMegaBet(
    val orderNumber: Long?,
    val megaBetMainWsResponse: MegaBetMainWsResponse?,
) {
    fun isComplete(): Boolean {
        return orderNumber != null && megaBetMainWsResponse != null
    }
}
