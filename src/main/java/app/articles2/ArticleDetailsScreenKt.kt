/*
 * Shows an article in a web view inside a scrollable column, with a row of latest articles below
 * it once the reader closes the web content. ArticleDetailsScreen collects the view model's state
 * and passes it to ArticleDetailsContent, whose article actions go back through dispatch. One-off
 * view model events become the navigation callbacks. A local expanded flag starts true and is
 * cleared when the web view reports close; it controls both the latest-news row and the
 * translucent loading overlay.
 */
package app.articles2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.web.rememberWebViewState
import com.selvetia.casino.feature.articles.details.ArticleDetailsViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import briravex.BriraVexWebView
import briravex.rememberBriraVexWebViewState
import app.ui.loading.LoadingLayout
import articledetails.ArticleDetailsAction
import articledetails.ArticleDetailsState
import articledetails.ArticleDetailsUiState
import app.article2.ArticleUiModel
import articles.widget.LatestArticlesHorizontalSection
import components.appComponents
import app.promo.AppColors
import app.ui.button.IconButton

/**
 * Holds no screen state beyond the remembered web view states and the web view's minimum height;
 * every article action is passed up as an ArticleDetailsAction.
 */
@Composable
private fun ArticleDetailsContent(
    url: String,
    language: String,
    uiState: ArticleDetailsUiState,
    modifier: Modifier = Modifier,
    showLatestNews: Boolean,
    onAllArticlesClick: () -> Unit,
    onArticleClick: (ArticleDetailsAction) -> Unit,
) {
    val bonusFilterBaseItem = rememberWebViewState(url)
    val density = LocalDensity.current
    var sheetHeight by remember {
        // Starts at the same 10 dp floor used by the clamp below, so the web view stays small
        // until it reports a height.
        mutableStateOf(10.dp)
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
    ) {
        BriraVexWebView(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = sheetHeight),
            state = rememberBriraVexWebViewState(url, language, bonusFilterBaseItem),
            onClose = { onAllArticlesClick() },
            onHeightChanged = { delta ->
                val resizeDelta = with(density) { delta.toDp() }
                // The web view follows its content height only while the latest news are shown.
                if (resizeDelta != sheetHeight && showLatestNews) {
                    // The reported pixel value is converted to dp with the current density and
                    // clamped to 10..1000 dp: 2400 px at density 2 gives 1200 dp, stored as 1000
                    // dp, while 600 px gives 300 dp unchanged.
                    sheetHeight = resizeDelta.value.coerceIn(10.dp.value, 1000.dp.value).dp
                }
            },
        )
        // The row needs both the Articles state and collapsed details; in every other case only
        // the web view is shown.
        if (uiState is ArticleDetailsUiState.Articles && showLatestNews) {
            // See all dispatches Load and a tap dispatches ArticleSelected; the view model answers
            // through its events flow, handled in ArticleDetailsScreen.
            LatestArticlesHorizontalSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppColors.itemSpacing),
                title = TranslationsPrefService.general.latestNews,
                data = uiState.state.articles,
                fontWeight = FontWeight.Bold,
                onSeeAllCLick = { onArticleClick(ArticleDetailsAction.Load) },
                onClick = { article ->
                    onArticleClick(ArticleDetailsAction.ArticleSelected(article))
                }
            )
        }
    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleDetailsScreen(
    url: String,
    modifier: Modifier = Modifier,
    onAllArticlesClick: () -> Unit,
    onArticleClick: (ArticleUiModel) -> Unit,
    onBack: () -> Unit,
    viewModel: ArticleDetailsViewModel = hiltViewModel()
) {
    val uiState by viewModel.state.collectAsState()
    // Cleared only by the web view's close callback; nothing here sets it back to true.
    var isDetailsExpanded by remember {
        mutableStateOf(true)
    }
    // Keyed on both the flag and the state, so it is recomputed when either changes: the overlay
    // stays while details are expanded, or while the state is Default even after collapse.
    val bannerVisible by remember(isDetailsExpanded, uiState) {
        mutableStateOf(isDetailsExpanded || uiState is ArticleDetailsUiState.Default)
    }

    // Keyed on Unit, so collection starts once and lasts while the screen is composed; Article
    // events open that article and Loading events open the full article list.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                is ArticleDetailsState.Article -> onArticleClick(event.article)
                is ArticleDetailsState.Loading -> onAllArticlesClick()
            }
        }
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            appComponents.topBar.Content(
                Modifier.fillMaxWidth(),
                null,
                null,
                IconButton.NavigationButton(
                    onClick = onBack
                ),
                null,
                emptyList(),
                null,
            )
        },
        content = { contentPadding ->
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .padding(paddingValues = contentPadding),
            ) {
                // This onAllArticlesClick only collapses the details; it is separate from the
                // screen's navigation callback of the same name.
                ArticleDetailsContent(
                    url = url,
                    language = viewModel.getLanguage(),
                    uiState = uiState,
                    showLatestNews = !isDetailsExpanded,
                    onAllArticlesClick = { isDetailsExpanded = false },
                    onArticleClick = { action ->
                        viewModel.dispatch(action)
                    }
                )
                // Drawn after the content inside the Box, so it sits on top with a 20% opaque
                // background while visible.
                if (bannerVisible) {
                    LoadingLayout(
                        modifier = modifier.fillMaxSize(),
                        isLoading = true,
                        backgroundColor = MaterialTheme.colorScheme.background.copy(alpha = 0.2f),
                    ) {}
                }
            }
        },
    )
}
