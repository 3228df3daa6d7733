package promotions2

import calendar.PromotionFilterParams
import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import com.selvetia.casino.domain.entity.promotions.PromotionEntity

/** Loads the promotions that match [request]; [availableCategories] tag them. */
interface PromotionsService {
    suspend fun fetch(
        request: PromotionFilterParams,
        availableCategories: List<PromotionCategoryEntity>,
    ): List<PromotionEntity>
}
