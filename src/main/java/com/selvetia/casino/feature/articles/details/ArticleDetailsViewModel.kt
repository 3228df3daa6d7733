/*
 * Keeps the article details screen's state by collecting the latest-articles flow for
 * ARTICLE_DETAILS from init and turning each result into an ArticleDetailsUiState through
 * reduceState. User actions take a separate path: handleAction maps them to ArticleDetailsState
 * values passed through sendEvent, so selecting an article or loading leaves the article list
 * state untouched.
 */
package com.selvetia.casino.feature.articles.details

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import articledetails.ArticleDetailsAction
import articledetails.ArticleDetailsState
import articledetails.ArticlesContent
import app.article2.ArticleUiModel
import app.menu.ArticlesFlowSource
import com.selvetia.casino.domain.enums.articles.LatestArticlesScreen
import com.selvetia.common.arch.MviViewModel
import com.selvetia.data.prefs.SharedPrefs
import app.consent2.AppDialogManager
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import articledetails.ArticleDetailsUiState

class ArticleDetailsViewModel(
    private val getLatestArticlesUseCase: ArticlesFlowSource,
    sharedPrefs: SharedPrefs,
) : MviViewModel<ArticleDetailsAction, ArticleDetailsState, ArticleDetailsUiState>() {

    /**
     * Read from SharedPrefs once at construction; later changes to the stored language code are
     * not seen by getLanguage.
     */
    private val language = mutableStateOf(sharedPrefs.languageCode)

    init {
        // Collection starts in init and lives as long as viewModelScope.
        collectLatestArticles()
    }

    override val initialState: ArticleDetailsUiState
        get() = ArticleDetailsUiState.Default

    override suspend fun handleAction(action: ArticleDetailsAction) {
        when (action) {
            is ArticleDetailsAction.ArticleSelected -> showArticle(action.article)
            ArticleDetailsAction.Load -> setLoading()
        }
    }

    fun getLanguage() = language.value

    private fun setLoading() {
        sendEvent {
            ArticleDetailsState.Loading
        }
    }

    private fun showArticle(article: ArticleUiModel) {
        sendEvent {
            ArticleDetailsState.Article(article = article)
        }
    }

    private fun showArticles(data: List<ArticleUiModel>) {
        reduceState {
            toArticlesState(
                articles = data,
                state = this
            )
        }
    }

    private fun toArticlesState(
        articles: List<ArticleUiModel>,
        state: ArticleDetailsUiState
    ): ArticleDetailsUiState {
        // Replaces whatever state was held, Default or Error included, with a fresh list rather
        // than merging into it.
        return ArticleDetailsUiState.Articles(
            state = ArticlesContent(articles = articles.toImmutableList())
        )
    }

    private fun collectLatestArticles() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }

        // Runs on Dispatchers.IO; an exception thrown by the flow itself is only printed by the
        // handler, which ends collection without moving the state to Error.
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            getLatestArticlesUseCase.getArticlesFlow(LatestArticlesScreen.ARTICLE_DETAILS)
                .collect { result ->
                    result.onSuccess(::showArticles)
                    result.onFailure { throwable ->
                        AppDialogManager.showError(throwable.message)
                        // A failed result shows a dialog and sets Error, with a null message
                        // becoming an empty string, and collection goes on with the next emission.
                        reduceState {
                            ArticleDetailsUiState.Error(throwable.message.orEmpty())
                        }
                    }
                }
        }
    }
}
