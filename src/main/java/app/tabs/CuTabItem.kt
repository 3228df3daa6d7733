/*
 * Renders a fixed 32dp-high, rounded, clickable tab row. It shows a 24dp cropped image and a
 * single-line label, side by side with tabSpacing between them. Each part appears only when its
 * flag allows it, and the label colour follows the selection state.
 */
package app.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.components.image.ShapedImage
import app.ui.dimens.tabSpacing
import app.ui.dimens.tabVerticalPadding

// Tab with an optional image and an optional single-line label
@Composable
fun CuTabItem(
    showImage: Boolean,
    showLabel: Boolean,
    modifier: Modifier = Modifier,
    label: String? = null,
    isSelected: Boolean = false,
    imageUrl: String? = null,
    onTabClick: () -> Unit
) {
    // The order of the modifiers matters: background paints with its own 8dp corner shape, clip
    // then bounds the ripple to the tabSpacing radius, and padding comes last so the whole padded
    // area stays clickable. Role.Tab exposes the row as a tab to accessibility services.
    Row(
        modifier = modifier
            .height(32.dp)
            .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(tabSpacing))
            .clickable(role = Role.Tab, onClick = onTabClick)
            .padding(horizontal = tabSpacing, vertical = tabVerticalPadding),
        horizontalArrangement = Arrangement.spacedBy(tabSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null, empty or whitespace-only URL hides the image even when showImage is true; the
        // label doubles as the image's content description.
        if (showImage && !imageUrl.isNullOrBlank()) {
            ShapedImage(
                model = imageUrl,
                modifier = Modifier.size(24.dp),
                contentDescription = label,
                shape = MaterialTheme.shapes.small,
                contentScale = ContentScale.Crop
            )
        }
        // With showLabel true but a null label, an empty Text is still laid out; the onSurface
        // colour marks the selected tab, and onSurfaceVariant marks the others.
        if (showLabel) {
            Text(
                text = label.orEmpty(),
                color = if (isSelected) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium.copy(fontSize = 13.sp)
            )
        }
    }
}
