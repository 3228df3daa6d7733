/*
 * Maps jackpot status codes 3, 5 and 6 to entries; any other code or null resolves to ACTIVE.
 */
package com.selvetia.casino.domain.enums.jackpot

enum class RelumJackpotStatus(val status: Int) {
    ACTIVE(3),
    CANCELED(5),
    DEACTIVATED(6);

    companion object {
        private val byStatus = entries.associateBy { it.status }

        fun safeValueOf(status: Int?): RelumJackpotStatus {
            return status?.let(byStatus::get) ?: ACTIVE
        }
    }
}
