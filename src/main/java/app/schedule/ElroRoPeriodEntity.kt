/*
 * Holds one self-exclusion period with its update and expiry dates, reason id, comment and
 * resource id.
 */
package app.schedule

import com.selvetia.casino.domain.enums.responsible.gaming.ElroRoPeriod

data class ElroRoPeriodEntity(
    val period: ElroRoPeriod,
    val updateDate: String?,
    val expireDate: String?,
    val reasonID: Long,
    val comment: String?,
    val resourceId: Int,
) {
    /**
     * The printed name is PeriodEntity, not the class's own name; the fields follow in declaration
     * order.
     */
    override fun toString(): String =
        "PeriodEntity(period=" + period + ", updateDate=" + updateDate + ", expireDate=" + expireDate +
            ", reasonID=" + reasonID + ", comment=" + comment + ", resourceId=" + resourceId + ")"
}
