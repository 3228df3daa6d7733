/*
 * Builds the casino lobby's game grids in Compose, for either a plain list of games or a paged
 * source. The public entry points are gamesGrid, gamesLazyGrid and gamesLazyUnevenGrid. Each fills
 * a Box and picks one of three bodies from its flags: a shimmer placeholder, an EmptyView, or a
 * grid drawn by one of the private helpers. The paged variants also stack a LoadingFooter over
 * that body, driven by the append load state. Every GameItem is wired the same way: a click
 * callback receives the game's id plus the Boolean that GameItem reports, and a null callback
 * turns that click into a no-op.
 */
package app.casino.lobby

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.domain.enums.game.GameListGridType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.grids.uneven.grid.lazy.LazyUnevenGrid
import gamecard.LanguageCode
import gameitem.GameItem
import loader.LoadingFooter
import app.ui.shimmer.ShimmerUI
import skeleton.ShimmerUnevenGrid
import app.promo.AppColors

/**
 * Lays a fixed list out in a fixed-column grid. Items are addressed by position only, with no key,
 * so inserting or removing a game shifts the state of every item after it.
 */
@Composable
private fun gamesVerticalGrid(
    isGrid: Boolean, games: List<BaseGameEntity>, modifier: Modifier = Modifier, state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(AppColors.basePadding),
    isGridItemsSmall: Boolean = false,
    columns: Int = 2, onItemClick: ((gameId: Any, isFavorite: Boolean) -> Unit)? = null,
    onItemAction: ((gameId: Any, checked: Boolean) -> Unit)? = null,
    onFavoriteClick: (BaseGameEntity) -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier.fillMaxSize(),
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(AppColors.gridSpacing),
        horizontalArrangement = Arrangement.spacedBy(AppColors.gridSpacing),
    ) {
        // Worked out once per grid from the column count and shared by every item, so all cells in
        // one grid get the same orientation value.
        val orientation = LanguageCode.create(columns)
        items(games.size) { index ->
            val game = games[index]
            GameItem(
                game, isGrid, Modifier.fillMaxWidth(), isGridItemsSmall,
                orientation = orientation,
                useNewLogic = BuildConfigApp.IS_NEW_PLAT,
                onItemClick = { onItemClick?.invoke(game.id, it) },
                onItemAction = { onItemAction?.invoke(game.id, it) },
                onFavoriteClick = onFavoriteClick
            )
        }
    }
}

/**
 * Draws the loading placeholder. For the uneven type it uses the dedicated uneven shimmer; for any
 * other type it draws rows of ShimmerUI cells that do not scroll.
 */
@Composable
private fun shimmerGrid(
    modifier: Modifier = Modifier,
    type: GameListGridType = GameListGridType.default,
    shape: LanguageCode = LanguageCode.STANDARD, count: Int = 12,
) {
    if (type == GameListGridType.UnevenGrid) {
        // The count is passed straight through here, so this branch shows count placeholders
        // rather than count / 2 rows.
        ShimmerUnevenGrid(count, modifier.fillMaxSize(), false) { ShimmerUI() }
    } else {
        Column(
            modifier = modifier.padding(horizontal = AppColors.basePadding).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Only TripleGrid gets equal-width cells sized by shape.ratio. Every other type uses
            // ShimmerUI at its default size.
            val isUniformItems = type == GameListGridType.TripleGrid
            // With the default count of 12 this draws 6 rows, and each row holds type.columns
            // cells.
            repeat(count / 2) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    repeat(type.columns) {
                        if (isUniformItems) {
                            // weight(1f) splits the row width equally among the type.columns
                            // cells, and aspectRatio then derives each cell's height from that
                            // width and shape.ratio.
                            ShimmerUI(
                                modifier = Modifier.aspectRatio(shape.ratio).weight(1f),
                                height = 150.dp
                            )
                        } else ShimmerUI()
                    }
                }
            }
        }
    }
}

/**
 * Lays paged games out in LazyUnevenGrid, which scrolls through a ScrollState instead of a
 * LazyGridState. The grid supplies each item's orientation, unlike the fixed grids, which compute
 * one value for all items.
 */
