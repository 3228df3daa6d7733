package state

import app.dialog.events.DialogAction

/**
 * The terms and conditions sheet's state: the back end's message about the player's answer, whether
 * it was taken, and the dialog event (null until the terms check has run).
 */
data class AppComponent(
    override val showLoading: Boolean = false,
    override val error: String? = null,
    val message: String = "",
    val isSuccess: Boolean = false,
    val event: DialogAction? = null,
) : UiState {
    val isError: Boolean
        get() = !isSuccess
}
