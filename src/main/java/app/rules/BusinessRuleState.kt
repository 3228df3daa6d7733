package app.rules

import state.UiState

/**
 * Object that contains the states parameters
 * to show what should see the user based on those params.
 *
 * [showLoading]
 * Whether a loading indicator is shown.
 *
 * [error]
 * Description of the error, if any.
 */
data class BusinessRuleState(
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
