package app.bonus.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Remembers the eldenex card's button flags; a new state only when a flag changes. */
@Composable
fun rememberEldeNexButtonState(
    showPauseButton: Boolean = false,
    showResumeButton: Boolean = false,
    showCancelButton: Boolean = false,
    showActivateButton: Boolean = false,
): EldeNexButtonsState = remember(showPauseButton, showResumeButton, showCancelButton, showActivateButton) {
    EldeNexButtonsState(showPauseButton, showResumeButton, showCancelButton, showActivateButton)
}
