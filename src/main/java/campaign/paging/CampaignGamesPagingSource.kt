package campaign.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.mapping.CampaignGamesMapper
import com.selvetia.casino.domain.entity.campaign.CampaignGameItemEntity
import com.telbelia.dynamicsapi.data.response.campaign.CampaignGamesResponse
import retrofit2.HttpException
import java.io.IOException

/**
 * Pages the games of one campaign. Pages are 1-based; paging ends when the server reports no next
 * page or a page comes back empty.
 */
class CampaignGamesPagingSource(
    private val pageSize: Int = 12,
    private val apiCall: suspend (page: Int, pageSize: Int) -> CampaignGamesResponse
) : PagingSource<Int, CampaignGameItemEntity>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CampaignGameItemEntity> {
        val currentPage = params.key ?: 1
        return try {
            val response = apiCall(currentPage, pageSize)
            val games = CampaignGamesMapper().toCampaignGamesEntity(response).entries.orEmpty()
            LoadResult.Page(
                data = games,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (games.isNotEmpty() && response.hasNext == true) currentPage + 1 else null
            )
        } catch (e: Exception) {
            // Only I/O and HTTP failures become a retryable error; anything else propagates.
            when (e) {
                is IOException, is HttpException -> LoadResult.Error(e)
                else -> throw e
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CampaignGameItemEntity>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
}
