/*
 * Provides a paged list of prize entries from the ZennoRio service. fetchPrizes builds a Pager
 * whose factory creates a PrizePagingSource around a lambda. The lambda captures the filter and
 * turns it into query parameters on each call. The source supplies a zero-based page index and a
 * fixed take count of 12, and it maps each response into a page of entries.
 */
package prizes.history

import api2.ZennoRioApi
import app.mapper.toPrizeEntry
import app.zennorio.ZennoRioEntity as PrizeEntry
import app.zennorio.ZennoRioFilterParams
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selvetia.casino.domain.enums.zennorio.PrizeType
import com.telbelia.dynamicsapi.data.response.zennorio.ZennoRioResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import retrofit2.Response

class ZennoRioRepositoryImpl(
    private val zennoRioService: ZennoRioApi,
) : ZennoRioRepository {

    override suspend fun fetchPrizes(
        filter: ZennoRioFilterParams
    ): Pager<Int, PrizeEntry> {
        return Pager(
            config = PagingConfig(
                pageSize = 12,
                prefetchDistance = 12,
            ),
            pagingSourceFactory = {
                PrizePagingSource(
                    apiCall = { page, pageSize ->
                        val prizeType = filter.prizeType
                            .takeIf { it != PrizeType.All }
                            ?.type
                        zennoRioService.getZennoRio(
                            prizeType = prizeType,
                            fromDate = filter.formatFromDate(),
                            toDate = filter.formatToDate(),
                            pageId = page,
                            takeCount = pageSize,
                        )
                    }
                )
            }
        )
    }

    private class PrizePagingSource(
        private val apiCall: suspend (page: Int, pageSize: Int) -> Response<ZennoRioResponse>,
    ) : PagingSource<Int, PrizeEntry>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PrizeEntry> {
            // The first load, which has no key, starts at page 0.
            val page = params.key ?: 0
            // The source asks for 12 items whatever params.loadSize says, to match the configured
            // pageSize.
            val response = apiCall(page, 12)

            if (response.isSuccessful) {
                val body = response.body()
                // A null body or a null prizes list gives an empty page.
                val entries = body?.prizes?.map { it.toPrizeEntry() } ?: emptyList()

                return LoadResult.Page(
                    data = entries,
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = if (body != null && page >= body.count || entries.isEmpty()) {
                        null
                    } else {
                        page + 1
                    },
                )
            } else {
                // A non-2xx response gives an Error whose message is the raw error body text.
                return LoadResult.Error(APIError(response.errorBody()?.string()))
            }
        }

        override fun getRefreshKey(state: PagingState<Int, PrizeEntry>): Int? {
            // Refreshes reload the page nearest the anchor, found from its prevKey + 1 or nextKey
            // - 1, and fall back to the initial key when there is no anchor.
            return state.anchorPosition?.let { anchorPosition ->
                val anchorPage = state.closestPageToPosition(anchorPosition)
                anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
            }
        }

    }
}
