package app.menu

import androidx.paging.PagingData
import app.article2.ArticleCategoryUiModel
import app.article2.ArticleUiModel
import kotlinx.coroutines.flow.Flow

/** Pages the articles of one category (by its url). */
interface GetArticlesUseCase {
    operator fun invoke(categoryUrl: String): Flow<PagingData<ArticleUiModel>>
}

/** The highlighted articles shown in the pager above the list. */
interface GetHighlightedArticlesUseCase {
    operator fun invoke(): Flow<Result<List<ArticleUiModel>>>
}

/** The article categories, the one for [categoryUrl] first loaded. */
interface GetArticleCategoriesUseCase {
    operator fun invoke(categoryUrl: String): Flow<Result<List<ArticleCategoryUiModel>>>
}
