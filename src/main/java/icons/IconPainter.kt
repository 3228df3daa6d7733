package icons

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The drawable [resId] as a painter for an icon. */
@Composable
fun iconPainter(@DrawableRes resId: Int): Painter = painterResource(resId)
