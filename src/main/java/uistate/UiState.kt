package uistate

/**
 * State of one loaded value: not asked for yet, loading, loaded, or failed with a message.
 */
sealed class UiState<out T> {
    data object Idle : UiState<Nothing>()
    data object Loading : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error(val message: String? = null) : UiState<Nothing>()

    companion object {
        fun <T> initial(): UiState<T> = Idle
        fun <T> idle(): UiState<T> = Idle
        fun <T> empty(): UiState<T> = Idle
        fun <T> error(message: String? = null): UiState<T> = Error(message)
        val loading: UiState<Nothing> = Loading
    }
}
