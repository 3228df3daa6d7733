package app.notification3

import app.kyc.model.KycStatus
import app.limit.model.LimitAlertType
import app.limit.model.Period

/**
 * Every subclass is declared inside this sealed class, so a when over Notification can cover all
 * cases without an else branch.
 */
sealed class Notification(
    val type: NotificationType
) {
    companion object {
        // Builds an empty notification of the given type; a missing type gives no notification.
        fun create(type: NotificationType?): Notification? = when (type) {
            // This when has no else branch, so adding a NotificationType will not compile until it
            // gets a branch here.
            null -> null
            // Maintenance and BlockUnverified are objects, so every call returns the same shared
            // instance.
            NotificationType.MAINTENANCE -> Maintenance
            NotificationType.BALANCE_CHANGE -> BalanceChange()
            NotificationType.INBOX_NOTIFICATION -> InboxNotification()
            NotificationType.DEPOSIT_SUCCESS -> DepositSuccess()
            // Authorization has no default value, so the empty one is built as unsuccessful.
            NotificationType.AUTHORIZATION -> Authorization(false)
            NotificationType.LIMITS_WARNING -> LimitsWarning()
            NotificationType.BLOCK_UNVERIFIED_REMINDER -> BlockUnverified
            NotificationType.BONUS_COUNTS -> BonusCounts()
            NotificationType.KYC_VERIFICATION -> KycVerification()
        }
    }

    data class Authorization(val success: Boolean) : Notification(NotificationType.AUTHORIZATION)

    /**
     * The private message still takes part in equals, hashCode and toString, so two changes with
     * equal balance but different messages are unequal.
     */
    data class BalanceChange(
        val balance: Double? = null,
        val timeStamp: Long? = null,
        @SuppressWarnings("unused")
        private val message: String? = null
    ) : Notification(NotificationType.BALANCE_CHANGE)

    data class BonusCounts(
        val count: Int? = null,
        @SuppressWarnings("unused")
        private val message: String? = null
    ) : Notification(NotificationType.BONUS_COUNTS)

    data class DepositSuccess(
        val amount: Double? = null,
        @SuppressWarnings("unused")
        private val currencyId: String? = null,
        val id: Long? = null,
        val playerId: Long? = null,
        val isFirst: Boolean = false
    ) : Notification(NotificationType.DEPOSIT_SUCCESS)

    data class InboxNotification(
        val count: Int? = null,
        @SuppressWarnings("unused")
        private val message: String? = null
    ) : Notification(NotificationType.INBOX_NOTIFICATION)

    data object Maintenance : Notification(NotificationType.MAINTENANCE)

    data object BlockUnverified : Notification(NotificationType.BLOCK_UNVERIFIED_REMINDER)

    data class LimitsWarning(
        val message: String? = null,
        private val limitPeriod: Period? = null,
        private val template: LimitAlertType? = null
    ) : Notification(NotificationType.BALANCE_CHANGE)

    data class KycVerification(
        val status: KycStatus? = null
    ) : Notification(NotificationType.KYC_VERIFICATION)
}