@Composable
private fun allGamesLazyUnevenGrid(
    isGrid: Boolean, games: LazyPagingItems<BaseGameEntity>, modifier: Modifier = Modifier,
    state: ScrollState = rememberScrollState(), isFirst: Boolean = false,
    spacing: Dp = AppColors.itemPadding,
    onItemClick: ((gameId: Any, isFavorite: Boolean) -> Unit)? = null,
    onItemAction: ((gameId: Any, checked: Boolean) -> Unit)? = null,
    onFavoriteClick: (BaseGameEntity) -> Unit,
) {
    val m = modifier.fillMaxSize()
    LazyUnevenGrid(
        modifier = m, state = state,
    ) {
        // The key is the game's description, which is null while the slot is still unloaded.
        items(
            games.itemCount,
            { index -> games[index]?.description },
        ) { index, orientation ->
            val g = games[index]
            // A slot the pager has not loaded yet returns null and draws nothing, so it takes no
            // visible space until its data arrives.
            if (g != null) {
                GameItem(
                    g, isGrid, Modifier.padding(spacing), isFirst,
                    orientation = orientation,
                    useNewLogic = BuildConfigApp.IS_NEW_PLAT,
                    onItemClick = { onItemClick?.invoke(g.id, it) },
                    onItemAction = { onItemAction?.invoke(g.id, it) },
                    onFavoriteClick = onFavoriteClick
                )
            }
        }
    }
}

/**
 * Shows a fixed list as a shimmer, an empty view or a grid. isFirst is checked before isLast, so
 * the shimmer wins when both are true.
 */
@Composable
fun gamesGrid(
    isGrid: Boolean, games: List<BaseGameEntity>, modifier: Modifier = Modifier, type: GameListGridType = GameListGridType.DoubledGrid, state: LazyGridState = rememberLazyGridState(),
    isSmall: Boolean = false,
    onItemClick: ((gameId: Any, isFavorite: Boolean) -> Unit)? = null,
    onItemAction: ((gameId: Any, checked: Boolean) -> Unit)? = null,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(AppColors.horizontalPadding, AppColors.basePadding),
    emptyState: EmptyState = EmptyState.EmptyCasinoFilter,
    onFavoriteClick: (BaseGameEntity) -> Unit = {}
) {
    val isEmpty = games.isEmpty()
    // With no games the content is centred. Otherwise it sits at the bottom centre, which only
    // matters when the content is smaller than the Box.
    val contentAlignment = if (isEmpty) Alignment.Center else Alignment.BottomCenter
    val columns = type.columns
    Box(modifier = modifier.fillMaxSize(), contentAlignment = contentAlignment) {
        if (isFirst) {
            shimmerGrid(
                type = type, shape = LanguageCode
                    .create(columns),
                modifier = Modifier.fillMaxSize()
            )
        } else if (isLast) {
            // An empty list alone does not reach this branch. When isFirst and isLast are both
            // false, an empty list still goes to the grid and shows nothing.
            EmptyView(emptyState, Modifier.align(Alignment.Center))
        } else gamesVerticalGrid(
            isGrid,
            games,
            Modifier.fillMaxSize(),
            state,
            contentPadding,
            isSmall,
            columns, onItemClick, onItemAction, onFavoriteClick,
        )
    }

}

/**
 * Paged version of gamesGrid. It keeps the same branch order and adds a footer for loading the
 * next page.
 */
@Composable
fun gamesLazyGrid(
    isGrid: Boolean,
    games: LazyPagingItems<BaseGameEntity>,
    modifier: Modifier = Modifier,
    type: GameListGridType = GameListGridType.DoubledGrid,
    state: LazyGridState = rememberLazyGridState(),
    isSmall: Boolean = false,
    onItemClick: ((gameId: Any, isFavorite: Boolean) -> Unit)? = null,
    onItemAction: ((gameId: Any, checked: Boolean) -> Unit)? = null,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(AppColors.horizontalPadding, AppColors.basePadding),
    emptyState: EmptyState = EmptyState.EmptyCasinoFilter,
    onFavoriteClick: (BaseGameEntity) -> Unit = {},
) {
    // itemCount counts every slot the pager knows about, loaded or not, so this is 0 only before
    // the pager has any items.
    val contentAlignment = if (games.itemCount == 0) Alignment.Center else Alignment.BottomCenter
    val columns = type.columns
    Box(modifier = modifier.fillMaxSize(), contentAlignment = contentAlignment) {
        if (isFirst) {
            shimmerGrid(
                type = type,
                shape = LanguageCode.create(columns),
                modifier = Modifier.fillMaxSize(),
            )
        } else if (isLast) {
            EmptyView(emptyState, Modifier.align(Alignment.Center))
        } else gamesLazyVerticalGrid(
            isGrid, games,
            Modifier.fillMaxSize(), state, contentPadding,
            isSmall, columns, onItemClick, onItemAction, onFavoriteClick,
        )
        // Drawn after the body inside the same Box, so it sits on top of the grid and follows the
        // Box's contentAlignment. It receives true only while the next page is being appended; a
        // refresh or an error gives false.
        LoadingFooter(games.loadState.append == LoadState.Loading)
    }
}

