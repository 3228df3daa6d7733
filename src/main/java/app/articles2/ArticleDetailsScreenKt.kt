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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import bo.rememberGamesTabSmallBonusFilterDataSource
import com.selvetia.casino.feature.articles.details.ArticleDetailsViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import briravex.BriraVexWebView
import briravex.rememberBriraVexWebViewState
import app.ui.loading.LoadingLayout
import iu.ArticleAction
import iu.ArticleEvent
import iu.ArticleEventHolder
import app.article2.ArticleUiModel
import articles.widget.LatestArticlesHorizontalPager
import t2.AppTheme
import t2.BottomSheetScaffold
import t4.FontWeightStyle
import t40.ArticlesUiState
import v10.appComponents
import app.util4.toDp
import app.promo.spacingX1
import y10.TopBarData
import app.ui.button.TopBarButton

/**
 * Stacks the web view and the optional latest-articles pager in one vertically scrolling column.
 */
@Composable
private fun ArticleDetailsContent(
    url: String,
    language: String,
    uiState: ArticlesUiState<*>,
    modifier: Modifier = Modifier,
    showLatestNews: Boolean,
    onAllArticlesClick: () -> Unit,
    onArticleClick: (ArticleAction) -> Unit,
) {
    val bonusFilterBaseItem = rememberGamesTabSmallBonusFilterDataSource(url)
    var sheetHeight by remember {
        // The starting height equals the lower bound of the clamp used in onSheetResize.
        mutableStateOf(10.dp)
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(spacingX1),
    ) {
        BriraVexWebView(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = sheetHeight),
            state = rememberBriraVexWebViewState(url, language, bonusFilterBaseItem),
            onAllArticlesClick = { onAllArticlesClick() },
            onSheetResize = { delta ->
                val resizeDelta = delta.toDp().dp
                // The web view follows its content height only while the latest news are shown.
                if (resizeDelta != sheetHeight && showLatestNews) {
                    // Clamps the reported height to 10..1000 dp, e.g. 1500 becomes 1000 and 4
                    // becomes 10. The inequality check above compares the unclamped value.
                    sheetHeight = resizeDelta.value.coerceIn(10.dp.value, 1000.dp.value).dp
                }
            },
        )
        // A Success state must carry an ArticleEventHolder event, or the cast below throws.
        if (uiState is ArticlesUiState.Success<*> && showLatestNews) {
            LatestArticlesHorizontalPager(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = spacingX1),
                title = TranslationsPrefService.general.latestNews,
                articles = (uiState.event() as ArticleEventHolder).articles(),
                titleFontWeight = FontWeightStyle.Bold,
                onBackClick = { onArticleClick(ArticleAction.Back) },
                onArticleClick = { article ->
                    onArticleClick(ArticleAction.Selected(article))
                }
            )
        }
    }

}

@Composable
fun ArticleDetailsScreen(
    url: String,
    modifier: Modifier = Modifier,
    onAllArticlesClick: () -> Unit,
    onArticleClick: (ArticleUiModel) -> Unit,
    onBack: () -> Unit,
    viewModel: ArticleDetailsViewModel = hiltViewModel()
) {
    val uiState by viewModel.articles.collectAsState()
    // Starts true, so latest news stay hidden and the overlay covers the sheet until the web view
    // reports an all-articles click.
    var isDetailsExpanded by remember {
        mutableStateOf(true)
    }
    // Keyed on both inputs so it is recomputed when either changes. The overlay stays up while
    // details are expanded or articles are still loading.
    val bannerVisible by remember(isDetailsExpanded, uiState) {
        mutableStateOf(isDetailsExpanded || uiState is ArticlesUiState.Loading)
    }

    // Keyed on Unit, so the collector starts once and is cancelled only when this screen leaves
    // composition.
    LaunchedEffect(Unit) {
        viewModel.articleEvent.collect { event ->
            when (event) {
                is ArticleEvent.Selected -> onArticleClick(event.article)
                is ArticleEvent.Dismissed -> onAllArticlesClick()
            }
        }
    }

    BottomSheetScaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            appComponents.topBar.TopBar(
                Modifier.fillMaxWidth(),
                TopBarData(
                    isPreventScreenLock = true,
                    onBack = onBack,
                ),
                null,
                TopBarButton.NavigationButton(
                    onClick = onBack
                ),
                null,
                emptyList(),
                null,
            )
        },
        sheetContent = { contentPadding ->
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .padding(paddingValues = contentPadding),
            ) {
                // Collapsing details here flips showLatestNews on and can drop the overlay.
                // Navigation events reach onArticleClick and onAllArticlesClick only through
                // viewModel.articleEvent.
                ArticleDetailsContent(
                    url = url,
                    language = viewModel.language,
                    uiState = uiState,
                    showLatestNews = !isDetailsExpanded,
                    onAllArticlesClick = { isDetailsExpanded = false },
                    onArticleClick = { action ->
                        viewModel.invokeAction(
                            action = action
                        )
                    }
                )
                if (bannerVisible) {
                    LoadingLayout(
                        AppTheme.colorScheme.base.copy(alpha = 0.2f),
                        modifier = modifier.fillMaxSize(),
                    )
                }
            }
        },
    )
}
