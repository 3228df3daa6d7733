package campaign.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.mapping.CampaignMapper
import com.selvetia.casino.domain.entity.campaign.CampaignEntity
import com.telbelia.dynamicsapi.data.response.campaign.CampaignsResponse
import retrofit2.HttpException
import java.io.IOException

/**
 * Pages the campaign offers. Pages are 1-based; paging ends when the server reports no next page
 * or a page comes back empty.
 */
class CampaignsPagingSource(
    private val pageSize: Int = 12,
    private val apiCall: suspend (page: Int, pageSize: Int) -> CampaignsResponse
) : PagingSource<Int, CampaignEntity>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CampaignEntity> {
        val currentPage = params.key ?: 1
        return try {
            val response = apiCall(currentPage, pageSize)
            val campaigns = CampaignMapper().mapAll(response.campaign)
            LoadResult.Page(
                data = campaigns,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (campaigns.isNotEmpty() && response.hasNext) currentPage + 1 else null
            )
        } catch (e: Exception) {
            // Only I/O and HTTP failures become a retryable error; anything else propagates.
            when (e) {
                is IOException, is HttpException -> LoadResult.Error(e)
                else -> throw e
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CampaignEntity>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
}
