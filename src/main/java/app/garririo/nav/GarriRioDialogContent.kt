/*
 * Composes an info button only while toggleState holds true, and clicking it sets the shared
 * dialogOpenState to true. Unlike the other contents, it takes no animation scope or back-stack
 * entry.
 */
package app.garririo.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selvetia.melbetgh.R
import icons.iconPainter
import ui.button.ButtonWithIcon

internal class GarriRioDialogContent(
    private val toggleState: State<Boolean?>,
    private val dialogOpenState: MutableState<Boolean>,
) : @Composable () -> Unit {

    private val dismissDialog: () -> Unit =
        { dialogOpenState.value = true }

    /**
     * Content reads the toggle passed in as its parameter, which invoke supplies from the
     * constructor property of the same name.
     */
    @Composable
    fun Content(
        toggleState: State<Boolean?>,
    ) {
        // No button is composed unless the toggle is on, and the toggle value itself may be
        // null.
        if (toggleState.value == true) {
            val buttonPainter = iconPainter(R.drawable.ic_info_outlined)
            ButtonWithIcon(
                icon = buttonPainter,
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
