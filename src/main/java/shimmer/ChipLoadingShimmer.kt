/*
 * Draws a placeholder chip while sport content loads. It is a rounded row filled with the theme's
 * main sport colour, with the shimmer modifier applied and a faint sport icon at the end. The
 * caller's modifier comes first in the chain and sets the chip's size and placement.
 * ExpandableChipLoadingUI places two of these after an expanded chip.
 */
package shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dimens.contentPadding
import effects.shimmerEffect
import app.icons2.Sport
import app.icons5.IconSet
import app.theme.ThemeWrapper

@Composable
fun ChipLoadingUi(
    modifier: Modifier,
) {
    // The chip takes the sport colours' main (packed ARGB) colour.
    val colors = ThemeWrapper.sportColors
    Row(
        modifier = modifier
            .background(color = Color(colors.main), shape = RoundedCornerShape(12.dp))
            .shimmerEffect(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An alpha of 0.1f leaves the icon at a tenth of full opacity; it is tinted onSurface, and
        // the fixed description is still exposed to accessibility services.
        Icon(
            imageVector = IconSet.Sport,
            contentDescription = "Sport Icon",
            modifier = Modifier
                .padding(contentPadding)
                .size(24.dp)
                .alpha(0.1f),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}
