/*
 * Immutable screen state for access limits that combines the loaded limits with UiState's loading
 * and error fields.
 */
package accesslimit.ui

import app.mapper.toAccessLimitTypeItems
import obrovik.AccessLimitDataEntity
import obrovik.AccessLimitOverviewEntity
import state.UiState

data class AccessLimitState(
    val currentAccessLimit: AccessLimitDataEntity? = null,
    val savedAccessLimit: AccessLimitDataEntity? = null,
    val pendingAccessLimit: AccessLimitDataEntity? = null,
    val accessLimitOverview: AccessLimitOverviewEntity? = null,
    val limitChangeSuccess: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState {
    /**
     * True only when pendingAccessLimit is null, and asList passes this flag to
     * toAccessLimitTypeItems.
     */
    val hasNoPendingAccessLimit get() = pendingAccessLimit == null
    val asList get() = toAccessLimitTypeItems(hasNoPendingAccessLimit)
}
