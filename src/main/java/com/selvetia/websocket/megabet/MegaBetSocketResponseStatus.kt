/*
 * Result kinds of a socket reply.
 */
package com.selvetia.websocket.megabet

enum class MegaBetSocketResponseStatus {
    /**
     * Order matters: the controller matches result against Ok.ordinal, which is 1.
     */
    Error,
    Ok,
    Validation,
}
