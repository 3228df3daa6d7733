/*
 * Holds the immutable state of the unauthorized screen, including the chosen and available app
 * languages and two display toggles. The showAsForm default is read from BuildConfigApp when the
 * state is constructed.
 */
package auth.state

import app.settings.model.ChooserItemEntity
import com.selvetia.data.configs.BuildConfigApp
import state.UiState

data class UnauthorizedState(
    val currentAppLang: ChooserItemEntity? = null,
    val appLanguages: List<ChooserItemEntity> = emptyList(),
    val showAsForm: Boolean = !BuildConfigApp.IS_THIRD_PARTNER,
    val showForgotUsername: Boolean = true,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
