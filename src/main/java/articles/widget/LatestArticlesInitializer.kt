package articles.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.article2.ArticleUiModel
import kotlinx.collections.immutable.toImmutableList
import text.FontWeightStyle
import app.promo.AppColors
import theme.AppTheme

object LatestArticlesInitializer {


    /**
     * JvmStatic lets Java callers call init on the class directly, without going through INSTANCE.
     */
    @JvmStatic
    fun init(
        composeView: ComposeView,
        title : String,
        articles: List<ArticleUiModel>,
        onSeeAllCLick: () -> Unit,
        onClick: (ArticleUiModel) -> Unit
    ) {
        // Calling init again replaces the view's previous content with the new title and articles.
        composeView.setContent {
            AppTheme {
                // The articles are converted because the section only accepts an ImmutableList.
                LatestArticlesHorizontalSection(
                    modifier = Modifier.padding(
                        bottom = AppColors.sectionBottomPadding()
                    ),
                    title = title,
                    data = articles.toImmutableList(),
                    fontWeight = FontWeightStyle.alternateWeight(),
                    onSeeAllCLick = onSeeAllCLick,
                    onClick = {
                        onClick.invoke(it)
                    }
                )
            }
        }
    }
}
