/*
 * Pages the complaints history through Paging: each load asks the account API for one page and
 * maps its complaint responses to entities. The Pager builds a new source from the factory
 * whenever the data is invalidated.
 */
package usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api2.AccountApi
import app.mapper.mapComplaint
import com.telbelia.dynamicsapi.exceptions.APIError
import complaints.model.ComplaintEntity
import kotlinx.coroutines.flow.Flow

/** Pages the player's complaints history (zero-based pages of [PAGE_SIZE]). */
class GetComplaintsHistoryUseCase(private val api: AccountApi) {

    fun execute(): Flow<PagingData<ComplaintEntity>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { HistorySource() }.flow

    private inner class HistorySource : PagingSource<Int, ComplaintEntity>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ComplaintEntity> {
            val page = params.key ?: 0
            return try {
                val response = api.getComplaintsHistory(page = page, takeCount = PAGE_SIZE)
                val body = response.body()
                if (!response.isSuccessful || body == null) return LoadResult.Error(APIError(response.message()))
                val items = body.complaintResponses.map { it.mapComplaint() }
                // Paging stops on an empty page or once the pages so far cover the reported total:
                // with count 30, page 1 covers 24, which is under 30, so loading goes on; page 2
                // covers 36, which reaches 30, so it stops.
                val last = items.isEmpty() || PAGE_SIZE * (page + 1) >= body.count
                LoadResult.Page(items, if (page == 0) null else page - 1, if (last) null else page + 1)
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }

        /**
         * With no refresh key, a refresh starts again from page 0.
         */
        override fun getRefreshKey(state: PagingState<Int, ComplaintEntity>): Int? = null
    }

    private companion object {
        const val PAGE_SIZE = 12
    }
}
