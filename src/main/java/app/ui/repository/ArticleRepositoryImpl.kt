/*
 * Fetches highlighted articles, latest articles, categories and paged article lists from
 * ArticlesApi, passing the language id and ISO code from SharedPrefs on every call. Each fetch
 * method wraps the response in a Result. A successful body is mapped to items, a missing body
 * becomes an empty list, and an unsuccessful response becomes a failure.
 */
package app.ui.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import api2.ArticlesApi
import app.mapping.mapArticleList
import app.mapping.mapCategories
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs

class ArticleRepositoryImpl(
    private val sharedPrefs: SharedPrefs,
    private val articleService: ArticlesApi,
) : RemoteRepository {

    /**
     * Fetches highlighted articles.
     * @return A Result containing a List of Articles, or an exception.
     */
    override suspend fun fetchFirst(): Result<List<Any>> {
        // The language settings are read at call time, so a changed language applies to the next
        // fetch.
        val response = articleService.getHighlightedArticles(
            languageId = sharedPrefs.languageId,
            langIsoCode = sharedPrefs.languageCode,
        )

        return if (response.isSuccessful) {
            val articleList = response.body()
            if (articleList != null) {
                // Image URLs are built from Config.originUrl, with an empty base when it is null.
                val listOfArticles = articleList.mapArticleList(Config.originUrl ?: "")
                Result.success(listOfArticles)
            } else {
                // A successful response without a body counts as no articles rather than an error.
                Result.success(emptyList())
            }
        } else {
            // The exception message is the raw error body text, or null when there is none.
            Result.failure(Exception(response.errorBody()?.string()))
        }
    }

    /**
     * Fetches latest articles.
     * @return A Result containing a List of Articles, or an exception.
     */
    override suspend fun fetchSecond(): Result<List<Any>> {
        // Mirrors fetchFirst, including the empty-list and error-body handling, for the
        // latest-articles endpoint.
        val response = articleService.getLatestArticle(
            languageId = sharedPrefs.languageId,
            langIsoCode = sharedPrefs.languageCode,
        )

        return if (response.isSuccessful) {
            val articleList = response.body()
            if (articleList != null) {
                val listOfArticles = articleList.mapArticleList(Config.originUrl ?: "")
                Result.success(listOfArticles)
            } else {
                Result.success(emptyList())
            }
        } else {
            Result.failure(Exception(response.errorBody()?.string()))
        }
    }

    /**
     * Fetches article categories.
     * @return A Result containing a List of Category items, or an exception.
     */
    override suspend fun fetchThird(): Result<List<Any>> {
        val response = articleService.getArticleCategories(
            languageId = sharedPrefs.languageId,
            langIsoCode = sharedPrefs.languageCode,
        )

        return if (response.isSuccessful) {
            val categoriesList = response.body()
            if (categoriesList != null) {
                // Categories are mapped without any base URL, unlike the article lists.
                val categoryItems = categoriesList.mapCategories()
                Result.success(categoryItems)
            } else {
                Result.success(emptyList())
            }
        } else {
            Result.failure(Exception(response.errorBody()?.string()))
        }
    }

    /**
     * Creates a paging request for articles.
     * @param categoryUrl URL of the selected category.
     * @return A Pager of Articles.
     */
    override fun createRequest(categoryUrl: String): Pager<Int, Any> {
        // createPagingSource does not pass a page size, so ArticlePagingSource's own default of 10
        // sets takeCount and the end-of-list check. Changing only this pageSize leaves those
        // unchanged.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 5,
            ),
            pagingSourceFactory = {
                createPagingSource(categoryUrl)
            },
        )
    }

    /**
     * The factory builds a new source on each call, because Paging needs a fresh PagingSource
     * after every invalidation.
     */
    private fun createPagingSource(categoryUrl: String): PagingSource<Int, Any> {
        // body()?.articles is null when the response has no body, and ArticlePagingSource then
        // returns PagingErrorFactory's error.
        return ArticlePagingSource(
            baseImageUrl = Config.originUrl ?: "",
            apiResponse = { page, pageSize ->
                val response = articleService.getArticles(
                    categoryUrl = categoryUrl,
                    languageId = sharedPrefs.languageId,
                    langIsoCode = sharedPrefs.languageCode,
                    page = page,
                    takeCount = pageSize,
                )
                response.body()?.articles
            },
        )
    }
}
