package promo

import app.promo2.PromoCodeEntity
import state.UiState

/**
 * The promo code screen: the bonus that the last activated code gave, and whether that succeeded.
 */
data class PromoUiState(
    val data: PromoCodeEntity? = null,
    val isSuccess: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState {
    fun updated(data: PromoCodeEntity?, isSuccess: Boolean, showLoading: Boolean, error: String?) =
        copy(data = data, isSuccess = isSuccess, showLoading = showLoading, error = error)
}
