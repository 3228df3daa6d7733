/*
 * Holds the highlights screen state: the login flag, promotions grouped by category, and the
 * loading and error fields that UiState needs, each empty by default.
 */
package feature.promotions.highlights

import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import state.UiState

data class PromotionsHighlightsScreenState(
    val isLoggedIn: Boolean = false,
    val promotions: Map<PromotionCategoryEntity, List<PromotionEntity>> = emptyMap(),
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
