/*
 * Draws one story entry for a row: a 72dp thumbnail with a small category badge laid over it, and
 * an optional one-line title below. storyItem stacks these in a Column and hands its click
 * callback down to storyThumb, which passes the tapped story back. A viewed story is drawn dimmed,
 * with a thinner and fainter thumbnail border. The private helpers take their colors from
 * MaterialTheme.
 */
package stories.row

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.entity.story.StoryEntity
import ui.components.image.ImageLoader
import ui.components.image.ShapedImage
import app.resources.R
import dimens.itemSpacing
import dimens.thumbPadding

@Composable
fun storyItem(
    story: StoryEntity,
    modifier: Modifier = Modifier,
    onClick: (StoryEntity) -> Unit = {},
) {
    Column(
        modifier = modifier
            .padding(end = itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Padding is applied before size, so the box is 72dp of content plus itemSpacing above and
        // below.
        Box(
            modifier = Modifier
                .padding(vertical = itemSpacing)
                .background(color = MaterialTheme.colorScheme.background)
                .size(72.dp)
                .alpha(
                    if (story.isViewed) 0.6f else 1.0f,
                ),
        ) {
            // The thumbnail comes first so the badge drawn after it sits on top, at the Box's
            // default top-start corner.
            storyThumb(
                story = story,
                onClick = { onClick(story) },
            )

            categoryIcon(
                icon = story.iconVector,
                iconUrl = story.iconUrl,
            )
        }
        // A null title leaves no text row, and the thumbnail then has no content description
        // either.
        story.title?.let {
            storyTitle(
                text = it,
                modifier = Modifier.fillMaxHeight(),
            )
        }
    }
}

@Composable
private fun categoryIcon(
    icon: Painter?,
    iconUrl: String?,
    modifier: Modifier = Modifier,
) {
    val color = MaterialTheme.colorScheme.background
    // A non-empty URL takes precedence over the painter. An empty string falls back to the
    // painter, and if neither is set no badge is drawn.
    if (iconUrl.isNullOrEmpty().not()) {
        ImageLoader(
            model = iconUrl,
            modifier = modifier
                .clip(CircleShape)
                .background(color = color)
                .size(24.dp)
                .border(
                    width = 1.dp,
                    color = color,
                )
                .padding(3.dp),
            shape = CircleShape,
        )
    } else if (icon != null) {
        // Same circle, 24dp size, matching border and 3dp inset as the URL branch, so both badge
        // sources look alike; the painter is tinted with the secondary color.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = modifier
                .clip(CircleShape)
                .background(color = color)
                .size(24.dp)
                .border(
                    width = 1.dp,
                    color = color,
                )
                .padding(3.dp),
            tint = MaterialTheme.colorScheme.secondary,
        )
    }
}

@Composable
private fun storyThumb(
    story: StoryEntity,
    modifier: Modifier = Modifier,
    onClick: (StoryEntity) -> Unit = {},
) {
    val alpha = if (story.isViewed) 0.6f else 1.0f
    // Unviewed stories get a 2dp border, viewed ones 1dp.
    val borderWidth = if (story.isViewed) 1.dp else 2.dp
    // The same shape is shared by the border, the clip and the image, so all three corners line
    // up.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.story_item_corner_radius).value.dp)

    ShapedImage(
        model = story.thumbnail,
        shape = shape,
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.background)
            .border(
                border = BorderStroke(
                    borderWidth,
                    MaterialTheme.colorScheme.secondary.copy(alpha = alpha),
                ),
                shape = shape,
            )
            .clip(shape)
            .clickable {
                // The story passed to the enclosing onClick is reported here, whatever the lambda
                // from storyItem does with its argument.
                onClick(story)
            }
            .padding(thumbPadding),
        contentDescription = story.title,
    )
}

@Composable
private fun storyTitle(text: String, modifier: Modifier = Modifier) {
    // At most 74dp wide and one line long, so a longer title ends in an ellipsis instead of
    // widening the item.
    Text(
        text = text,
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onBackground,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = modifier
            .widthIn(max = 74.dp),
    )
}
