/*
 * Loads article pages by calling a supplied suspend function with a zero-based page index and page
 * size, then maps the responses against a base image URL. A null response becomes the error from
 * PagingErrorFactory. IO and HTTP exceptions become LoadResult.Error, and every other exception is
 * rethrown.
 */
package app.ui.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.extensions.PagingErrorFactory
import app.mapping.mapArticleList
import com.telbelia.dynamicsapi.data.response.articles.ArticleResponse
import retrofit2.HttpException
import java.io.IOException

class ArticlePagingSource(
    private val baseImageUrl: String,
    private val pageSize: Int = 10,
    private val apiResponse: suspend (page: Int, pageSize: Int) -> List<ArticleResponse>?,
) : PagingSource<Int, Any>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // A null key means the first load, so paging starts at page 0.
            val position = params.key ?: 0
            val response = apiResponse(position, pageSize)

            response?.let { articles ->
                val articleItems = articles.mapArticleList(baseImageUrl)
                // Page 0 has no previous key, and later pages point to position - 1. A full page
                // yields the next key: with pageSize 10, ten items give position + 1, while seven
                // items end paging.
                LoadResult.Page(
                    data = articleItems,
                    prevKey = if (position == 0) null else position - 1,
                    nextKey = if (articleItems.isNotEmpty() && articleItems.size >= pageSize) position + 1 else null,
                )
            } ?: PagingErrorFactory.createError()
        } catch (e: Exception) {
            e.toErrorResult()
        }
    }

    /**
     * Only IOException and HttpException become error results that Paging can show. Anything else
     * propagates out of load.
     */
    private fun Exception.toErrorResult(): LoadResult.Error<Int, Any> {
        return when (this) {
            is IOException,
            is HttpException -> LoadResult.Error(this)
            else -> throw this
        }
    }

    /**
     * Returns null when there is no anchor position. Otherwise it derives the key from the closest
     * page's nextKey, falling back to its prevKey.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.prevKey?.minus(1)
        }
    }
}
