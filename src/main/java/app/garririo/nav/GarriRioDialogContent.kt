package app.garririo.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import button.ButtonWithIcon
import icons.iconPainter

/**
 * Usable as a plain composable lambda; invoke forwards the stored toggleState to Content.
 */
internal class GarriRioDialogContent(
    private val toggleState: State<Boolean?>,
    private val dialogOpenState: MutableState<Boolean>,
) : @Composable () -> Unit {

    private val dismissDialog: () -> Unit =
        { dialogOpenState.setDialogOpen(true) }

    @Composable
    fun Content(
        toggleState: State<Boolean?>,
    ) {
        // No button is composed unless isToggleOn() holds, and the toggle value itself may be
        // null.
        if (toggleState.isToggleOn()) {
            val buttonPainter = iconPainter()
            ButtonWithIcon(
                image = buttonPainter,
                onClick = dismissDialog,
            )
        }
    }

    @Composable
    override fun invoke() {
        Content(
            toggleState = toggleState,
        )
    }
}
