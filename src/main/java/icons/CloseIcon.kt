/*
 * Exposes the close icon as a painter.
 */
package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.resources.DrawableResources

/** The close (X) icon. */
val closeIcon: Painter
    /**
     * The getter is composable, so it can only be read during composition.
     */
    @Composable
    get() = painterResource(DrawableResources.ic_close)
