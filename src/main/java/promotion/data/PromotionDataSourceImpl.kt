/*
 * Builds promotion request objects and sends them through PromotionApi. The current user is read
 * from the StateFlow only for category requests, where its id and token are passed; the single and
 * list requests carry no user data.
 */
package promotion.data

import kotlinx.coroutines.flow.StateFlow
import app.api2.PromotionApi
import com.selvetia.data.response.user.UserShared
import com.telbelia.universalapi.data.request.promotion.PromotionCategoryRequest
import com.telbelia.universalapi.data.request.promotion.PromotionListRequest
import com.telbelia.universalapi.data.request.promotion.PromotionOneRequest
import app.util4.longOrZero

class PromotionDataSourceImpl(
    private val promotionService: PromotionApi,
    private val userShared: StateFlow<UserShared?>,
) : CuPromotionsRepository {

    /**
     * With no user, clientId falls back through longOrZero and the token is empty. The category
     * request is still sent.
     */
    override suspend fun getCategories(language: String) = userShared.value.let { user ->
        promotionService.getNewsCategoryTranslations(
            PromotionCategoryRequest(
                clientId = user?.id.longOrZero(),
                token = user?.plToken.orEmpty(),
                lang = language,
            )
        )
    }

    /**
     * Only the id and the language are sent, whether or not a user is present.
     */
    override suspend fun getPromotion(id: Long, lg: String) =
        promotionService.getPromotionByIdOrUniqueUrl(
            PromotionOneRequest(
                promotionId = id,
                lang = lg,
            )
        )

    /**
     * Category 1 and null both mean no category filter. For example, 1 or null sends null, while 7
     * sends [7]; the country is passed on even when null.
     */
    override suspend fun getPromotions(categoryId: Long?, languageCode: String, country: String?) =
        promotionService.getAllNewsPromotions(
            PromotionListRequest(
                lang = languageCode,
                categoryTypeIds = if (categoryId != 1L && categoryId != null) listOf(categoryId) else null,
                countryCode = country
            )
        )

}
