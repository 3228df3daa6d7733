/*
 * Puts the latest-articles section into a ComposeView that a Java caller supplies. init sets the
 * view's content to LatestArticlesHorizontalSection inside AppTheme, with a bottom padding, a
 * SemiBold title and the list converted to an ImmutableList.
 */
package articles.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.article2.ArticleUiModel
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.ui.text.font.FontWeight
import app.promo.AppColors
import app.promo.AppTheme

object LatestArticlesInitializer {


    /**
     * JvmStatic lets Java callers call it (as initialize) on the class directly, without going through INSTANCE.
     */
    @JvmStatic
    @JvmName("initialize")
    fun init(
        composeView: ComposeView,
        title : String,
        articles: List<ArticleUiModel>,
        onSeeAllCLick: () -> Unit,
        onClick: (ArticleUiModel) -> Unit
    ) {
        // setContent replaces any earlier content of this view, so calling init again renders the
        // section with the new arguments.
        composeView.setContent {
            AppTheme {
                // The section forwards a click only when the article's url is not null, so the
                // caller's onClick never receives an article without a url.
                LatestArticlesHorizontalSection(
                    modifier = Modifier.padding(
                        bottom = AppColors.bottomSpacing()
                    ),
                    title = title,
                    data = articles.toImmutableList(),
                    fontWeight = FontWeight.SemiBold,
                    onSeeAllCLick = onSeeAllCLick,
                    onClick = {
                        onClick.invoke(it)
                    }
                )
            }
        }
    }
}
