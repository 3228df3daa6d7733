package state

/**
 * What every screen state shows: whether it is loading, and the error to show, if any.
 */
interface UiState {
    val showLoading: Boolean
    val error: String?
        get() = null
}
