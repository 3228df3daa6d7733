/*
 * Loads 1-based pages of bonus games through a caller-supplied suspend API function and maps each
 * page's raw entries with a BonusGameMapper built for the given bonus type. Paging stops when a
 * page maps to nothing, has no raw entries, or the response reports no next page. I/O and HTTP
 * failures are handed to the pager as LoadResult.Error, and any other exception is rethrown.
 */
package app.bonus.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.mapping.BonusGameMapper
import app.util4.intOrZero
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.telbelia.dynamicsapi.data.response.bonus.v2.EldeNexGamesV2Response
import retrofit2.HttpException
import java.io.IOException

class BonusGamesPagingSource(
    private val pageSize: Int = 24,
    private val bonusType: BonusUIType,
    private val apiCall: suspend (page: Int, pageSize: Int) -> EldeNexGamesV2Response
) : PagingSource<Int, Any>() {

    /**
     * Built on first use and then reused for every later page of this source.
     */
    private val service: BonusGameMapper by lazy { BonusGameMapper(bonusType) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val currentPage = params.key ?: 1

        return try {
            val response = apiCall(currentPage, pageSize)
            val bonusGames = service.mapAll(response.entries.orEmpty())
            val hasResults = bonusGames.isNotEmpty() && response.entries?.size.intOrZero() != 0
            val hasNext = hasResults && response.hasNext

            LoadResult.Page(
                data = bonusGames,
                prevKey = when (currentPage) {
                    1 -> null
                    else -> currentPage - 1
                },
                nextKey = if (hasNext) currentPage + 1 else null
            )

        } catch (exception: Exception) {
            when (exception) {
                is IOException,
                is HttpException -> LoadResult.Error(exception)
                else -> throw exception
            }
        }
    }

    /**
     * Recovers the key of the page nearest the anchor from a neighbour's key, e.g. a prevKey of 2
     * gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    companion object
}
