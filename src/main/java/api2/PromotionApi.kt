/*
 * Declares the Retrofit endpoints for casino promotions: paged lists, one promotion, a calendar,
 * highlights and categories. Most calls share the same context parameters: the login flag under
 * key a, language under l, and device and platform codes under d and p, which default to 2. The
 * optional ss and ps integer lists go out as repeated keys, one per element, and are left out when
 * null. Every method returns its body directly, so a non-2xx status is thrown as an exception.
 */
package api2

import com.telbelia.dynamicsapi.data.response.casino.promotions.CDCasinoCalendarResponse
import com.telbelia.dynamicsapi.data.response.casino.promotions.CDPromotionCategoriesResponse
import com.telbelia.dynamicsapi.data.response.casino.promotions.CDPromotionListResponse
import com.telbelia.dynamicsapi.data.response.casino.promotions.CDPromotionResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface PromotionApi {

    /**
     * Sends the device and platform codes twice, as deviceType and platformType and again as d and
     * p. Each pair has its own default, so overriding one does not change the other.
     */
    @GET("Promotion/GetPromotions")
    suspend fun getPromotions(
        @Query("a") isLoggedIn: Boolean,
        @Query("categoryId") categoryId: Long? = null,
        @Query("deviceType") deviceType: Int = 2,
        @Query("platformType") platformType: Int = 2,
        @Query("pageId") page: Int = 0,
        @Query("takeCount") takeCount: Int = 10,
        @Query("l") lang: String? = null,
        @Query("d") device: Int = 2,
        @Query("p") platform: Int = 2,
        @Query("ss") ssGroup: List<Int>? = null,
        @Query("ps") psGroup: List<Int>? = null,
    ): CDPromotionListResponse

    /**
     * Language and login flag are required here, unlike in getPromotions, where lang may be null
     * and is then omitted.
     */
    @GET("Promotion/GetPromotion")
    suspend fun getPromotion(
        @Query("promotionId") promotionId: Long,
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("ss") ssGroup: List<Int>? = null,
        @Query("ps") psGroup: List<Int>? = null,
        @Query("p") platform: Int = 2,
        @Query("d") device: Int = 2,
    ): CDPromotionResponse

    /**
     * A null categoryId or day is left out of the query, while lang is required.
     */
    @GET("Promotion/GetCalendar")
    suspend fun getCalendar(
        @Query("a") isLoggedIn: Boolean,
        @Query("categoryId") categoryId: Long? = null,
        @Query("day") day: Int? = null,
        @Query("deviceType") deviceType: Int = 2,
        @Query("platformType") platformType: Int = 2,
        @Query("p") platform: Int = 2,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("ss") ssGroup: List<Int>? = null,
        @Query("ps") psGroup: List<Int>? = null,
    ): CDCasinoCalendarResponse

    @GET
    suspend fun getPromotionByUrl(
        @Url url: String,
        @Query("promotionId") promotionId: Long
    ): CDPromotionResponse

    @GET("Promotion/HighlightsPromotions")
    suspend fun getPromotionsHighlights(
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("deviceType") deviceType: Int = 2,
        @Query("platformType") platformType: Int = 2,
        @Query("d") device: Int = 2,
        @Query("p") platform: Int = 2,
        @Query("ss")  ssGroup: List<Int>? = null,
        @Query("ps")  psGroup: List<Int>? = null,
    ): CDPromotionListResponse

    /**
     * Returns a plain list rather than a wrapper type, and sends only the login flag, language and
     * device code.
     */
    @GET("Promotion/GetCategories")
    suspend fun getPromotionCategories(
        @Query("a") isLoggedIn: Boolean,
        @Query("l") lang: String? = null,
        @Query("d") device: Int = 2,
    ): List<CDPromotionCategoriesResponse>
}
