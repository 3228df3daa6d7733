/*
 * Holds a loading flag and an optional error, both off by default.
 */
package app.obnofen

import state.UiState

data class ZennoRioScreenState(
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
