/*
 * Draws one filter row as a horizontal line of optional icon, optional label, optional subtitle, a
 * badge, and a checkbox pushed to the far end. The row keeps no selection state of its own. It
 * shows the caller's checked value and reports each requested change through onToggle, so the tick
 * only moves once the caller passes a new checked value back in.
 */
package filter.radio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import ui.components.image.ImageLoader
import spacer.RowSpacer
import um.CheckBox
import badge.LabelBadge
import ui.chips.LabelText
import app.promo.AppColors

@Composable
fun CheckboxList(
    text: String,
    showIcon: Boolean,
    showLabel: Boolean,
    modifier: Modifier = Modifier,
    iconUrl: String? = null,
    badge: BadgeEntity? = null,
    subtitle: String? = null,
    showSubtitle: Boolean = true,
    checked: Boolean = false,
    enabled: Boolean = true,
    onToggle: (Boolean) -> Unit = {}
) {
    // The whole row sends the inverse of the current value, so tapping anywhere on the row and
    // tapping the checkbox both deliver the new requested state through the same onToggle. For
    // example, with checked = false a row tap sends true.
    Row(
        modifier = modifier.clickable { onToggle(!checked) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon needs both the flag and a URL that is non-null and not blank. A blank string
        // therefore skips the image entirely instead of passing an empty model to ImageLoader.
        if (showIcon && !iconUrl.isNullOrBlank()) {
            ImageLoader(
                model = iconUrl,
                modifier = Modifier
                    .padding(end = AppColors.spacing())
                    .size(24.dp),
                shape = RectangleShape
            )
        }

        // When showLabel is false the text argument is ignored and nothing takes its place.
        if (showLabel) {
            LabelText(
                text = text,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // The subtitle needs both the flag and a non-null value. The spacer sits inside this
        // branch, so no gap is left when there is no subtitle. For example, a caller passing "12"
        // gets a spacing-wide gap followed by "12".
        if (showSubtitle && subtitle != null) {
            Spacer(
                modifier = Modifier.width(AppColors.spacing())
            )
            LabelText(
                text = subtitle,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // The badge is composed on every row, even when badge is null, with 8dp padding on all
        // sides.
        LabelBadge(
            badgeData = badge,
            modifier = Modifier.padding(8.dp)
        )

        // Pushes the checkbox to the end of the row
        RowSpacer()
        // Checkbox on the right
        CheckBox(
            colors = CheckboxDefaults.colors(
                MaterialTheme.colorScheme.primary,
                MaterialTheme.colorScheme.onSurfaceVariant,
                MaterialTheme.colorScheme.onPrimary,
                MaterialTheme.colorScheme.primary
            ),
            checked = checked,
            enabled = enabled,
            onCheckedChange = onToggle
        )
    }
}
