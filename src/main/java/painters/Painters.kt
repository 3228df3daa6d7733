package painters

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.resources.DrawableResources

/** Loads a drawable resource as a painter. */
@Composable
fun drawablePainter(@DrawableRes resId: Int): Painter = painterResource(resId)

/** The close (X) icon. */
@Composable
fun closeIcon(): Painter = drawablePainter(DrawableResources.ic_close)

/** The arrow that leads to a details screen. */
@Composable
fun detailsArrowIcon(): Painter = drawablePainter(DrawableResources.ic_arrow_right)
