package dimensions

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The device screen's size, read from the system configuration. */
object ScreenDimensions {
    /** Screen height in dp, as a plain number. */
    fun screenHeight(): Int = Resources.getSystem().configuration.screenHeightDp

    /** Screen height as a Dp, for layout sizes. */
    val screenHeight: Dp
        get() = screenHeight().dp
}
