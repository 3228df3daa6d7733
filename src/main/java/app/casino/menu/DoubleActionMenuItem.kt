package app.casino.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.promo.AppColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.style.TextAlign
import ui.chips.MenuValueText
import unnamed.MenuDimens

/**
 * Double action menu item.
 *
 * Displays a container Row with:
 * 1. First Button  - Takes available space (weight 1f, optional)
 * 2. Second Button - Takes available space (weight 1f)
 *
 * Parameters:
 * - [firstLabel] The text for the first button.
 *                If null or empty, the first button will not be displayed.
 * - [secondLabel] The text for the second button.
 * - [shape] The shape to be applied to this item container.
 *
 * Usage:
 * ```
 * DoubleActionMenuItem(
 *    firstLabel = "Cash Out",
 *    secondLabel = "2.50",
 *    onFirstAction = { },
 *    onSecondAction = { }
 * )
 * ```
 */
@Composable
fun DoubleActionMenuItem(
    modifier: Modifier = Modifier,
    firstLabel: String? = null,
    secondLabel: String? = null,
    shape: Shape = RoundedCornerShape(0.dp),
    enabled: Boolean = true,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
) {
    // Bottom padding comes before clip and background, so the 1dp strip stays outside the surface
    // and shows as a gap between stacked items. The 0.3 alpha dims the whole row when disabled.
    Row(
        modifier = modifier
            .padding(bottom = 1.dp)
            .heightIn(min = MenuDimens.minItemHeight())
            .clip(shape)
            .background(MaterialTheme.colorScheme.surfaceContainer, shape)
            .alpha(if (enabled) 1f else 0.3f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The disabled container color matches the enabled one, so disabled buttons keep their
        // color. The dimming comes only from the row's alpha.
        val buttonColor = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            disabledContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh
        )
        // A null or empty first label drops this button. The second button is then the only
        // weighted child and fills the row.
        firstLabel?.takeIf { it.isNotEmpty() }?.let {
            Button(
                onClick = onFirstAction,
                modifier = Modifier.weight(1f),
                enabled = enabled,
                colors = buttonColor,
                contentPadding = PaddingValues(horizontal = AppColors.paddingMedium())
            ) {
                MenuLabelText(text = it, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Start)
            }
        }

        // This button is always shown. A null second label renders as empty text.
        Button(
            onClick = onSecondAction,
            modifier = Modifier.weight(1f),
            enabled = enabled,
            colors = buttonColor,
            contentPadding = PaddingValues(horizontal = AppColors.paddingMedium())
        ) {
            MenuValueText(
                value = secondLabel.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.End,
                maxLines = 2
            )
        }
    }
}
