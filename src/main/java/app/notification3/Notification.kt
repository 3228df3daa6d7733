/*
 * Models the app's notifications as a sealed hierarchy in which every case passes a
 * NotificationType2 to the base class. The companion's create maps a type value to a default
 * instance, so a caller can get a blank notification from a type alone. Cases that carry no data
 * are shared singleton objects.
 */
package app.notification3

import com.selvetia.casino.domain.enums.kyc.KycStatus
import app.limit.model.LimitAlertType
import app.limit.model.Period

sealed class Notification(
    val type: NotificationType2
) {
    companion object {
        // Builds an empty notification of the given type; a missing type gives no notification.
        fun create(type: NotificationType2?): Notification? = when (type) {
            // This when has no else branch, so adding a NotificationType2 will not compile until it
            // gets a branch here.
            null -> null
            // Maintenance and BlockUnverified are objects, so these branches return the same
            // instance on every call instead of building a new one.
            NotificationType2.MAINTENANCE -> Maintenance
            NotificationType2.BALANCE_CHANGE -> BalanceChange()
            NotificationType2.INBOX_NOTIFICATION -> InboxNotification()
            NotificationType2.DEPOSIT_SUCCESS -> DepositSuccess()
            // Authorization has no default for success, so a notification created from its type
            // alone gets false.
            NotificationType2.AUTHORIZATION -> Authorization(false)
            NotificationType2.LIMITS_WARNING -> LimitsWarning()
            NotificationType2.BLOCK_UNVERIFIED_REMINDER -> BlockUnverified
            NotificationType2.BONUS_COUNTS -> BonusCounts()
            NotificationType2.KYC_VERIFICATION -> KycVerification()
        }
    }

    data class Authorization(val success: Boolean) : Notification(NotificationType2.AUTHORIZATION)

    /**
     * Although message is private and unreadable from outside, as a constructor property it still
     * takes part in equals, hashCode, copy and toString.
     */
    data class BalanceChange(
        val balance: Double? = null,
        val timeStamp: Long? = null,
        @SuppressWarnings("unused")
        private val message: String? = null
    ) : Notification(NotificationType2.BALANCE_CHANGE)

    data class BonusCounts(
        val count: Int? = null,
        @SuppressWarnings("unused")
        private val message: String? = null
    ) : Notification(NotificationType2.BONUS_COUNTS)

    /**
     * isFirst is not nullable and defaults to false, so a DepositSuccess built by create reports
     * false rather than null.
     */
    data class DepositSuccess(
        val amount: Double? = null,
        @SuppressWarnings("unused")
        private val currencyId: String? = null,
        val id: Long? = null,
        val playerId: Long? = null,
        val isFirst: Boolean = false
    ) : Notification(NotificationType2.DEPOSIT_SUCCESS)

    data class InboxNotification(
        val count: Int? = null,
        @SuppressWarnings("unused")
        private val message: String? = null
    ) : Notification(NotificationType2.INBOX_NOTIFICATION)

    /**
     * As a data object, Maintenance gets a toString of its plain name and equals that holds only
     * for its single instance.
     */
    data object Maintenance : Notification(NotificationType2.MAINTENANCE)

    data object BlockUnverified : Notification(NotificationType2.BLOCK_UNVERIFIED_REMINDER)

    data class LimitsWarning(
        val message: String? = null,
        private val limitPeriod: Period? = null,
        private val template: LimitAlertType? = null
    ) : Notification(NotificationType2.BALANCE_CHANGE)

    /**
     * When built through create, status stays null until a caller supplies one.
     */
    data class KycVerification(
        val status: KycStatus? = null
    ) : Notification(NotificationType2.KYC_VERIFICATION)
}
