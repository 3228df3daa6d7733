/*
 * Picks the composable for each lobby widget subtype and turns widget actions into the caller's
 * three callbacks. The one extension function switches on the concrete WidgetContent subtype.
 * List-style sections go to the provider-game components. The SelvaBex, jackpot and category
 * widgets get their renderer from AppConfigHolder.config() at each composition. Jackpot widgets
 * read live maps from JackpotCache keyed by widget id, so they recompose when the cache emits.
 * Most navigation is passed to onSeeAllClick as a SeeAllScreenType value instead of being done
 * here.
 */
package casino.lobby.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import config.AppConfigHolder
import ui.template2.gameCategories
import ui.template2.lobbyDirectJackpots
import ui.template2.relumJackpots
import ui.template2.selvaBex
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.SeeAllScreenType
import com.selvetia.data.prefs.TranslationsPrefService
import app.lobby.providergames.CULobbyBannerComponent
import app.lobby.providergames.CULobbySingleGameComponent
import app.lobby.providergames.CULobbyThemedGamesComponent
import app.lobby.providergames.GroupGamesSection
import app.lobby.providergames.ProviderGamesSection
import app.lobby.providergames.renderProvidersWidget
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import headers.sectionHeader
import app.jackpot.cache.JackpotCache
import app.home.widgets.WidgetContent

/**
 * The receiver is the widget to draw, and modifier goes on the outer container of each branch.
 * onGameClick defaults to a no-op. onJackPotItemClick is used only by the direct jackpot branch.
 */
