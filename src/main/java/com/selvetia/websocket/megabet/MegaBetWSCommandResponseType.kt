/*
 * Command codes that identify incoming socket replies, each differing from the matching request
 * code.
 */
package com.selvetia.websocket.megabet

enum class MegaBetWSCommandResponseType(val command: Int) {
    /**
     * Unknown uses 0, which no request or other reply uses.
     */
    Unknown(command = 0),
    UnlimitBetOwnerSubscribe(command = 4),
    UnlimitBetOwnerUnsubscribe(command = 5),
    UnlimitBetAdded(command = 8),
    UnlimitBetOfferFromManager(command = 9),
    UnlimitBetAlternativeOffer(command = 10),
    UnlimitBetCancelledByOwner(command = 13),
    UnlimitBetStatusChanged(command = 14),
    UnlimitBetOfferAcceptedByOwner(command = 15),
    UnlimitBetOwnerReSubscribe(command = 16),
}
