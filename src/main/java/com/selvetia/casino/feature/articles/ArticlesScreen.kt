/*
 * Shows the latest-news article list for one category inside a scaffold whose top bar collapses as
 * the list scrolls. The view model comes from a Hilt assisted factory that receives the category,
 * and it supplies three streams: screen state, paged articles and one-off effects. Effects are
 * collected once and forwarded so that opening an article reaches onArticleClick. The body shows a
 * loader, the article content with its actions dispatched back to the model, or nothing, depending
 * on the paging refresh state and the screen state.
 */
package com.selvetia.casino.feature.articles

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.article.ArticleAction
import app.article2.ArticleUiModel
import app.state.ArticlesState
import app.ui.button.IconButton
import app.ui.loading.LoadingLayout
import com.selvetia.data.prefs.TranslationsPrefService
import app.articles.ArticlesContent
import components.AppComponents

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticlesScreen(
    category: String,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onArticleClick: (ArticleUiModel) -> Unit,
    model: ArticlesViewModel = hiltViewModel<ArticlesViewModel, ArticlesViewModel.ArticlesViewModelFactory>(
        creationCallback = { factory ->
            factory.create(category)
        }
    )
) {
    // collectAsState turns the state flow into Compose state, so each new state recomposes the
    // screen.
    val uiState = model.state.collectAsState()

    // With enterAlwaysScrollBehavior the bar hides while the list scrolls up and returns on any
    // downward scroll; the nestedScroll modifier on the scaffold feeds it those scroll deltas.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // The Unit key starts collection once when the screen enters composition and cancels it when
    // the screen leaves, so recomposition never restarts it.
    LaunchedEffect(key1 = Unit) {
        model.events.collect(ArticleEffectCollector(onArticleClick))
    }

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            AppComponents.topBar.Content(
                Modifier.fillMaxWidth(),
                null,
                TranslationsPrefService.general.latestNews,
                IconButton.NavigationButton(onClick = onBack),
                null,
                emptyList(),
                scrollBehavior,
            )
        }
    ) { paddingValues ->

        val articles = model.pagingData.collectAsLazyPagingItems()

        val loadState = articles.loadState
        val screenState = uiState.value
        // The loader is shown only while both the paging refresh and the screen state are loading.
        val isLoading by remember(loadState, screenState) {
            derivedStateOf {
                articles.loadState.refresh == LoadState.Loading && uiState.value is ArticlesState.Initial
            }
        }

        when {
            // Loading is checked first, so the loader wins even when the state is already Success.
            isLoading -> {
                LoadingLayout(Modifier.padding(paddingValues), isLoading = true) {}
            }

            // Any other case, such as Initial after the paging refresh has finished, leaves the
            // body empty.
            uiState.value is ArticlesState.Success -> {
                val data = (uiState.value as ArticlesState.Success).data
                // The caller's modifier is reused here with padding added, so it applies to both
                // the scaffold and the content.
                ArticlesContent(
                    data,
                    articles,
                    modifier.padding(paddingValues),
                    { action: ArticleAction -> model.dispatch(action) }
                )
            }

            else -> Unit
        }
    }
}
