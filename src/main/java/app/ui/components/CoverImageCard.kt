/*
 * Renders a clickable cover card: a cropped network image with an optional badge laid over it,
 * then an optional title, an optional two-line description taken from a Spanned, and an optional
 * footer row of subtitle and caption. BaseCard supplies the container, border, shape, elevation
 * and click handling, and everything else is laid out in one Column inside it. Each nullable
 * content parameter hides its piece of the layout when null. The private IconBadge draws the
 * badge, and the only remembered state is the trimmed description, keyed on the Spanned passed in.
 */
package app.ui.components

import android.text.Spanned
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Badge
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import divider.Separator
import images.NetworkImage
import theme.badgePadding
import theme.cardBottomPadding
import theme.imagePadding
import theme.textPadding
import theme.titleTopPadding

/**
 * When width is null the card fills the available width, and when height is null no height is
 * imposed. The image height follows from aspectRatio: with the default 2.03, an image 203dp wide
 * is 100dp tall.
 */
@Composable
fun CoverImageCard(
    modifier: Modifier = Modifier,
    borderStroke: BorderStroke? = null,
    enabled: Boolean = true,
    imageUrl: String? = null,
    title: String? = null,
    spanned: Spanned? = null,
    subtitle: String? = null,
    caption: String? = null,
    badgePainter: Painter? = null,
    badgeText: String? = null,
    imageContentDescription: String? = null,
    width: Dp? = null,
    height: Dp? = null,
    maxLines: Int = 1,
    imageElevation: Dp = 0.dp,
    aspectRatio: Float = 2.03f,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainer,
    cardShape: Shape = MaterialTheme.shapes.medium,
    cardElevation: CardElevation = CardDefaults.cardElevation(),
    titleStyle: TextStyle = MaterialTheme.typography.titleMedium.copy(lineHeight = 24.sp),
    descriptionStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(lineHeight = 16.sp),
    captionStyle: TextStyle = MaterialTheme.typography.bodySmall,
    horizontalPadding: Dp = textPadding,
    onClick: (() -> Unit)? = null,
) {
    // The trimmed spanned text, kept as an AnnotatedString
    val savedContent = remember(spanned) {
        // Keyed on spanned, so the trim and copy run again only when a different Spanned instance
        // is passed in, not on every recomposition.
        if (spanned != null) buildAnnotatedString { append(spanned.trim()) } else null
    }
    // Arguments go to BaseCard by position, so their order must match its parameter order. The
    // height and width modifiers are chained after the caller's modifier.
    BaseCard(
        modifier
            .then(if (height == null) Modifier else Modifier.height(height))
            .then(if (width == null) Modifier.fillMaxWidth() else Modifier.width(width)),
        containerColor,
        borderStroke,
        cardShape,
        enabled,
        cardElevation,
        onClick,
    ) {
        // The two weighted Spacers below share any leftover vertical height equally (weight 1
        // each). With a fixed card height this pushes the footer row toward the bottom, and a
        // shown description sits between the title and the footer.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = cardBottomPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Box stacks its children, so the badge, composed after the image, is drawn on top
            // of it at the Box's default top-start corner.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = imagePadding, start = imagePadding, end = imagePadding)
            ) {
                // The image is clipped with the theme's medium shape whatever cardShape is, and it
                // fills the padded width at the given aspect ratio. Failures are passed an empty
                // onError handler.
                NetworkImage(
                    imageUrl,
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(aspectRatio)
                        .shadow(imageElevation),
                    imageContentDescription = imageContentDescription,
                    contentScale = ContentScale.Crop,
                    shape = MaterialTheme.shapes.medium,
                    reuseComposition = true,
                    onError = {},
                )
                // The badge depends only on badgeText, so a badgePainter given without text shows
                // nothing.
                if (badgeText != null) {
                    IconBadge(
                        badgeText,
                        Modifier.padding(badgePadding),
                        badgePainter,
                    )
                }
            }
            // Only the title uses the maxLines parameter; the description and footer texts have
            // fixed line limits.
            if (title != null)
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(top = titleTopPadding)
                        .padding(horizontal = horizontalPadding),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = titleStyle,
                )
            // A Spanned made only of whitespace trims to empty text. In that case both the
            // description and its weighted Spacer are left out, so the remaining Spacer alone
            // takes the free height.
            if (savedContent != null && savedContent.text.isNotBlank()) {
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = savedContent,
                    modifier = Modifier
                        .padding(top = badgePadding)
                        .padding(horizontal = horizontalPadding),
                    color = MaterialTheme.colorScheme.outline,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = descriptionStyle,
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // The footer row, with its top padding, appears only when at least one of subtitle or
            // caption is given.
            if (subtitle != null || caption != null) {
                Row(
                    modifier = Modifier
                        .padding(top = textPadding)
                        .padding(horizontal = horizontalPadding),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            color = MaterialTheme.colorScheme.outline,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            style = captionStyle,
                        )
                    }
                    if (caption != null) {
                        // The separator is drawn only between the two texts, so a caption on its
                        // own has no leading separator.
                        if (subtitle != null) {
                            Separator(
                                height = 8.dp,
                                color = Color.White.copy(alpha = 0.7f),
                            )
                        }
                        Text(
                            text = caption,
                            color = MaterialTheme.colorScheme.outline,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            style = captionStyle,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a pill with an optional icon followed by text. The container color is drawn at 80% alpha,
 * so the image behind the badge stays partly visible, and the icon is tinted with the same
 * contentColor as the text.
 */
@Composable
private fun IconBadge(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = MaterialTheme.colorScheme.onSurface,
    iconSize: Dp = 16.dp,
    fontSize: TextUnit = 12.sp,
    lineHeight: TextUnit = 16.sp,
    textAlign: TextAlign = TextAlign.Center,
    contentDescription: String? = null,
) {
    Badge(
        modifier = modifier,
        containerColor = containerColor.copy(alpha = 0.8f),
        contentColor = contentColor,
    ) {
        // The inner padding and the icon-to-text gap reuse the theme's text, badge and image
        // paddings, so changing those theme values also resizes the badge.
        Row(
            modifier = Modifier.padding(horizontal = textPadding, vertical = badgePadding),
            horizontalArrangement = Arrangement.spacedBy(imagePadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without a painter the Row holds only the Text, and the spacedBy gap adds no space.
            if (painter != null)
                Icon(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier.size(iconSize),
                    tint = contentColor,
                )
            Text(
                text = text,
                color = contentColor,
                fontSize = fontSize,
                textAlign = textAlign,
                lineHeight = lineHeight,
            )
        }
    }
}
