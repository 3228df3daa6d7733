/*
 * Loads 1-based pages of campaign products through a caller-supplied suspend API function, turning
 * each raw entry into a product entity with toProductEntity.
 */
package app.bonus.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.mapper.toProductEntity
import app.util4.intOrZero
import com.telbelia.universalapi.data.request.bonus.BonusCampaignProductsResponse
import retrofit2.HttpException
import java.io.IOException

/**
 * PagingSource for campaign products.
 *
 * Loads products from a specific bonus campaign with paging support.
 *
 * @param pageSize Number of products per page (default: 30)
 * @param apiCall Function that calls the campaign products API
 */
class CampaignProductsPagingSource(
    private val pageSize: Int = 30,
    private val apiCall: suspend (page: Int, pageSize: Int) -> BonusCampaignProductsResponse
) : PagingSource<Int, Any>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val currentPage = params.key ?: 1
        return try {
            val response = apiCall(currentPage, pageSize)

            val bonusGames = response.entries
                .orEmpty()
                .map { it.toProductEntity() }

            // A next page is offered only when this page produced items and the server says more
            // exist, so an empty first page ends paging at once with a single empty page.
            val hasResults = bonusGames.isNotEmpty() &&
                             response.entries?.size.intOrZero() != 0

            val hasNext = hasResults && response.hasNext

            LoadResult.Page(
                data = bonusGames,
                prevKey = when (currentPage) {
                    // Page 1 is the first key, so it has no previous page; page 4 points back to
                    // 3.
                    1 -> null
                    else -> currentPage - 1
                },
                nextKey = if (hasNext) currentPage + 1 else null
            )
        } catch (e: Exception) {
            // Only I/O and HTTP failures become a LoadResult.Error that the pager can show or
            // retry; any other exception escapes load.
            when (e) {
                is IOException, is HttpException -> {
                    LoadResult.Error(e)
                }
                else -> {
                    throw e
                }
            }
        }
    }

    /**
     * The refresh key is the anchor page's own key, rebuilt as prevKey plus one or as nextKey
     * minus one.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    companion object
}
