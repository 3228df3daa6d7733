/*
 * Maps integer codes 1 to 5 to EDD states; null or unknown codes fall back to NOT_REQUIRED.
 */
package com.selvetia.casino.domain.enums.kyc

enum class EDDUserStatus(val value: Int) {
    NOT_REQUIRED(1),
    REQUIRED(2),
    PENDING(3),
    UNVERIFIED(4),
    VERIFIED(5);

    fun showEddDocumentType(): Boolean {
        // Compares declaration order, so every state after NOT_REQUIRED, for example PENDING,
        // returns true.
        return this > NOT_REQUIRED
    }

    companion object {
        private val map: Map<Int, EDDUserStatus> by lazy {
            entries.associateBy(EDDUserStatus::value)
        }

        fun fromValue(value: Int?): EDDUserStatus {
            return map[value] ?: NOT_REQUIRED
        }
    }
}
