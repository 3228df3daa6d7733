/*
 * Turns server notification history items into display entities. Also builds the history request
 * payload from the user's filter parameters and the player id.
 */
package app.mapper

import com.selvetia.casino.domain.entity.notifications.NotificationHistoryEntity
import com.selvetia.casino.domain.enums.notification.NotificationStatus
import com.telbelia.universalapi.data.request.notifications.NotificationHistoryPayload
import com.telbelia.universalapi.data.response.notifications.NotificationHistoryItem
import app.format.formatServerDateTime
import app.format.formatUtcIsoCalendar
import app.notification.filter.NotificationHistoryFilterParams

/**
 * updateDate is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss. The raw status is turned into an
 * enum through NotificationStatus.fromStatus.
 */
fun NotificationHistoryItem.toNotificationHistoryEntity(): NotificationHistoryEntity {
    return NotificationHistoryEntity(
        id = id,
        title = title,
        body = body,
        date = formatServerDateTime(updateDate, serverDatePattern = "yyyy-MM-dd'T'HH:mm:ss"),
        status = NotificationStatus.fromStatus(status)
    )
}

/**
 * Unset filter fields pass through as null: no status, no date range, or a range missing one end.
 * Both range ends are sent as UTC ISO calendar strings.
 */
fun NotificationHistoryFilterParams.toNotificationHistoryPayload(playerId: Long?): NotificationHistoryPayload {
    return NotificationHistoryPayload(
        playerId = playerId,
        status = status?.status,
        dateFrom = dateRange?.from?.formatUtcIsoCalendar(),
        dateTo = dateRange?.to?.formatUtcIsoCalendar(),
        page = page,
        count = count
    )
}
