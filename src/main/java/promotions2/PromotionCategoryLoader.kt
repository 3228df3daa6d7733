package promotions2

import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity

/** Loads the promotion categories, the "all" entry first on the CD platform. */
interface PromotionCategoryLoader {
    suspend fun load(): List<PromotionCategoryEntity>
}
