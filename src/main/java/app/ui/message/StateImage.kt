/*
 * Draws a status badge of three concentric circles in one colour, two faint outer rings under a
 * solid core, with a white icon centred on top.
 */
package app.ui.message

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon

@Composable
private fun Circle(color: Color, modifier: Modifier = Modifier) {
    Canvas(modifier = modifier.fillMaxSize(), onDraw = { drawStateCircle(color) })
}

private fun DrawScope.drawStateCircle(color: Color) {
    // Using half the smaller side keeps the circle inside non-square bounds; a 40×30 canvas gets
    // radius 15.
    drawCircle(color, radius = size.minDimension / 2)
}

@Composable
fun StateImage(
    color: Color,
    icon: Painter,
    modifier: Modifier = Modifier,
    iconSize: Dp = 24.dp,
) {
    // Box stacks children in order, so each smaller circle and then the icon paint over the
    // previous ones, at 100%, 80% and 60% of the box.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Circle(color.copy(alpha = 0.2f), Modifier.fillMaxSize())
        Circle(color.copy(alpha = 0.2f), Modifier.fillMaxSize(.8f))
        Circle(color, Modifier.fillMaxSize(.6f))

        // The icon keeps the fixed iconSize whatever the badge size.
        Icon(
            painter = icon,
            modifier = Modifier.size(iconSize),
            tint = Color.White,
            contentDescription = "Snackbar icon",
        )
    }
}
