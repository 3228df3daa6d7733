/*
 * Renders a titled, horizontally scrolling row of most-liked games. The outer composable draws a
 * section header with a translated title, a category icon and a see-all action, then hands off to
 * the list composable. The list passes each game to a shared section layout and wraps it in a game
 * card with a minimum size. Favourite callbacks are optional and keyed by game id, while a card
 * click reports the tapped game together with the whole list it came from.
 */
package app.mostliked

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.layout.SectionContent
import app.home.layout.SectionType
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.data.prefs.TranslationsPrefService
import app.icons.IconResolver
import jackpot.GameItem
import jackpot.sectionHeader
import category.CategoryType
import dimens.ListHorizontalPadding

@Composable
fun MostLikedGamesHorizontalList(
    enabled: Boolean,
    mostLikedGames: List<BaseGameEntity>,
    modifier: Modifier = Modifier,
    onSeeAll: () -> Unit = {},
    onFavoriteToggle: ((Long, Boolean) -> Unit)? = null,
    onFavoriteToggleAlt: ((Long, Boolean) -> Unit)? = null,
    onGameClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        sectionHeader(
            title = TranslationsPrefService.general.mostLiked,
            icon = IconResolver.iconForCategoryType(CategoryType.MOST_LIKED).getIconDrawable(),
            onSeeAll = onSeeAll
        )

        MostLikedGamesList(
            enabled = enabled,
            mostLikedGames = mostLikedGames,
            onFavoriteToggle = onFavoriteToggle,
            onFavoriteToggleAlt = onFavoriteToggleAlt,
            onGameClick = onGameClick
        )
    }
}

/**
 * Adapts the id-keyed favourite callbacks to each card's Boolean-only callbacks by closing over
 * that card's game, so a toggle reports the right id.
 */
@Composable
fun MostLikedGamesList(
    enabled: Boolean,
    mostLikedGames: List<BaseGameEntity>,
    modifier: Modifier = Modifier,
    onFavoriteToggle: ((Long, Boolean) -> Unit)? = null,
    onFavoriteToggleAlt: ((Long, Boolean) -> Unit)? = null,
    onGameClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit,
) {
    // These are minimums: sizeIn lets a card grow past 158 by 170 dp but never shrink below it.
    val itemWidth = 158.dp
    val itemHeight = 170.dp

    // The row scrolls and is padded by ListHorizontalPadding on both sides, and the content
    // lambda's last two parameters are ignored. When a favourite callback is null, that card's
    // toggle does nothing, and no card is ever highlighted.
    SectionContent(
        data = mostLikedGames,
        widgetLayoutType = SectionType.LegacyHorizontalRow,
        modifier = modifier.fillMaxWidth(),
        scrollable = true,
        contentPadding = PaddingValues(
            horizontal = ListHorizontalPadding
        ),
        content = { game, _, _ ->
            MostLikedItem(
                enabled = enabled,
                entity = game,
                modifier = Modifier
                    .sizeIn(minWidth = itemWidth, minHeight = itemHeight),
                highlighted = false,
                onFavoriteToggle = { isFavorite ->
                    onFavoriteToggle?.invoke(game.id, isFavorite)
                },
                onFavoriteToggleAlt = { isFavorite ->
                    onFavoriteToggleAlt?.invoke(game.id, isFavorite)
                },
                onGameClick = { onGameClick(it, mostLikedGames) }
            )
        }
    )
}

/**
 * Maps the favourite toggles and clicks onto GameItem's generic first and second toggles, taking
 * the liked state from the entity itself.
 */
@Composable
private fun MostLikedItem(
    enabled: Boolean,
    entity: BaseGameEntity,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
    onFavoriteToggle: (Boolean) -> Unit = {},
    onFavoriteToggleAlt: (Boolean) -> Unit = {},
    onGameClick: (BaseGameEntity) -> Unit = {},
) {
    // The item with buttons carries the favourite toggles; `enabled` gates them.
    GameItem(
        data = entity,
        isLiked = entity.isFavorite,
        modifier = modifier,
        withButtons = true,
        enabled = enabled,
        onSecondToggle = onFavoriteToggleAlt,
        onFirstToggle = onFavoriteToggle,
        onEntityClick = onGameClick
    )
}
