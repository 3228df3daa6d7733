package app.zalvovik.identify

import state.UiState

/**
 * All fields have defaults, so the no-argument instance means idle with no error.
 */
data class PassportDataScreenState(
    val identifyToSimpleLevel: String? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null
): UiState {
    /** The screens read the loading flag and the error under these names. */
    val isLoading: Boolean get() = showLoading
    val errorMessage: String? get() = error
}
