package promotion.data

import ag0.p0
import app.api2.PromotionApi
import com.selvetia.data.response.user.UserShared
import com.telbelia.universalapi.data.request.promotion.PromotionCategoryRequest
import com.telbelia.universalapi.data.request.promotion.PromotionListRequest
import com.telbelia.universalapi.data.request.promotion.PromotionOneRequest
import formatting.longOrZero

class PromotionDataSourceImpl(
    private val promotionService: PromotionApi,
    private val userShared: p0<UserShared?>,
) : CuPromotionsRepository {

    /**
     * With no user, userId falls back through longOrZero and plToken is empty. The category
     * request is still sent.
     */
    override suspend fun fetchPromotionCategories(language: String) = userShared.value.let { user ->
        promotionService.getNewsCategoryTranslations(
            PromotionCategoryRequest(
                userId = user?.id.longOrZero(),
                plToken = user?.plToken.orEmpty(),
                language = language,
            )
        )
    }

    override suspend fun fetchPromotion(promotionId: Long, uniqueUrl: String?) =
        promotionService.getPromotionByIdOrUniqueUrl(
            PromotionOneRequest(
                id = promotionId,
                uniqueUrl = uniqueUrl,
            )
        )

    /**
     * Both 1 and null send no category filter. For example, 5 becomes [5] and 1 becomes null.
     */
    override suspend fun fetchPromotions(categoryId: Long?, languageCode: String, token: String) =
        promotionService.getAllNewsPromotions(
            PromotionListRequest(
                languageCode = languageCode,
                categoryIds = if (categoryId != 1L && categoryId != null) listOf(categoryId) else null,
                plToken = token
            )
        )

}
