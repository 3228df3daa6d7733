/*
 * Draws one non-clickable menu row with a label on the left and a value on the right, both kept to
 * a single line and cut with an ellipsis when too long. It uses the same bottom gap, minimum
 * height and surface background as the clickable menu rows, and the caller chooses its shape.
 */
package app.casino.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promo.itemHorizontalPadding
import unnamed.menuItemMinHeight

/**
 * The value is unweighted, so the Row measures it first and the weighted label gets what remains.
 * For example, in a 300dp row a value needing 90dp with its padding leaves the label 210dp. The
 * color argument tints only the label, since the value always uses onSurface, and the label's 13sp
 * size overrides the size from its style.
 */
@Composable
fun LabelValueRow(
    modifier: Modifier,
    text: String,
    valueText: String,
    color: Color = MaterialTheme.colorScheme.onSurface,
    shape: Shape = RoundedCornerShape(0.dp),
) {
    // Padding comes before clip and background, so the 1dp bottom gap stays unpainted and
    // separates stacked rows.
    Row(
        modifier = modifier
            .padding(bottom = 1.dp)
            .heightIn(min = menuItemMinHeight)
            .clip(shape)
            .background(MaterialTheme.colorScheme.surfaceContainer, shape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Label - takes most of the space
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = itemHorizontalPadding)
                .weight(1f),
            color = color,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )

        // Value - takes minimum necessary space
        Text(
            text = valueText,
            modifier = Modifier
                .padding(horizontal = itemHorizontalPadding),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )
    }
}
