/*
 * Pairs each notification kind with a string label and an integer; the companion resolves a label
 * string back to its constant through a map built once from all entries.
 */
package app.notification3

enum class NotificationType2(val label: String, private val value: Int) {
    MAINTENANCE("Maintenance", 0),

    BALANCE_CHANGE("BalanceChange", 1),

    INBOX_NOTIFICATION("InboxNotification", 2),

    DEPOSIT_SUCCESS("DepositSuccess", 3),

    AUTHORIZATION("Authorization", 4),

    LIMITS_WARNING("LimitWarning", 5),

    /** Block unverified reminder */
    BLOCK_UNVERIFIED_REMINDER("BlockForUnverifiedReminder", 6),

    BONUS_COUNTS("BonusCounts", 7),

    KYC_VERIFICATION("KycVerification", 8);

    companion object {
        private val byValue: Map<String, NotificationType2> = entries.associateBy { it.label }
        /**
         * Lookup is exact and case-sensitive, so a null, unknown or differently cased label yields
         * null.
         */
        fun fromLabel(label: String?): NotificationType2? = byValue[label]
    }
}
