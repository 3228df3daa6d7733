/*
 * Declares the universal platform's promotion reads. Each returns its payload inside ResponseData,
 * and each takes the language to ask for.
 */
package promotion.data

import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.promotion.CUPromotionCategoryResponse
import com.telbelia.universalapi.data.response.promotion.CUPromotionResponse

/** The universal (CU) platform's promotions. */
interface CuPromotionsRepository {
    suspend fun getCategories(language: String): ResponseData<List<CUPromotionCategoryResponse>>

    suspend fun getPromotion(id: Long, lg: String): ResponseData<CUPromotionResponse>

    /**
     * A null categoryId or country is passed on as it is.
     */
    suspend fun getPromotions(categoryId: Long?, languageCode: String, country: String?): ResponseData<List<CUPromotionResponse>>
}
