/*
 * Retrofit endpoints for promotion categories and a paged promotion list. Both take the full URL
 * per call and return the parsed body directly, so an HTTP error surfaces as a thrown exception
 * rather than as a Response.
 */
package app.network.api

import com.telbelia.dynamicsapi.data.response.casino.promotions.CDPromotionCategoriesResponse
import com.telbelia.dynamicsapi.data.response.casino.promotions.CDPromotionListResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface PromotionService {
    @GET
    suspend fun getPromotionCategories(@Url url: String): List<CDPromotionCategoriesResponse>

    /**
     * Retrofit leaves a null categoryId out of the query. Paging defaults to page 0 with 10 items.
     */
    @GET
    suspend fun getPromotions(
        @Url url: String,
        @Query("categoryId") categoryId: Long? = null,
        @Query("deviceType") deviceType: Int = 2,
        @Query("platformType") platformType: Int = 2,
        @Query("pageId") page: Int = 0,
        @Query("takeCount") takeCount: Int = 10,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("p") platform: Int = 2,
    ): CDPromotionListResponse
}
