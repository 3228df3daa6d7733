/*
 * Loads paged notification history for a set of filter parameters. It first copies the params with
 * the date range end moved, then asks the repository for history and hands back that result's
 * flow.
 */
package app.content

import androidx.paging.PagingData
import app.notification.filter.NotificationHistoryFilterParams
import app.util4.withLastSecondOfDay
import com.selvetia.casino.domain.entity.notifications.NotificationHistoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import notifications.ContentRepository

class ContentLoaderImpl(private val repository: ContentRepository) :
    SuspendLoader<NotificationHistoryFilterParams, Flow<PagingData<NotificationHistoryEntity>>> {
    override suspend fun load(params: NotificationHistoryFilterParams): Flow<PagingData<NotificationHistoryEntity>> {
        // Snap the range end to the last second of the day.
        val snappedParams = params.copy(
            dateRange = params.dateRange?.let { range ->
                range.copy(to = range.to.withLastSecondOfDay())
            },
        )
        // A null repository result yields an empty flow, so the caller still gets a Flow to
        // collect.
        return repository.getNotificationHistory(snappedParams)?.flow ?: emptyFlow()
    }
}
