/*
 * Renders an ArticleUiModel as a CoverImageCard in two variants: a sized card whose title is
 * clamped to one or two lines, and a highlighted card with a minimum height, its own theme, a
 * read-time caption and a tighter description line height. Both map the same model fields onto the
 * card: name as title, detailedInfo as spanned text, startDate as subtitle, and categoryName with
 * its icon as the badge.
 */
package articles.widget

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.article2.ArticleUiModel
import app.ui.components.CoverImageCard
import app.promo.AppTheme

/**
 * isSingleLine only chooses maxLines: true gives 1 and false gives 2. Width and height are passed
 * straight through, with height defaulting to 196.dp.
 */
@Composable
fun ArticleCard(
    data: ArticleUiModel,
    modifier: Modifier = Modifier,
    width: Dp? = null,
    height: Dp = 196.dp,
    isSingleLine: Boolean = true,
    onClick: () -> Unit
) {
    // with(data) lets the model's properties be read unqualified. categoryIcon is nullable, so an
    // article without an icon passes a null badgePainter.
    with(data) {
        CoverImageCard(
            modifier = modifier,
            title = name,
            spanned = detailedInfo,
            subtitle = startDate,
            badgeText = categoryName,
            imageElevation = 4.dp,
            imageUrl = imageUrl,
            maxLines = if (isSingleLine) 1 else 2,
            width = width,
            height = height,
            aspectRatio = 2.03f,
            badgePainter = categoryIcon?.getIconDrawable(),
            onClick = onClick,
        )
    }
}



/**
 * Unlike ArticleCard, this variant applies AppTheme itself, has only a minimum height and no fixed
 * width, and always allows two title lines.
 */
@Composable
fun HighlightedArticleCard(
    data: ArticleUiModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    AppTheme {
        with(data) {
            // descriptionStyle is read inside AppTheme, so it copies that theme's bodyMedium and
            // changes only lineHeight to 16.sp.
            CoverImageCard(
                modifier = modifier.heightIn(min = HighlightedCardHeight),
                title = name,
                spanned = detailedInfo,
                subtitle = startDate,
                badgeText = categoryName,
                badgePainter = categoryIcon?.getIconDrawable(),
                imageUrl = imageUrl,
                maxLines = 2,
                aspectRatio = 2.03f,
                descriptionStyle = MaterialTheme.typography.bodyMedium.copy(
                    lineHeight = 16.sp
                ),
                onClick = onClick,
                caption = readTime
            )
        }
    }
}

/** The least height of a highlighted article card. */
private val HighlightedCardHeight = 236.dp
