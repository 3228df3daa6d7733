/*
 * An immutable holder for the button row's flags, plus a factory that remembers it. The same
 * instance is reused across recompositions while all six flags stay equal, so readers of an
 * unchanged state can be skipped.
 */
package bonusbuttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember

/** Which actions a bonus card's button row offers; the row is drawn only while [isVisible]. */
@Immutable
class BonusButtonsState(
    val isVisible: Boolean = false,
    val canResume: Boolean = false,
    val canPause: Boolean = false,
    val canCancel: Boolean = false,
    val canActivate: Boolean = false,
    val isActivateDisabled: Boolean = false,
)

/**
 * Keyed on all six flags, so a change to any one of them builds a new state.
 */
@Composable
fun rememberBonusButtonsState(
    isVisible: Boolean = false,
    canResume: Boolean = false,
    canPause: Boolean = false,
    canCancel: Boolean = false,
    canActivate: Boolean = false,
    isActivateDisabled: Boolean = false,
): BonusButtonsState = remember(isVisible, canResume, canPause, canCancel, canActivate, isActivateDisabled) {
    BonusButtonsState(isVisible, canResume, canPause, canCancel, canActivate, isActivateDisabled)
}
