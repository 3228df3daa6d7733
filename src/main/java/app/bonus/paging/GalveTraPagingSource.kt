/*
 * Loads 0-based pages of a player's bonus history through a caller-supplied suspend API, mapping
 * each client bonus to a BonusEntity in the given currency with activation and pausing turned off.
 * The response's total count decides when to stop: a next key is given only while the page is
 * non-empty and the current page's offset is below that count. I/O and HTTP failures are turned
 * into a load result by PagingErrorFactory, and other exceptions escape.
 */
package app.bonus.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.extensions.PagingErrorFactory
import app.mapper.toBonusEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.telbelia.dynamicsapi.data.response.bonus.CDBonusesHistoryResponse
import retrofit2.HttpException
import java.io.IOException

class GalveTraPagingSource(
    private val currencyShortName: String,
    private val pageSize: Int = 12,
    private val apiCall: suspend (page: Int, pageSize: Int) -> CDBonusesHistoryResponse
) : PagingSource<Int, BonusEntity>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BonusEntity> {
        // History paging starts at key 0, unlike the 1-based game and product sources.
        val currentPage = params.key ?: 0
        return try {
            val response = apiCall(currentPage, pageSize)

            // History entries can never be activated or paused, whatever the mapper sets.
            val bonusEntityList = response.clientBonuses.orEmpty()
                .map { bonus ->
                    bonus.toBonusEntity(currencyShortName).copy(canBeActivated = false, canPause = false)
                }

            val hasResults = bonusEntityList.isNotEmpty() && response.count != 0

            // Stops once the offset of the current page reaches the total count
            val totalItems = response.count
            // With pageSize 12 and a count of 30, page 1 gives 12 < 30, so nextKey is 2.
            val hasMoreItems = currentPage * pageSize < totalItems
            val hasNext = hasResults && hasMoreItems

            LoadResult.Page(
                data = bonusEntityList,
                prevKey = when (currentPage) {
                    0 -> null
                    else -> currentPage - 1
                },
                nextKey = if (hasNext) currentPage + 1 else null
            )
        } catch (exception: IOException) {
            PagingErrorFactory.createError()
        } catch (exception: HttpException) {
            PagingErrorFactory.createError()
        }
    }

    override fun getRefreshKey(state: PagingState<Int, BonusEntity>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    companion object
}
