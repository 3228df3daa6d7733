package com.selvetia.casino.feature.articles

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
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
import com.selvetia.casino.feature.articles.contract.ArticleData
import com.selvetia.casino.feature.articles.contract.ArticlesAction
import com.selvetia.common.arch.ScreenState
import com.selvetia.data.prefs.TranslationsPrefService
import app.articles.ArticlesContent
import designsystem.components
import loading.LoadingContent
import t2.o5_2
import toolbar.ToolbarConfig
import toolbar.items.ToolbarItem

@Composable
fun ArticlesScreen(
    category: String,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onArticleClick: (ArticleData) -> Unit,
    model: ArticlesViewModel = hiltViewModel<ArticlesViewModel, ArticlesViewModel.Factory>(
        creationCallback = { factory ->
            factory.create(category)
        }
    )
) {
    val uiState = model.state.collectAsState()

    val scrollBehavior = o5_2.a()

    // Keyed on Unit, so effects are collected once while the screen stays composed. A different
    // onArticleClick passed on recomposition is not seen by the running collector.
    LaunchedEffect(key1 = Unit) {
        model.effects.collect(ArticleEffectCollector(onArticleClick))
    }

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            components().topBar().Content(
                Modifier.fillMaxWidth(),
                ToolbarConfig(
                    title = TranslationsPrefService.general.latestNews,
                    showBackButton = true,
                    onBackClick = onBack,
                ),
                TranslationsPrefService.general.latestNews,
                ToolbarItem.NavigationButton(onClick = onBack),
                ToolbarItem.Title(),
                listOf(ToolbarItem.Action()),
                scrollBehavior,
            )
        }
    ) { paddingValues ->

        val articles = model.articles.collectAsLazyPagingItems()

        val loadState = articles.loadState
        val screenState = uiState.value
        // The loader is shown only while both the paging refresh and the screen state are loading.
        val isLoading by remember(loadState, screenState) {
            // Both conditions read snapshot state, so the value also updates when paging or screen
            // state changes between the remember keys.
            derivedStateOf {
                articles.loadState.refresh == LoadState.Loading && uiState.value is ScreenState.Loading
            }
        }

        when {
            isLoading -> {
                LoadingContent(Modifier.padding(paddingValues))
            }

            // Once the loader condition is false, any state other than Success leaves the body
            // empty. That includes Loading while paging is not refreshing.
            uiState.value is ScreenState.Success<*> -> {
                // Generic arguments are erased at runtime, so this cast cannot check the data
                // type. The is-check above only proves the state is Success.
                @Suppress("UNCHECKED_CAST")
                val data = (uiState.value as ScreenState.Success<ArticleData>).data
                ArticlesContent(
                    data,
                    articles,
                    modifier.padding(paddingValues),
                    { action: ArticlesAction -> model.onAction(action) }
                )
            }

            else -> Unit
        }
    }
}
