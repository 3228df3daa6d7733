package promotions2

import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import kotlinx.coroutines.flow.Flow

/**
 * Loads one promotion by id, mapped against the given categories.
 */
interface GetPromotionUseCase {
    fun observePromotions(id: Long, allCategories: List<PromotionCategoryEntity>): Flow<PromotionEntity>
}
