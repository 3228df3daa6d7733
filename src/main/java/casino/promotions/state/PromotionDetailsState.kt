/*
 * Holds the promotion details screen state: the promotion, an optional refreshed id and user token
 * string, plus loading and error.
 */
package casino.promotions.state

import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import state.UiState

data class PromotionDetailsState(
    val promotion: PromotionEntity,
    val refreshedId: Long? = null,
    val userTokenDataStr: String? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
