/*
 * Command codes for outgoing socket requests.
 */
package com.selvetia.websocket.megabet

/**
 * Values differ from reply codes: subscribe sends 3, while its reply is 4.
 */
enum class MegaBetWSCommandRequest(val command: Int) {
    UnlimitBetOwnerSubscribe(command = 3),
    UnlimitBetOwnerUnsubscribe(command = 4),
    UnlimitBetCancelledByOwner(command = 10),
    UnlimitBetOfferAcceptedByOwner(command = 11),
    UnlimitBetOwnerReSubscribe(command = 12),
}
