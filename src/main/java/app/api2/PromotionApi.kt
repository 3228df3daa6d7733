/*
 * Declares the Cms endpoints for news promotions: a list for a PromotionListRequest, one item by
 * id or unique URL, and category translations. All three are POST suspend calls returning
 * ResponseData, so a non-2xx status is thrown as HttpException.
 */
package app.api2

import com.telbelia.universalapi.data.request.promotion.PromotionCategoryRequest
import com.telbelia.universalapi.data.request.promotion.PromotionListRequest
import com.telbelia.universalapi.data.request.promotion.PromotionOneRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.promotion.CUPromotionCategoryResponse
import com.telbelia.universalapi.data.response.promotion.CUPromotionResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface PromotionApi {

    @POST("Cms/GetPartnerAllNewsPromotion")
    suspend fun getAllNewsPromotions(@Body promotionListRequest: PromotionListRequest): ResponseData<List<CUPromotionResponse>>

    /**
     * Looks up one promotion by id or unique URL, as the path says, and returns a single
     * CUPromotionResponse rather than a list.
     */
    @POST("Cms/GetPartnerNewsPromotionByIdOrUniqueUrl")
    suspend fun getPromotionByIdOrUniqueUrl(@Body promotionOneRequest: PromotionOneRequest): ResponseData<CUPromotionResponse>

    @POST("Cms/GetNewsCategoryTypeTranslationsForWeb")
    suspend fun getNewsCategoryTranslations(@Body categoryRequest: PromotionCategoryRequest): ResponseData<List<CUPromotionCategoryResponse>>
}
