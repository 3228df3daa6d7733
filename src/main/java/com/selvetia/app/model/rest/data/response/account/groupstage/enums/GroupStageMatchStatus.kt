/*
 * Pairs each match outcome with an integer code and resolves outcomes from those codes.
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.enums

enum class GroupStageMatchStatus(val status: Int) {
    Pending(1),
    Won(2),
    Lost(3),
    Return(4),
    Cancelled(7);

    companion object {
        // Unknown status codes fall back to Pending
        fun byStatus(status: Int): GroupStageMatchStatus {
            // Scans all five entries in order, so codes 5 and 6, which no entry uses, also return
            // Pending.
            return entries.firstOrNull { it.status == status } ?: Pending
        }
    }
}
