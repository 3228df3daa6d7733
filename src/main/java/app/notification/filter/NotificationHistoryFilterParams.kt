/*
 * Notification history filter: optional date range and status, defaulting to page 1 with 12 items.
 */
package app.notification.filter

import com.selvetia.casino.domain.enums.notification.NotificationStatus
import daterange.DateRange

data class NotificationHistoryFilterParams(
    val dateRange: DateRange? = null,
    val page: Int = 1,
    val count: Int = 12,
    val status: NotificationStatus? = null,
)
