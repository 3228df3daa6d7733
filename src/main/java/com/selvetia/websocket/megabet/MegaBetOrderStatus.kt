package com.selvetia.websocket.megabet

/**
 * MegaBet bet order status
 */
enum class MegaBetOrderStatus {
    /**
     * Ordinals follow declaration order, so reordering changes ordinal-based mappings.
     */
    Pending,

    Confirmed,

    CanceledByOperator,

    CanceledByPlayer,

    CanceledBySystem
}
