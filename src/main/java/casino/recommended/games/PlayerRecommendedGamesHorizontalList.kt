/*
 * Renders a localized section header above a horizontally scrolling row of recommended games. The
 * outer composable gives sectionHeader its title, icon and see-all callback, then hands the row to
 * the list composable. The list turns each item's Boolean toggle into a call that also carries the
 * game's id. A tap on a game passes that game together with the whole games list. Nothing is
 * remembered here: all data and callbacks come in through parameters.
 */
package casino.recommended.games

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.data.prefs.TranslationsPrefService
import app.home.layout.SectionContent
import app.home.layout.SectionType
import app.icons.IconResolver
import dimens.screenPadding as ScreenHorizontalPadding
import jackpot.GameItem
import jackpot.sectionHeader

/**
 * The favourite and watch-later callbacks may be null; the list calls them with a safe call, so
 * taps on those toggles are then ignored.
 */
@Composable
fun PlayerRecommendedGamesHorizontalList(
    enabled: Boolean, games: List<BaseGameEntity>, modifier: Modifier = Modifier,
    onSeeAllClick: () -> Unit = {},
    onAddFavoriteClick: ((Long, Boolean) -> Unit)? = null,
    onAddLiveCasinoWatchLaterClick: ((Long, Boolean) -> Unit)? = null,
    onGameClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit,
) {
    // The caller's modifier is applied only to this Column, not to the row inside it.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        sectionHeader(
            title = TranslationsPrefService.lobby.recommendedGames,
            icon = IconResolver.recommendedIcon().getIconDrawable(),
            onSeeAll = onSeeAllClick
        )

        // No modifier is passed, so the row starts from a default Modifier and fills the full
        // width.
        PlayerRecommendedGamesList(
            enabled = enabled,
            games = games,
            onAddFavoriteClick = onAddFavoriteClick,
            onAddLiveCasinoWatchLaterClick = onAddLiveCasinoWatchLaterClick,
            onGameClick = onGameClick
        )
    }
}

@Composable
fun PlayerRecommendedGamesList(
    enabled: Boolean,
    games: List<BaseGameEntity>,
    modifier: Modifier = Modifier,
    onAddFavoriteClick: ((Long, Boolean) -> Unit)? = null,
    onAddLiveCasinoWatchLaterClick: ((Long, Boolean) -> Unit)? = null,
    onGameClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit,
) {
    // The slot lambda uses only the game and skips its other two arguments. Each item has a
    // minimum size of 158 by 170 dp. Setting favourite to true on the game with id 7 calls
    // onAddFavoriteClick(7, true).
    SectionContent(
        data = games,
        widgetLayoutType = SectionType.LegacyHorizontalRow,
        modifier = modifier
            .fillMaxWidth(),
        scrollable = true,
        contentPadding = PaddingValues(horizontal = ScreenHorizontalPadding)
    ) { game, _, _ ->
        PlayerRecommendedItem(
            modifier = Modifier
                .sizeIn(minWidth = 158.dp, minHeight = 170.dp),
            enabled = enabled,
            entity = game,
            onAddFavoriteClick = { onAddFavoriteClick?.invoke(game.id, it) },
            onAddLiveCasinoWatchLaterClick = { onAddLiveCasinoWatchLaterClick?.invoke(game.id, it) },
            onGameClick = { onGameClick(it, games) }
        )
    }
}

/**
 * The caller here never passes selected, so it stays false.
 */
@Composable
private fun PlayerRecommendedItem(
    enabled: Boolean,
    entity: BaseGameEntity,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onAddFavoriteClick: (Boolean) -> Unit = {},
    onAddLiveCasinoWatchLaterClick: (Boolean) -> Unit = {},
    onGameClick: (BaseGameEntity) -> Unit = {},
) {
    // isLiked is read from entity.isFavorite, so the liked state follows the data passed in. The
    // first toggle is wired to favourite and the second to watch later.
    GameItem(
        modifier = modifier,
        data = entity,
        isLiked = entity.isFavorite,
        withButtons = true,
        enabled = enabled,
        onFirstToggle = onAddFavoriteClick,
        onSecondToggle = onAddLiveCasinoWatchLaterClick,
        onEntityClick = onGameClick,
    )
}
