package promotions2

import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import kotlinx.coroutines.flow.Flow

/**
 * Loads the promotions to highlight, in category order.
 */
interface GameFilter {
    operator fun invoke(): Flow<List<PromotionEntity>>
}