/**
 * Paged uneven-grid entry point. Its flags are read differently from the other two: a shimmer
 * shows while isFirst is true or a refresh is loading, and otherwise isSmall picks between
 * EmptyView and the grid.
 */
@Composable
fun gamesLazyUnevenGrid(
    isGrid: Boolean,
    games: LazyPagingItems<BaseGameEntity>,
    modifier: Modifier = Modifier,
    isFirst: Boolean = false,
    state: ScrollState = rememberScrollState(),
    isLast: Boolean = false,
    emptyState: EmptyState = EmptyState.EmptyCasinoFilter,
    isSmall: Boolean = false,
    onItemClick: ((gameId: Any, isFavorite: Boolean) -> Unit)? = null,
    onItemAction: ((gameId: Any, checked: Boolean) -> Unit)? = null,
    onFavoriteClick: (BaseGameEntity) -> Unit = {}
) {
    val contentAlignment = if (games.itemCount == 0) Alignment.Center else Alignment.BottomCenter
    Box(modifier = modifier.fillMaxSize(), contentAlignment = contentAlignment) {
        // A refresh in progress forces the shimmer even when items from an earlier load are
        // present, because this check does not look at itemCount.
        if (!isFirst && games.loadState.refresh != LoadState.Loading) {
            if (isSmall) {
                EmptyView(emptyState, Modifier.align(Alignment.Center))
            } else {
                // isLast is passed in the position of the helper's isFirst parameter, and the
                // helper forwards it to every GameItem.
                allGamesLazyUnevenGrid(
                    isGrid, games, Modifier.fillMaxSize(), state, isLast,
                    onItemClick = onItemClick, onItemAction = onItemAction, onFavoriteClick = onFavoriteClick
                )
            }
        } else {
            // The uneven shimmer is always used here, whatever type of grid the caller shows
            // afterwards.
            shimmerGrid(
                Modifier.fillMaxSize(),
                GameListGridType.UnevenGrid,
            )
        }
        LoadingFooter(games.loadState.append == LoadState.Loading)
    }
}

/**
 * Paged counterpart of gamesVerticalGrid. It has the same layout but uses stable keys and skips
 * unloaded slots.
 */
@Composable
private fun gamesLazyVerticalGrid(
    isGrid: Boolean,
    games: LazyPagingItems<BaseGameEntity>,
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(AppColors.basePadding),
    isSmall: Boolean = false, columns: Int = 2,
    onItemClick: ((gameId: Any, isFavorite: Boolean) -> Unit)? = null,
    onItemAction: ((gameId: Any, checked: Boolean) -> Unit)? = null,
    onFavoriteClick: (BaseGameEntity) -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier.fillMaxSize(),
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(AppColors.gridSpacing),
        horizontalArrangement = Arrangement.spacedBy(AppColors.gridSpacing),
    ) {
        val orientation = LanguageCode.create(columns)
        // A loaded game is keyed by its description, and an unloaded slot falls back to its index,
        // so the key is never null. Keys must be unique within the grid, so two loaded games must
        // not share a description or an index value.
        items(
            count = games.itemCount,
            key = { index -> games[index]?.description ?: index },
        ) { index ->
            val g = games[index]
            // Reading games[index] is what prompts the pager to fetch pages near this position, so
            // the null check must come after the read, not replace it.
            if (g != null) {
                GameItem(
                    g, isGrid, Modifier.fillMaxWidth(), isSmall,
                    orientation = orientation,
                    useNewLogic = BuildConfigApp.IS_NEW_PLAT,
                    onItemClick = { onItemClick?.invoke(g.id, it) },
                    onItemAction = { onItemAction?.invoke(g.id, it) },
                    onFavoriteClick = onFavoriteClick
                )
            }
        }
    }
}
