/*
 * Draws one bottom-navigation entry as a clickable column, with an optional icon above a
 * single-line label. The selected flag picks the color of both icon and label, and together with
 * highlight it decides whether the label gets a faint rounded primary-colored background. The
 * badge slot shows either an accent-colored dot or an error-colored badge with text, and the dot
 * wins when both are set.
 */
package bottomnav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.theme.ThemeWrapper
import app.promo.AppColors
import ui.extensions.noRippleClickable

@Composable
fun BottomNavItem(
    label: String,
    icon: Painter?,
    selected: Boolean,
    modifier: Modifier = Modifier,
    badge: String? = null,
    showBadge: Boolean = false,
    enabled: Boolean = true,
    highlight: Boolean = false,
    onClick: () -> Unit = { },
) {

    // The tint appears only when both flags are true; for example, highlight=true with
    // selected=false gives Color.Unspecified.
    val background = if (highlight && selected) {
        MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
    } else {
        Color.Unspecified
    }

    // The enabled flag and onClick are both handed to noRippleClickable, which owns the click
    // handling for the whole column.
    Column(
        modifier = modifier.noRippleClickable(enabled, onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val contentColor = if (selected) {
            MaterialTheme.colorScheme.onSurface
        } else {
            MaterialTheme.colorScheme.onSurfaceVariant
        }
        // When icon is null, the badge is skipped along with the icon and only the label is drawn.
        icon?.let {
            BadgedBox(
                badge = {
                    if (showBadge) {
                        // With showBadge=true and badge="3", only this dot is drawn and the text
                        // is ignored; the offset pulls it 6dp left and 2dp down.
                        Badge(
                            modifier = Modifier.offset(x = (-6).dp, y = 2.dp),
                            containerColor = Color(ThemeWrapper.sportColors.accentColor)
                        )
                    } else {
                        // Reached only when showBadge is false, and a null badge here leaves the
                        // slot empty.
                        badge?.let {
                            Badge(
                                containerColor = MaterialTheme.colorScheme.error,
                            ) {
                                Text(
                                    text = it,
                                    color = MaterialTheme.colorScheme.onError,
                                )
                            }
                        }
                    }
                }
            ) {
                Icon(
                    painter = icon,
                    contentDescription = label,
                    modifier = Modifier
                        .padding(AppColors.spacingMedium)
                        .size(24.dp),
                    tint = contentColor
                )
            }
        }
        // The outer padding sits outside the background, and the inner padding sits inside it, so
        // the rounded pill extends past the text by the inner padding. The horizontal padding
        // depends only on highlight, so a highlighted item keeps the same size whether or not it
        // is selected.
        Text(
            modifier = Modifier
                .padding(AppColors.spacingMedium)
                .fillMaxWidth()
                .background(background, RoundedCornerShape(16.dp))
                .padding(
                    horizontal = if (highlight) AppColors.spacingLarge else AppColors.spacingMedium,
                    vertical = AppColors.spacingMedium
                ),
            text = label,
            color = contentColor,
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
