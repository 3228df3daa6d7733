package casino.lobby.categories

import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import filter.CUFilterSettingsEntity
import state.UiState

/**
 * Defaults call CategoryCache.mainCategory each time a state is built without one. The index
 * starts at 0, even while gameGroups is empty.
 */
data class CUGameListScreenState(
    val gameGroups: List<CategoryEntity> = emptyList(),
    val selectedGameGroup: CategoryEntity = CategoryCache.mainCategory,
    val selectedGameGroupIndex: Int = 0,
    val isLoggedIn: Boolean = false,
    val showFiltersSection: Boolean = true,
    val filterTranslations: CUFilterSettingsEntity = CUFilterSettingsEntity(),
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
