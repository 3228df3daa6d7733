/*
 * Draws a campaign-details toolbar whose whole look follows one alpha fraction from the caller.
 * Below 0.5 an opaque background fills the bar, no circle shows behind the back arrow, and the
 * arrow's tint moves from surface toward onSurface. From 0.5 up the background becomes fully
 * transparent and a surface-colored circle appears behind the arrow at that alpha.
 * BackButtonWithCircle receives the same alpha, so the background and circle switch at the same
 * threshold.
 */
package campaign.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.selvetia.casino.R

@Composable
private fun BackButtonWithCircle(
    modifier: Modifier,
    alpha: Float
) {
    // The tint interpolates linearly by alpha: 0 gives surface, 1 gives onSurface, and 0.3 lands
    // 30% of the way between them.
    val color = lerp(MaterialTheme.colorScheme.surface, MaterialTheme.colorScheme.onSurface, alpha)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .graphicsLayer {
                    // The circle is hidden below 0.5 and then jumps straight to the alpha value
                    // itself, for example 0.4 gives 0, 0.5 gives 0.5 and 0.8 gives 0.8.
                    this.alpha = if (alpha < 0.5f) 0f else alpha
                }
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = CircleShape
                )
        )
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back),
            contentDescription = "Back",
            modifier = Modifier.align(Alignment.Center),
            tint = color
        )
    }
}

@Composable
fun CampaignStaticToolBarLayoutContent(
    modifier: Modifier,
    alpha: Float,
    onBackClick: () -> Unit,
) {
    // Everything from 0.5 up is raised to 1, so the check in the layer below is true only at that
    // value: 0.3 stays 0.3, while 0.5 and 0.7 both become 1.
    val visibilityAlpha = if (alpha < 0.5f) alpha else 1f

    Box(
        // Consumes clicks on the toolbar area without showing an indication
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            )
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // The resulting background opacity is 1 for any alpha below 0.5 and 1 - 1 = 0
                    // from 0.5 up, with no gradual fade: alpha 0.3 gives 1, alpha 0.6 gives 0.
                    this.alpha = if (visibilityAlpha > 0.5f) 1 - visibilityAlpha else 1f
                }
                .background(MaterialTheme.colorScheme.background)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The click handler sits on the padded, content-sized wrapper, so only the button area
            // triggers onBackClick, while taps elsewhere on the bar land on the outer empty
            // clickable.
            BackButtonWithCircle(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .wrapContentSize()
                    .clickable { onBackClick() },
                alpha = alpha
            )
        }
    }
}
