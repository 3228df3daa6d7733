/*
 * Drives an articles screen for one category: on creation it loads highlighted articles and
 * categories into the MVI state, and a paged article list into a separate StateFlow. UI actions
 * either send an open-article effect or change the selected category. A category change marks it
 * selected in a Success state and restarts paging with that category's url. Only the newest paging
 * job is kept in loadJob. Network errors show a dialog, and errors in the highlighted load also
 * switch the state to Error.
 */
package com.selvetia.casino.feature.articles

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.article.ArticleData
import app.article.ArticleAction
import app.article.ArticlesEffect
import app.article2.ArticleCategoryUiModel
import app.article2.ArticleUiModel
import app.consent2.AppDialogManager
import app.menu.GetArticleCategoriesUseCase
import app.menu.GetArticlesUseCase
import app.menu.GetHighlightedArticlesUseCase
import app.state.ArticlesState
import com.selvetia.common.arch.MviViewModel
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The assisted category string is used as the url for both initial loads in init.
 */
class ArticlesViewModel @AssistedInject constructor(
    @Assisted private val category: String,
    private val getArticlesUseCase: GetArticlesUseCase,
    private val getHighlightedArticlesUseCase: GetHighlightedArticlesUseCase,
    private val getArticleCategoriesUseCase: GetArticleCategoriesUseCase
) : MviViewModel<ArticleAction, ArticlesEffect, ArticlesState>() {

    override val initialState: ArticlesState.Initial
        get() = ArticlesState.Initial

    /**
     * For CategoryClicked, the action's region is treated as the newly selected category.
     */
    override suspend fun handleAction(action: ArticleAction) {
        when (action) {
            is ArticleAction.CategoryClicked -> onArticleSelectionChanged(action.region)
            is ArticleAction.ArticleClicked -> onArticleClick(action.article)
        }
    }

    private fun onArticleClick(article: ArticleUiModel) =
        sendEvent { toArticleEffect(article) }

    private fun toArticleEffect(article: ArticleUiModel) =
        ArticlesEffect.OpenArticle(article)

    /**
     * Paging is kept outside the MVI state and starts empty, so collectors get a value before the
     * first page arrives.
     */
    private val pagingDataState: MutableStateFlow<PagingData<ArticleUiModel>> =
        MutableStateFlow(PagingData.empty())
    val pagingData: StateFlow<PagingData<ArticleUiModel>> = pagingDataState.asStateFlow()

    private suspend fun emitPagingData(articlesPagingData: PagingData<ArticleUiModel>) {
        pagingDataState.emit(articlesPagingData)
    }

    /**
     * Holds the current paging collection so that a new category can cancel the old one; only
     * loadArticles assigns it.
     */
    private var loadJob: Job? = null

    /**
     * Must stay below the property initializers above, because Kotlin runs them in text order;
     * moved higher, loadArticles would find pagingDataState not yet set.
     */
    init {
        loadHighlightedArticles(category)
        loadArticles(category)
    }

    private fun onArticleSelectionChanged(category: ArticleCategoryUiModel) {
        reduceState { updateSelection(category) }
        loadArticles(category.url)
    }

    /**
     * Only Success carries categories, so in any other state a click just reloads articles.
     * Example: with ids a, b and c, clicking b sets isSelected true on b alone.
     */
    private fun ArticlesState.updateSelection(category: ArticleCategoryUiModel): ArticlesState =
        if (this is ArticlesState.Success) {
            copy(
                data = with(data) {
                    copy(categories = categories.map {
                        it.copy(
                            isSelected = it.id == category.id
                        )
                    }.toPersistentList())
                }
            )
        } else {
            this
        }

    /**
     * Emptying first keeps the previous category's items off screen, and cancelling stops an older
     * collection from overwriting the new one.
     */
    private fun loadArticles(categoryUrl: String) {
        // Clear previous result and cancel running job.
        pagingDataState.value = PagingData.empty()
        loadJob?.cancel()

        // The handler receives failures that escape catchNetworkError; with no callback given, it
        // only prints them.
        loadJob = viewModelScope.launch(
            CallbackExceptionHandler() + Dispatchers.IO
        ) {
            // cachedIn ties the paged data to viewModelScope, so later collectors reuse the loaded
            // pages.
            getArticlesUseCase(categoryUrl)
                .catchNetworkError { AppDialogManager.showErrorDialog(it.message) }
                .cachedIn(viewModelScope)
                .collect(::emitPagingData)
        }
    }

    private fun loadHighlightedArticles(categoryUrl: String) {
        viewModelScope.launch(
            HighlightedErrorHandler() + Dispatchers.IO
        ) {
            // combine waits until both flows have emitted once, then rebuilds ArticleData on each
            // emission from either; a failed Result becomes an empty list.
            combine(
                getHighlightedArticlesUseCase(),
                getArticleCategoriesUseCase(categoryUrl),
                transform = { highlightedArticles, categories ->
                    ArticleData(
                        highlightedArticles = highlightedArticles.getOrElse { emptyList() }.toPersistentList(),
                        categories = categories.getOrElse { emptyList() }.toPersistentList(),
                    )
                }
            )
                .onStart { reduceState { ArticlesState.Initial } }
                .catchNetworkError { error ->
                    AppDialogManager.showErrorDialog(error.message)
                    // A null error message becomes an empty string.
                    reduceState { ArticlesState.Error(error.message ?: "") }
                }
                .collect { data -> reduceState { ArticlesState.Success(data) } }
        }
    }

    /**
     * Lets Dagger create the ViewModel with a category supplied at runtime.
     */
    @AssistedFactory
    interface ArticlesViewModelFactory {
        fun create(category: String): ArticlesViewModel
    }

    /**
     * Prints the exception, then calls the optional callback, which is null by default.
     */
    class CallbackExceptionHandler(
        private val callback: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            callback?.invoke(exception)
        }
    }

    /**
     * Same body as CallbackExceptionHandler, used for the highlighted-articles job.
     */
    class HighlightedErrorHandler(
        private val callback: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            callback?.invoke(exception)
        }
    }
}
