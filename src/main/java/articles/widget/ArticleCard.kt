package articles.widget

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.article2.ArticleUiModel
import app.ui.components.CoverImageCard
import app.promo.AppColors
import theme.AppTheme

/**
 * A null width leaves the card's width to CoverImageCard. isSingleLine true limits the headline to
 * one line, and false allows two.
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
    with(data) {
        // startIcon is null whenever the article has no category icon.
        CoverImageCard(
            modifier = modifier,
            title = articleName,
            description = detailedInfo ,
            startDate = startDate,
            tag = categoryName ,
            density = 4.dp,
            imageUrl = imageUrl,
            maxLinesForHeadline = if (isSingleLine) 1 else 2,
            width = width,
            height = height,
            aspectRatioFitness = 2.03f,
            startIcon = categoryIcon?.getIconDrawable(),
            onClick = onClick,
        )
    }
}



/**
 * This card applies AppTheme itself and sets only a minimum height, so it can grow taller. It also
 * shows readTime and uses a bodyMedium subtitle with a 16 sp line height.
 */
@Composable
fun HighlightedArticleCard(
    data: ArticleUiModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    AppTheme {
        with(data) {
            CoverImageCard(
                modifier = modifier,
                title = articleName,
                description = detailedInfo,
                startDate = startDate,
                tag = categoryName,
                startIcon = categoryIcon?.getIconDrawable(),
                imageUrl = imageUrl,
                maxLinesForHeadline = 2,
                aspectRatioFitness = 2.03f,
                minHeight = AppColors.highlightedCardHeight(),
                subtitleTextStyle = MaterialTheme.typography.bodyMedium.copy(
                    lineHeight = 16.sp
                ),
                onClick = onClick,
                streamDuration = readTime
            )
        }
    }
}
