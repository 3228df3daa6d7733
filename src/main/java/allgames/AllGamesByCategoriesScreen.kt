/*
 * Renders an optional provider filter row above a paged games grid, choosing the uneven or regular
 * grid from gridType. Empty and error flags combine the load state read through games.i().d() with
 * the loaded item count. The empty-state kind depends on whether categoryId is the lobby's
 * favorites category. A provider tap forwards to onProviderClick, posts loading visibility through
 * AppDialogManager and calls games.j() unless the load state is v_2.b_2.
 */
package allgames

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.casino.lobby.gamesLazyGrid
import app.casino.lobby.gamesLazyUnevenGrid
import app.consent2.AppDialogManager
import app.extensions.rememberJumpScrollLazyGridState
import app.extensions.rememberJumpScrollState
import app.lobby3.LobbyCache
import app.promo.AppColors
import app.providers.ProvidersHorizontalList
import app.ui.shimmer.ShimmerUI
import b8.v_2
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.game.GameListGridType
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.data.configs.BuildConfigApp
import immutable.list.b_2

@Composable
internal fun AllGamesByCategoriesScreen(
    lobbyType: LobbyType,
    isLoading: Boolean,
    games: LazyPagingItems<BaseGameEntity>,
    providers: b_2<ProviderEntity>,
    modifier: Modifier = Modifier,
    showShimmer: Boolean = false,
    selectedProviders: List<ProviderEntity> = emptyList(),
    showLoadMore: Boolean = false,
    categoryId: Long = 0L,
    gridType: GameListGridType = LobbyCache.getGridType(lobbyType),
    onProviderClick: ((ProviderEntity, Boolean) -> Unit)? = null,
    onGameClick: (BaseGameEntity) -> Unit = {}
) {
    // Read once per composition; the flags and the provider tap lambda all use this same value.
    val gamesLoadState = games.i().d()
    val showEmptyUi = games.itemCount == 0 &&
            gamesLoadState is v_2.c_2
    // showErrorUi needs zero items, but showLoadErrorUi below ignores the count, so with items
    // loaded and state v_2.b_2 only the regular grid's shimmer flag turns on.
    val showErrorUi = games.itemCount == 0 &&
            gamesLoadState is v_2.b_2
    val showLoadErrorUi = gamesLoadState is v_2.b_2

    val favoritesCategory =
        CategoryCache.getFavoritesCategory(lobbyType = lobbyType)
    // EmptyFavorites only when a favorites category exists and its id equals categoryId; for
    // example, with no favorites category, any categoryId gives EmptyCasinoFilter.
    val currentEmptyState = if (favoritesCategory == null ||
        categoryId != favoritesCategory.id
    ) {
        EmptyState.EmptyCasinoFilter
    } else {
        EmptyState.EmptyFavorites
    }

    Column(
        modifier = modifier,
    ) {
        // With hasDynamicCasino set, neither the provider row nor its shimmer is drawn.
        if (!BuildConfigApp.hasDynamicCasino) {
            if (showShimmer) {
                ShimmerUI.CategoriesShimmer()
            } else {
                ProvidersHorizontalList(
                    providers = providers,
                    modifier = Modifier
                        .padding(
                            vertical = AppColors.spacingMedium()
                        ),
                    selectedProviders = selectedProviders,
                    onProviderClick = { provider, isSelected ->
                        onProviderClick?.invoke(provider, isSelected)
                        AppDialogManager.postLoadingVisibility(true)
                        if (gamesLoadState !is v_2.b_2) {
                            // Runs after the callback and the loading post; the check uses the
                            // state captured at composition, not the state at tap time.
                            games.j()
                        }
                    }
                )
            }
        }

        // Only UnevenGrid takes the uneven layout, weighted 1f to fill the column height left
        // below the provider row; every other type goes to gamesLazyGrid with gridType and
        // showLoadMore.
        if (gridType == GameListGridType.UnevenGrid) {
            gamesLazyUnevenGrid(
                isLoading,
                games,
                Modifier
                    .padding(horizontal = AppColors.spacingLarge())
                    .weight(weight = 1f),
                showShimmer || showErrorUi,
                rememberJumpScrollState(),
                currentEmptyState = currentEmptyState,
                showEmpty = showEmptyUi,
                onGameClicked = onGameClick
            )
        } else {
            gamesLazyGrid(
                isLoading,
                games,
                Modifier.fillMaxWidth(),
                gridType,
                rememberJumpScrollLazyGridState(),
                showLoadMore,
                showShimmers = showShimmer || showLoadErrorUi,
                showEmpty = showEmptyUi,
                onGameClick = onGameClick
            )
        }
    }
}
