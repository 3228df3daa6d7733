/*
 * Loads bonuses for the Paging library from an API that takes a zero-based page number and the
 * fixed pageSize. Each load maps the raw entries to BonusEntity, sorts them within that page only,
 * and derives the previous and next keys from the page number and the response. I/O and HTTP
 * failures become error results instead of thrown exceptions.
 */
package app.bonus.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.extensions.PagingErrorFactory
import app.mapping.BonusEntityMapper
import app.util4.intOrZero
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.telbelia.dynamicsapi.data.response.bonus.v2.CDBonusesV2Response
import java.io.IOException
import retrofit2.HttpException

internal class BonusPagingSource(
    private val pageSize: Int = 100,
    private val apiCall: suspend (Int, Int) -> CDBonusesV2Response,
) : PagingSource<Int, BonusEntity>() {

    /**
     * Puts active bonuses first: Boolean order is false before true, so comparing o2 against o1
     * reverses it.
     */
    private class PrimaryBonusComparator : Comparator<BonusEntity> {
        override fun compare(o1: BonusEntity, o2: BonusEntity): Int {
            return compareValues(o2.isActive(), o1.isActive())
        }
    }

    /**
     * Breaks ties left by the primary comparator by putting paused bonuses first; sortedWith is
     * stable, so items that are still equal keep the mapper's order.
     */
    private class FallbackBonusComparator(private val primary: Comparator<BonusEntity>) : Comparator<BonusEntity> {
        override fun compare(o1: BonusEntity, o2: BonusEntity): Int {
            val res = primary.compare(o1, o2)
            if (res != 0) return res
            return compareValues(
                o2.isPaused(),
                o1.isPaused()
            )
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BonusEntity> {
        return try {
            val page = params.key ?: 0
            val response = apiCall(page, pageSize)

            val items = BonusEntityMapper().mapAll(response.entries ?: emptyList())
                .sortedWith(FallbackBonusComparator(PrimaryBonusComparator()))
            val prevKey = if (page == 0) null else page - 1
            // Paging stops when the mapped page is empty, when the raw entry list is empty, or
            // when the server reports no next page; for example, page 2 with hasNext true gives
            // keys 1 and 3.
            val hasNext = when {
                items.isEmpty() -> false
                response.entries?.size.intOrZero() == 0 -> false
                !response.hasNext -> false
                else -> true
            }
            val nextKey = if (hasNext) page + 1 else null

            LoadResult.Page(
                data = items,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: IOException) {
            PagingErrorFactory.createError()
        } catch (e: HttpException) {
            PagingErrorFactory.createError()
        }
    }

    /**
     * Reloads the anchor's own page: a closest page with prevKey 2, or with nextKey 4, yields key
     * 3.
     */
    override fun getRefreshKey(state: PagingState<Int, BonusEntity>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
