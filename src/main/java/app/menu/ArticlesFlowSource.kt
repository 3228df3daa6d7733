package app.menu

import app.article2.ArticleUiModel
import com.selvetia.casino.domain.enums.articles.LatestArticlesScreen
import kotlinx.coroutines.flow.Flow

/** The latest articles for one screen, as ArticlesFlowProvider loads them. */
interface ArticlesFlowSource {
    fun getArticlesFlow(screen: LatestArticlesScreen): Flow<Result<List<ArticleUiModel>>>
}
