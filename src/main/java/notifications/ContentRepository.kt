package notifications

import androidx.paging.Pager
import app.notification.filter.NotificationHistoryFilterParams
import com.selvetia.casino.domain.entity.notifications.NotificationHistoryEntity

/**
 * The player's notification history, page by page, and marking its notifications read.
 */
interface ContentRepository {
    suspend fun getNotificationHistory(params: NotificationHistoryFilterParams): Pager<Int, NotificationHistoryEntity>?

    /** Marks every notification read; true when the server accepted it. */
    suspend fun fetchContent(): Boolean

    /** Marks one notification read; true when the server accepted it. */
    suspend fun fetchContentById(id: Long): Boolean
}
