/*
 * Shows a section header above a horizontally scrolling, snapping row of ArticleCards.
 * LatestArticlesHorizontalSection stacks sectionHeader over LatestArticlesHorizontalPager, whose
 * LazyRow hands item creation to populatePagerItems. That function builds one fixed 164 by 186 dp,
 * two-line card per article. Clicks travel back up: each card reports its own article, and the
 * section drops articles whose url is null before calling its own onClick.
 */
package articles.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.article2.ArticleUiModel
import jackpot.sectionHeader
import kotlinx.collections.immutable.ImmutableList
import app.promo.AppColors

@Composable
fun LatestArticlesHorizontalPager(
    data: List<ArticleUiModel>,
    modifier: Modifier = Modifier,
    onCLick: (ArticleUiModel) -> Unit
) {
    // The snap fling behavior reads item positions from this state, so the LazyRow and
    // rememberSnapFlingBehavior must share the same instance for flings to land on items.
    val listState = rememberLazyListState()


    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = AppColors.contentPadding),
        horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
        flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    ) {
        populatePagerItems(data, onCLick)
    }
}

private fun LazyListScope.populatePagerItems(
    articles: List<ArticleUiModel>,
    onClick: (ArticleUiModel) -> Unit
) {
    // Items are created by count and looked up by index, so an empty list gives an empty row.
    items(articles.size) { index ->
        val article = articles[index]

        // Each card's lambda captures its own article, so a tap reports the tapped item rather
        // than an index.
        ArticleCard(
            data = article,
            width = 164.dp,
            height = 186.dp,
            isSingleLine = false,
            onClick = {
                onClick(article)
            }
        )
    }

}


@Composable
fun LatestArticlesHorizontalSection(
    modifier: Modifier = Modifier,
    title: String? = null,
    data: ImmutableList<ArticleUiModel>,
    fontWeight: FontWeight = FontWeight.Bold,
    onSeeAllCLick: () -> Unit,
    onClick: (ArticleUiModel) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // showSeeAll is passed as true unconditionally, while title may still be null.
        sectionHeader(
            modifier = Modifier.fillMaxWidth(),
            title = title,
            showSeeAll = true,
            titleFontWeight = fontWeight,
            onSeeAll = onSeeAllCLick
        )
        // No modifier is passed here, so the pager relies on its own fillMaxWidth and not on the
        // section's modifier.
        LatestArticlesHorizontalPager(
            data = data,
            onCLick = {
                // Only articles that have a url are forwarded
                if (it.url != null) {
                    onClick.invoke(it)
                }
            }
        )
    }
}
