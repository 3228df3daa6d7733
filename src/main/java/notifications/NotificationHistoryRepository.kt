/*
 * Serves the notification history through a Pager whose source pages the client endpoint, and
 * marks notifications read through a second endpoint. Each load copies the filter with the page
 * number and the player id that userShared holds at that moment, so a null player sends a null id.
 * Both read markers share markRead, which counts success only when the body reports success and
 * its data is true.
 */
package notifications

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api2.ClientApi
import app.mapper.toNotificationHistoryEntity
import app.mapper.toNotificationHistoryPayload
import app.notification.filter.NotificationHistoryFilterParams
import com.selvetia.casino.domain.entity.notifications.NotificationHistoryEntity
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.request.notifications.NotificationReadPayload
import kotlinx.coroutines.flow.StateFlow

/**
 * Reads the push notifications sent to the signed-in player from Client/GetPushNotificationsByClient,
 * [NotificationHistoryFilterParams.count] a page, and marks them read.
 */
class NotificationHistoryRepository(
    private val clientService: ClientApi,
    private val userShared: StateFlow<UserShared?>,
) : ContentRepository {

    /**
     * Each refresh creates a new NotificationPagingSource from the factory with the same filter.
     */
    override suspend fun getNotificationHistory(params: NotificationHistoryFilterParams): Pager<Int, NotificationHistoryEntity> =
        Pager(
            config = PagingConfig(pageSize = params.count, enablePlaceholders = false),
            pagingSourceFactory = { NotificationPagingSource(params) },
        )

    override suspend fun fetchContent(): Boolean = markRead(NotificationReadPayload())

    override suspend fun fetchContentById(id: Long): Boolean = markRead(NotificationReadPayload(id))

    private suspend fun markRead(payload: NotificationReadPayload): Boolean {
        val body = clientService.updatePushNotificationsToRead(payload).body()
        // A missing body, a failed status, or data that is false or null all give false rather
        // than an exception.
        return body?.isSuccess() == true && body.data == true
    }

    private inner class NotificationPagingSource(
        private val params: NotificationHistoryFilterParams,
    ) : PagingSource<Int, NotificationHistoryEntity>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationHistoryEntity> {
            // The first load has no key and starts at the filter's page.
            val page = params.key ?: this.params.page
            val request = this.params.copy(page = page).toNotificationHistoryPayload(userShared.value?.id)
            val response = clientService.getPushNotificationsByClient(request)
            val body = response.body()
            // Failures become LoadResult.Error, which Paging reports as a load error instead of
            // throwing. The body's own error text is preferred over the raw error body.
            if (!response.isSuccessful || body?.isSuccess() != true) {
                return LoadResult.Error(APIError(body?.getError() ?: response.errorBody()?.string()))
            }
            // Example with a starting page of 1 and a count of 20: a full page of 20 items gives
            // keys null and 2, while 7 items on page 2 give keys 1 and null. An empty page also
            // ends paging.
            val items = body.data?.items.orEmpty().map { it.toNotificationHistoryEntity() }
            // A page shorter than the page size is the last one.
            return LoadResult.Page(
                data = items,
                prevKey = if (page == this.params.page) null else page - 1,
                nextKey = if (items.size < this.params.count) null else page + 1,
            )
        }

        /**
         * Takes the page nearest the scroll anchor and derives that page's own key from a
         * neighbour. A prevKey of 3 gives 4. On the first page, where prevKey is null, a nextKey
         * of 2 gives 1. If both keys are null, it returns null and the refresh restarts at the
         * filter's page.
         */
        override fun getRefreshKey(state: PagingState<Int, NotificationHistoryEntity>): Int? {
            val anchor = state.anchorPosition ?: return null
            return state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }
}
