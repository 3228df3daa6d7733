/*
 * Implements UiState with login status and optional form input; defaults are logged out, no data,
 * not loading, no error.
 */
package app.information

import com.selvetia.casino.domain.enums.FormInputType
import state.UiState

data class InformationState(
    val isLoggedIn: Boolean = false,
    val informationData: FormInputType? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
