/*
 * Describes a weekly repeating access limit keyed by weekday, with an optional end date that is
 * shown only for the end-date type; equality and hashing are written by hand.
 */
package obrovik

import com.selvetia.casino.domain.entity.profile.accesslimit.AccessLimitRepetitiveDayEntity
import com.selvetia.casino.domain.enums.WeekDay
import com.selvetia.casino.domain.enums.responsible.gaming.AccessLimitDateType
import app.util4.nullIfEmpty
import app.format.formatShortDate

data class AccessLimitRepetitiveEntity(
    val repetitiveLimits: Map<WeekDay, AccessLimitRepetitiveDayEntity>? = null,
    val dateType: AccessLimitDateType = AccessLimitDateType.default,
    val endDateText: String? = null,
    val endDate: Long? = null
) {
    val displayEndDate: String?
        get() {
            // Other date types show no end date. Otherwise endDateText after nullIfEmpty wins,
            // then the formatted endDate, then null.
            return if (dateType == AccessLimitDateType.EndDate) {
                endDateText.nullIfEmpty() ?: endDate?.let { formatShortDate(it) }
            } else null
        }

    // endDateText is not part of equality
    override fun equals(other: Any?): Boolean {
        // Compares the limit maps, endDate and dateType. Objects of other types fall through to
        // identity equality, which is false for them.
        if (other is AccessLimitRepetitiveEntity) {
            return repetitiveLimits?.size == other.repetitiveLimits?.size &&
                repetitiveLimits == other.repetitiveLimits &&
                endDate == other.endDate &&
                dateType == other.dateType
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // The hash folds in each field by multiplying by 31, and null fields count as 0.
        var result = repetitiveLimits?.hashCode() ?: 0
        result = 31 * result + dateType.hashCode()
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (endDateText?.hashCode() ?: 0)
        return result
    }
}
