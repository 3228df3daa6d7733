/*
 * Declares the Retrofit endpoints for reading article categories and article lists. Each suspend
 * call builds a GET whose query carries the language id and ISO code, plus d and p, which default
 * to 2 unless the caller passes other values. Every method returns a Retrofit Response, so HTTP
 * error codes come back as unsuccessful responses rather than thrown exceptions.
 */
package api2

import com.telbelia.dynamicsapi.data.response.articles.ArticleBaseResponse
import com.telbelia.dynamicsapi.data.response.articles.ArticleCategoryResponse
import com.telbelia.dynamicsapi.data.response.articles.ArticleResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ArticlesApi {

    @GET("Article/categories")
    suspend fun getArticleCategories(
        @Query("languageId")
        languageId: Int,
        @Query("l")
        langIsoCode: String,
        @Query("d")
        device: Int = 2,
        @Query("p")
        platform: Int = 2,
    ): Response<List<ArticleCategoryResponse>>

    @GET("Article/articles/highlighted")
    suspend fun getHighlightedArticles(
        @Query("languageId")
        languageId: Int,
        @Query("l")
        langIsoCode: String,
        @Query("d")
        device: Int = 2,
        @Query("p")
        platform: Int = 2,
    ): Response<List<ArticleResponse>>

    /**
     * Pages through one category: with the defaults the request asks for pageId=0 and
     * takeCount=10. The body is a single wrapper object, not a bare list as in the other calls.
     */
    @GET("Article/articles")
    suspend fun getArticles(
        @Query("categoryUrl")
        categoryUrl: String,
        @Query("languageId")
        languageId: Int,
        @Query("l")
        langIsoCode: String,
        @Query("pageId")
        page: Int = 0,
        @Query("takeCount")
        takeCount: Int = 10,
        @Query("d")
        device: Int = 2,
        @Query("p")
        platform: Int = 2,
    ): Response<ArticleBaseResponse>

    @GET("Article/articles/latest")
    suspend fun getLatestArticle(
        @Query("languageId")
        languageId: Int,
        @Query("l")
        langIsoCode: String,
        @Query("pageId")
        page: Int = 0,
        @Query("takeCount")
        takeCount: Int = 10,
        @Query("d")
        device: Int = 2,
        @Query("p")
        platform: Int = 2,
    ): Response<List<ArticleResponse>>
}