@Composable
fun WidgetContent.Compose(
    modifier: Modifier = Modifier,
    onGameClick: (entity: BaseGameEntity, games: List<BaseGameEntity>?) -> Unit = { _, _ -> },
    onJackPotItemClick: (game: Any) -> Unit,
    onSeeAllClick: (screenType: SeeAllScreenType) -> Unit
) {
    // Binding this to widget lets each branch use the smart-cast subtype. For Providers, see-all
    // passes contents filtered to ProviderEntity, or null when contents is null. Subtypes with no
    // branch of their own fall to the text fallback at the end.
    when (val widget = this) {
        is WidgetContent.Providers -> renderProvidersWidget(
            widget,
            modifier = modifier,
            onSeeAllClick = { onSeeAllClick(SeeAllScreenType.AllProviders(widget.headlineTranslation, widget.contents?.filterIsInstance<ProviderEntity>(), widget.gridCellsCount, widget.showGameCount)) },
            onProviderClick = { provider -> onSeeAllClick(SeeAllScreenType.CUGamesList(providerId = provider.id)) },
        )

        is WidgetContent.GroupGames -> GroupGamesSection(
            widget,
            modifier = modifier,
            onSeeAllClick = { category -> onSeeAllClick(SeeAllScreenType.CUGamesList(groupId = category?.groupId)) },
            onGameClick = onGameClick
        )

        is WidgetContent.ProviderGames -> ProviderGamesSection(
            widget,
            modifier = modifier,
            onSeeAllClick = { provider -> onSeeAllClick(SeeAllScreenType.CUGamesList(providerId = provider?.providerId)) },
            onGameClick = onGameClick
        )

        is WidgetContent.ThemedGames -> CULobbyThemedGamesComponent(
            widget,
            modifier = modifier,
            onSeeAllClick = { section -> onSeeAllClick(SeeAllScreenType.CUGamesList(themeId = section?.themeId)) },
            onGameClick = onGameClick
        )

        is WidgetContent.SingleGame -> CULobbySingleGameComponent(widget, modifier = modifier)

        is WidgetContent.Banner -> CULobbyBannerComponent(
            widget,
            modifier = modifier,
            onSeeAllClick = {},
        )

        is WidgetContent.SelvaBexByTime -> {
            // This return leaves the whole composable, so null or empty data draws nothing, not
            // even the header.
            if (widget.data.isNullOrEmpty()) return

            Column(
                modifier = modifier
            ) {
                // The header is optional for each widget. The icon URL is passed only when
                // isIconOn, so a widget with a URL but isIconOn false shows no icon. The info
                // action is shown and clickable, but its click does nothing.
                if (widget.isWidgetHeadlineOn) {
                    sectionHeader(
                        headline = widget.headlineTranslation,
                        hasInfoAction = true,
                        imageUrl = if (widget.isIconOn) widget.iconImageUrl else null,
                        isClickable = true,
                        onInfoActionClick = {}
                    )
                }
                // The outer modifier is already on the Column, so a fresh Modifier goes to the
                // renderer. Item clicks forward both the tapped game and its list unchanged.
                AppConfigHolder.config().selvaBex().RenderInLobby(
                    data = widget.data,
                    modifier = Modifier,
                    onItemClick = { game, games ->
                        onGameClick(game, games)
                    },
                    onTabSelected = {},
                    arrangement = null
                )
            }
        }

        is WidgetContent.SelvaBexByCategory -> {
            // This is the same early exit as the by-time variant: with no data, neither the header
            // nor the content is drawn.
            if (widget.data.isNullOrEmpty()) return

            Column(
                modifier = modifier
            ) {
                if (widget.isWidgetHeadlineOn) {
                    sectionHeader(
                        headline = widget.headlineTranslation,
                        hasInfoAction = true,
                        imageUrl = if (widget.isIconOn) widget.iconImageUrl else null,
                        isClickable = true,
                        onInfoActionClick = {}
                    )
                }
                // The renderer and callbacks are the same as in the by-time branch. Only the
                // widget subtype that supplied data differs.
                AppConfigHolder.config().selvaBex().RenderInLobby(
                    data = widget.data,
                    modifier = Modifier,
                    onItemClick = { game, games ->
                        onGameClick(game, games)
                    },
                    onTabSelected = {},
                    arrangement = null
                )
            }
        }

        is WidgetContent.DirectJackpots -> {
            // There is no early return here, so the header can show even when the cache has no
            // jackpot items for this widget.
            Column(modifier = modifier) {
                if (widget.isWidgetHeadlineOn) {
                    sectionHeader(
                        headline = widget.headlineTranslation,
                        imageUrl = if (widget.isIconOn) widget.iconImageUrl else null,
                        hasInfoAction = false,
                        isClickable = false,
                    )
                }
                // This collects the cache's direct jackpot map while the lifecycle is at least
                // started. Each emission recomposes this branch.
                val directJackpots by JackpotCache.getDirectJackpots().collectAsStateWithLifecycle()
                // The lookup is by widget id. A missing key gives null, which the check below
                // treats the same as an empty list.
                val directJackpotItems = directJackpots[widget.id]
                if (!directJackpotItems.isNullOrEmpty()) AppConfigHolder.config().lobbyDirectJackpots()
                    .RenderPager(
                        modifier = modifier,
                        jackpotsTypes = directJackpotItems,
                        onJackPotItemClick = onJackPotItemClick
                    )
            }
        }

        is WidgetContent.RelumJackpots -> {
            Column(modifier = modifier) {
                // Unlike the direct branch, this header is clickable. Its info action opens the
                // jackpot detail screen for this widget's id, setId and headline.
                if (widget.isWidgetHeadlineOn) {
                    sectionHeader(
                        headline = widget.headlineTranslation,
                        imageUrl = if (widget.isIconOn) widget.iconImageUrl else null,
                        isClickable = true,
                        onInfoActionClick = {
                            onSeeAllClick(SeeAllScreenType.JackPotDetail(widget.id, widget.setId, widget.headlineTranslation))
                        }
                    )
                }
                // Same lifecycle-aware collection as the direct branch, but from the relum jackpot
                // map.
                val relumJackpots by JackpotCache.getRelumJackpots().collectAsStateWithLifecycle()
                val relumJackpotItems = relumJackpots[widget.id]
                // A jackpot tap opens a games list only when that jackpot has non-null games.
                // filterIsInstance drops any element that is not a BaseGameEntity. The see-all
                // list is copied into a new ArrayList before it goes into the screen type.
                if (!relumJackpotItems.isNullOrEmpty()) AppConfigHolder.config().relumJackpots()
                    .RenderPager(
                        modifier = Modifier,
                        jackpotsTypes = relumJackpotItems,
                        onJackPotItemClick = {
                            it.games?.let { games ->
                                onSeeAllClick(
                                    SeeAllScreenType.CasinoAllGames(
                                        title = TranslationsPrefService.general.game,
                                        games = games.filterIsInstance<BaseGameEntity>()
                                    )
                                )
                            }
                        },
                        onGameItemClick = onGameClick,
                        onGamesSeeAllClick = { jackpotGames ->
                            onSeeAllClick(SeeAllScreenType.CURelumJackpotGamesList(games = ArrayList(jackpotGames)))
                        }
                    )
            }
        }

        is WidgetContent.CategoryGroup -> {
            // Same early exit on null or empty data. Category taps open the games list, passing
            // the category's id as groupId.
            if (widget.data.isNullOrEmpty()) return
            AppConfigHolder.config().gameCategories().Render(
                data = widget.data,
                modifier = Modifier,
                isLbc = true,
                selectedId = -1,
                requestFocusOnSelected = false,
                onCategoryClick = { category ->
                    onSeeAllClick(SeeAllScreenType.CUGamesList(groupId = category.id))
                }
            )
        }

        else -> {
            // Fallback for widget types without a renderer: show the type name and content.
            val text = remember(widget) { "${widget::class.simpleName}: $widget" }
            // remember is keyed on widget, so the string is rebuilt only when a widget that is not
            // equal to the previous one arrives.
            Text(text = text, color = MaterialTheme.colorScheme.primary)
        }
    }
}
