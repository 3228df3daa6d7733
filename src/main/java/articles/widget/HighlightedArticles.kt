package articles.widget

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.article.ArticleAction
import app.promo.AppColors
import kotlinx.collections.immutable.ImmutableList
import app.article2.ArticleUiModel

@Composable
fun HighlightedArticlesHorizontalPager(
    data: ImmutableList<ArticleUiModel>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = AppColors.horizontalPadding),
    onAction: (ArticleAction) -> Unit
) {
    // Every page is a highlighted card, as tall as its content, and gets the height of the tallest
    // card measured so far, so cards of different length line up while swiping.
    MaxHeightMatchingHorizontalPager(data, modifier, contentPadding, onAction)
}

@Composable
private fun MaxHeightMatchingHorizontalPager(
    data: ImmutableList<ArticleUiModel>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onAction: (ArticleAction) -> Unit
) {
    // The count is read through a lambda, so the pager follows data.size when the list changes; an
    // empty list shows no pages.
    val state = rememberPagerState(pageCount = { data.size })
    // Height in pixels, where 0 means nothing measured yet. It only ever grows and is not keyed on
    // data, so a new list keeps the old maximum.
    val maxHeight = remember { mutableIntStateOf(0) }
    // Converts the stored pixel height to dp for Modifier.height.
    val density = LocalDensity.current
    HorizontalPager(
        state = state,
        modifier = modifier.fillMaxWidth(),
        contentPadding = contentPadding,
        pageSpacing = AppColors.itemSpacing,
    ) { index ->
        HighlightedArticleCard(
            data = data[index],
            modifier = if (maxHeight.intValue > 0) {
                // Assign the max height measured so far to every card
                Modifier.height(with(density) { maxHeight.intValue.toDp() })
            } else {
                // No height measured yet: size the card by its own content
                Modifier.height(IntrinsicSize.Min)
            }.onGloballyPositioned { coordinates ->
                val h = coordinates.size.height
                // Keep updating height if currentHeight is greater than the earlier max-height
                maxHeight.intValue.takeIf { current -> h > current }?.let { maxHeight.intValue = h }
            }
        ) {
            onAction(ArticleAction.ArticleClicked(data[index]))
        }
    }
}
