/*
 * Renders the promotions list screen in Jetpack Compose: a Scaffold with a collapsing top bar
 * whose actions depend on login, wrapping a loading layer, optional category tabs and a lazy list
 * of promotion cards. PromotionsListScreen reads flags, categories and the tab index from
 * PromotionUiState, while the promotion list arrives as a separate parameter and is handed to
 * PromotionContent unchanged. Most user actions are passed upward through callbacks, so the caller
 * owns navigation, category filtering and state updates. Gradient is a standalone overlay for any
 * Box.
 */
package promotions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import appbar.AppBarConfig
import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import components.AppComponents
import app.casino.lobby.NoResultView as EmptyStateView
import app.ui.loading.LoadingLayout
import promotion.components.PromotionItem
import promotioncard.PromotionsShimmer
import spacer.ColumnSpacer as WeightedSpacer
import app.ui.tabs.TabRow
import app.ui.button.IconButton
import app.common.ui.contentPadding
import dimens.itemSpacing

/**
 * The default action is a navigation button bound to onBack, so passing another action replaces
 * the bar's back button while onBack still feeds AppBarConfig.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromotionsListScreen(
    state: PromotionUiState,
    promotionList: List<PromotionEntity>,
    modifier: Modifier = Modifier,
    isRefreshing: Boolean = false,
    onCategoryClick: (category: PromotionCategoryEntity, index: Int) -> Unit = { _, _ -> },
    onPromotionOpen: (entity: PromotionEntity) -> Unit = {},
    onPromotionAction: (entity: PromotionEntity) -> Unit = {},
    onToolbarActionClick: () -> Unit = {},
    onAccountActionClick: () -> Unit = {},
    onIgnoreId: (Long) -> Unit = {},
    onBack: () -> Unit = {},
    action: IconButton.NavigationButton = IconButton.NavigationButton(onClick = onBack),
) {
    // The same scroll behavior must reach both the Scaffold's nestedScroll and the top bar, so the
    // list's scroll events can hide the bar when content scrolls up and bring it back on any
    // downward scroll.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    Scaffold(
        modifier = modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            AppComponents.topBar.Content(
                Modifier.fillMaxWidth(),
                AppBarConfig(
                    title = TranslationsPrefService.general.promotions,
                    onBackClick = onBack,
                ),
                TranslationsPrefService.general.promotions,
                action,
                IconButton.LogoButton(onClick = onToolbarActionClick),
                if (state.isLoggedIn) {
                    // Signed-in users see a balance button and an account button that calls
                    // onAccountActionClick.
                    listOf(
                        IconButton.BalanceButton(),
                        IconButton.AccountButton(onClick = onAccountActionClick),
                    )
                } else {
                    // Guests get a single join button, and its click calls UserState.logoutUser()
                    // directly rather than a callback parameter.
                    listOf(
                        IconButton.AuthButton(
                            TranslationsPrefService.general.join,
                            onClick = { UserState.logoutUser() },
                        )
                    )
                },
                scrollBehavior,
            )
        }
    ) { padding ->
        LoadingLayout(
            modifier = Modifier.fillMaxSize(),
            isLoading = state.showLoading,
        ) {
            // Loading is already shown by the surrounding LoadingLayout from state.showLoading, so
            // the content itself is given isLoading = false.
            PromotionContent(
                categories = state.categories,
                selectedCategoryIndex = state.tabIndex,
                promotions = promotionList,
                isLoading = false,
                modifier = Modifier.padding(padding).fillMaxSize(),
                onPromotionOpen = onPromotionOpen,
                onPromotionAction = onPromotionAction,
                onIgnoreId = onIgnoreId,
                onCategoryClick = onCategoryClick,
            )
        }
    }
}

/**
 * Lays out the tab row above the body in one column, and skips the tab row entirely when there are
 * no categories.
 */
@Composable
private fun PromotionContent(
    categories: List<PromotionCategoryEntity>,
    selectedCategoryIndex: Int,
    promotions: List<PromotionEntity>,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    onPromotionOpen: (entity: PromotionEntity) -> Unit = {},
    onPromotionAction: (entity: PromotionEntity) -> Unit = {},
    onIgnoreId: (Long) -> Unit = {},
    onCategoryClick: (category: PromotionCategoryEntity, index: Int) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (categories.isNotEmpty()) {
            // Tabs are rebuilt only when the categories list changes, and they keep its order and
            // size, so a tab index maps straight back to categories[index] in onTabSelected.
            val tabs by remember(categories) {
                mutableStateOf(
                    categories.map { entity ->
                        // The "all" category, which has no positive id, gets the general "All" tab
                        if (entity.id > 0L) entity.name else TranslationsPrefService.general.all
                    }
                )
            }
            // Example: categories with ids 0 and 7 give the tabs [general all text, second
            // category's name], and tapping the second tab calls onCategoryClick(categories[1],
            // 1).
            TabRow(
                tabTitles = tabs,
                selectedTabIndex = selectedCategoryIndex,
                onTabSelected = { index -> onCategoryClick(categories[index], index) },
            )
        }
        // The branches are exclusive and checked in priority order: loading shows ten shimmer
        // placeholders even if promotions already holds items, an empty list shows the empty
        // state, and anything else shows the list.
        if (isLoading) {
            PromotionsShimmer(count = 10)
        } else if (promotions.isEmpty()) {
            NoResultView()
        } else {
            // weight(1f) gives the list the height left under the tabs, so it scrolls inside that
            // space.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentPadding = PaddingValues(contentPadding),
                verticalArrangement = Arrangement.spacedBy(itemSpacing),
            ) {
                // Each card forwards its own events: a card click goes to onPromotionOpen, the
                // primary action to onPromotionAction, and a claim click to onIgnoreId with a
                // Long.
                items(promotions) { promotion ->
                    PromotionItem(
                        data = promotion,
                        onCardClick = onPromotionOpen,
                        onPrimaryAction = onPromotionAction,
                        onClaimClick = onIgnoreId,
                    )
                }
            }
        }
    }
}

@Composable
private fun ColumnScope.NoResultView(modifier: Modifier = Modifier) {
    WeightedSpacer()
    EmptyStateView(EmptyState.EmptyPromotions, modifier)
    WeightedSpacer()
}

/** Semi-transparent fade drawn along the bottom edge of the box. */
@Composable
fun BoxScope.Gradient() {
    // The box is anchored to the bottom center of the enclosing Box, is full width and 100 dp
    // tall, and draws a vertical gradient from the first color at the top to the theme background
    // at the bottom.
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .height(100.dp)
            .background(
                Brush.verticalGradient(
                    listOf(Color(0x004B176C), MaterialTheme.colorScheme.background)
                )
            )
            .alpha(0.7f)
    )
}
