package promotions

import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import state.UiState

/**
 * The promotions list screen: the loaded promotions, the category tabs and the selected one, the
 * promotion opened in details, and whether the player is logged in.
 */
data class PromotionUiState(
    val promotions: List<PromotionEntity> = emptyList(),
    val categories: List<PromotionCategoryEntity> = emptyList(),
    val selectedCategory: PromotionCategoryEntity? = null,
    val tabIndex: Int = 0,
    val promotionDetails: PromotionEntity? = null,
    val isLoggedIn: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
