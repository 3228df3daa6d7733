/*
 * Draws a single-line tournament header in a row of fixed height: a small rounded remote image on
 * the left, then the name, which fills the rest of the width. The image argument may be null, and
 * the header text is passed both to the image loader and to the Text.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ThemeWrapper
import com.selvetia.melbetgh.R
import dimens.headerPadding
import dimens.itemSpacing
import ui.components.image.ImageLoader as RemoteImage

@Composable
fun TournamentItemHeader(
    header: String,
    modifier: Modifier = Modifier,
    image: String? = null
) {
    // The height is fixed at 40 dp before the vertical padding, so headerPadding insets the
    // content within those 40 dp rather than making the row taller.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(vertical = headerPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Modifiers apply in order: the 20 dp size and the 4 dp clip come first, so the end
        // padding falls inside that clipped square instead of adding space after it.
        RemoteImage(
            image,
            Modifier
                .size(20.dp)
                .clip(RoundedCornerShape(4.dp))
                .padding(end = itemSpacing),
            R.drawable.ic_flag_75,
            false,
            header,
            ContentScale.Crop
        )
        // weight(1f) gives the text all remaining width, and a long name is cut with an ellipsis
        // on one line instead of wrapping.
        Text(
            text = header,
            modifier = Modifier.weight(1f),
            color = Color(ThemeWrapper.sportColors.textColor),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
        )
    }
}
