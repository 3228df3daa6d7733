/*
 * Builds a single-emission flow of article UI models for one screen, gated first by the build
 * platform flag and then by the brand's per-screen article settings. When the screen is enabled,
 * articles are fetched from the remote repository and mapped to news items inside a Result.
 */
package app.menu

import app.article.entity.ArticleEntity
import app.article2.ArticleUiModel
import app.category.mapper.toNewsItems
import app.settings2.BrandSettingsRepository
import app.ui.repository.RemoteRepository
import com.selvetia.casino.domain.enums.articles.LatestArticlesScreen
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

class ArticlesFlowProvider(
    private val articlesRepository: RemoteRepository,
    private val brandSettingsRepository: BrandSettingsRepository
) : ArticlesFlowSource {

    override fun getArticlesFlow(screen: LatestArticlesScreen): Flow<Result<List<ArticleUiModel>>> {
        // On the other platform, every screen gets one successful empty list, so collectors always
        // receive a value.
        return if (BuildConfigApp.IS_NEW_PLAT) {
            val settings = brandSettingsRepository.settings
            val articleSettings = settings.brandSettings?.articleSettings

            // A missing settings object or null flag counts as off because the whole when result
            // is compared with == true; ARTICLE_DETAILS is always on.
            val isArticleSettingsActive = when (screen) {
                LatestArticlesScreen.HOME -> articleSettings?.homePage
                LatestArticlesScreen.CASINO -> articleSettings?.casinoLobby
                LatestArticlesScreen.SPORTS -> articleSettings?.sports
                LatestArticlesScreen.ARTICLE_DETAILS -> true
            } == true

            if (isArticleSettingsActive) {
                // The fetch runs only when the flow is collected, and again on each collection;
                // mapCatching turns an exception thrown while mapping into a failed Result instead
                // of throwing.
                flow {
                    emit(
                        @Suppress("UNCHECKED_CAST")
                        (articlesRepository.fetchSecond() as Result<List<ArticleEntity>>)
                            .mapCatching { response ->
                                response.toNewsItems()
                            }
                    )
                }
            } else {
                // A disabled screen gets a flow that completes without emitting anything, unlike
                // the empty-success case below.
                emptyFlow()
            }
        } else {
            flow { emit(Result.success(emptyList())) }
        }
    }
}
