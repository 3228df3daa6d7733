/*
 * Loads 0-based pages of player bonuses through a caller-supplied suspend API, maps them with
 * GalveTraMapper2 and sorts each page so that active bonuses come first and, among bonuses with
 * the same activity, paused ones come first. No hasNext flag or total count is consulted: every
 * page that has items gets a next key, so paging ends only when a page comes back empty. I/O and
 * HTTP failures become LoadResult.Error, and other exceptions are rethrown.
 */
package app.bonus.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.mapping.GalveTraMapper2
import app.util4.intOrZero
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.telbelia.dynamicsapi.data.response.bonus.v2.EldeNexHistoryItemV2Response
import com.telbelia.dynamicsapi.data.response.bonus.v2.CDBonusesHistoryV2Response
import retrofit2.HttpException
import java.io.IOException
import kotlin.comparisons.compareValues

class PlayerBonusesPagingSource(
    private val pageSize: Int = 12,
    private val apiCall: suspend (page: Int, pageSize: Int) -> CDBonusesHistoryV2Response
) : PagingSource<Int, BonusEntity>() {

    private val mapper = GalveTraMapper2()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BonusEntity> {
        val currentPage = params.key ?: 0

        return try {
            val response = apiCall(currentPage, pageSize)
            val items: List<EldeNexHistoryItemV2Response> = response.playerBonuses.orEmpty()
            // Sorting happens within one page only, so an active bonus on page 2 still appears
            // after every item of page 1. sortedWith is stable, so bonuses with the same active
            // and paused state keep the mapper's order.
            val bonusEntityList = mapper
                .mapAll(items)
                .sortedWith(
                    SecondaryKeyComparator(
                        DescendingPrimaryComparator()
                    )
                )

            val hasResults = bonusEntityList.isNotEmpty() && response.playerBonuses?.size.intOrZero() != 0

            LoadResult.Page(
                data = bonusEntityList,
                prevKey = when (currentPage) {
                    0 -> null
                    else -> currentPage - 1
                },
                nextKey = if (hasResults) currentPage + 1 else null
            )

        } catch (exception: Exception) {
            when (exception) {
                is IOException,
                is HttpException -> LoadResult.Error(exception)
                else -> throw exception
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, BonusEntity>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    /**
     * Sort primarily by active status (true comes first)
     */
    private class DescendingPrimaryComparator : Comparator<BonusEntity> {
        /**
         * Swapping the arguments reverses the natural false-before-true order.
         */
        override fun compare(a: BonusEntity, b: BonusEntity): Int {
            return compareValues(b.isActive(), a.isActive())
        }
    }

    /**
     * If active status is equal, sort by paused status (true comes first)
     */
    private class SecondaryKeyComparator(
        private val primary: Comparator<BonusEntity>
    ) : Comparator<BonusEntity> {
        override fun compare(a: BonusEntity, b: BonusEntity): Int {
            val primaryResult = primary.compare(a, b)
            // For example, with two active bonuses of which one is paused, the primary comparator
            // returns 0, so the paused one is placed first.
            if (primaryResult != 0) return primaryResult
            return compareValues(b.isPaused(), a.isPaused())
        }
    }

    companion object
}
