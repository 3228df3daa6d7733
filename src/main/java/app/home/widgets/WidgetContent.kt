/*
 * Models each home-screen widget as an immutable data class under one sealed base, so code that
 * renders or diffs widgets can switch over a closed set of variants. Every variant passes its own
 * id and showShimmer up to the base constructor, and the rest of its state lives in its own
 * properties. The four game-list variants share layout, thumbnail, ranking, view-all and tab
 * settings, while the jackpot, winner, banner and provider variants carry the headline and icon
 * fields. The classes hold no logic, shared state or required call order.
 */
package app.home.widgets

import arrangement.GameArrangement
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.widgets.CardLayoutType
import app.home.layout.SectionType
import casino.banners.BannerEntity as IBanner
import com.selvetia.casino.domain.entity.categories.CategoryEntity as ICategoriesGroupInfo
import com.selvetia.casino.domain.entity.lobby.CUContentEntity as WidgetGroupItem
import com.selvetia.casino.domain.entity.providers.ProviderEntity as IGameProvider
import jackpot.JackpotItem as IDirectJackpot
import widget.model.TopWinningGameEntityWrapper as IUserTopWinner

/**
 * id and showShimmer are open so that each data subclass can redeclare them as constructor
 * properties. They then take part in that subclass's generated equals, hashCode and copy, so
 * copy(showShimmer = true) gives a value that is not equal to the original. Because the class is
 * sealed, a when over WidgetContent can be exhaustive without an else branch.
 */
sealed class WidgetContent(
    open val id: Long,
    open val showShimmer: Boolean
) {

    /**
     * widgetLayoutType here is a single required SectionType, whereas the game widgets take a list
     * of them with an empty default. data is nullable and defaults to null rather than to an empty
     * list.
     */
    data class Banner(
        override val id: Long,
        override val showShimmer: Boolean = false,
        val webPageId: Long? = null,
        val widgetLayoutType: SectionType,
        val data: List<IBanner>? = null,
        val isWidgetHeadlineOn: Boolean = false,
        val isIconOn: Boolean = false,
        val iconImageUrl: String? = null,
        val headlineTranslation: String? = null,
        val icon: IconData? = null
    ) : WidgetContent(id, showShimmer)

    /**
     * groupItems holds CUSingleGameEntity values rather than the WidgetGroupItem type used by the
     * other game widgets. There are no row, ranking, view-all or count properties.
     */
    data class SingleGame(
        override val id: Long,
        override val showShimmer: Boolean = false,
        val widgetStyle: List<SectionType> = emptyList(),
        val cardLayout: CardLayoutType? = null,
        val contentPosition: Int? = null,
        val thumbnailType: GameArrangement = GameArrangement.STANDARD,
        val isWidgetHeadlineOn: Boolean = false,
        val headlineTranslation: String? = null,
        val isIconOn: Boolean = false,
        val isTabIconOn: Boolean = false,
        val isTabTitleOn: Boolean = false,
        val iconImageUrl: String? = null,
        val groupItems: List<CUSingleGameEntity> = emptyList()
    ) : WidgetContent(id, showShimmer)

    /**
     * The properties match ThemedGames and ProviderGames but come in a different order:
     * iconImageUrl precedes the tab flags, and widgetStyle sits near the end. Positional arguments
     * or componentN destructuring therefore differ between these classes, so named arguments are
     * needed to build them interchangeably.
     */
    data class GroupGames(
        override val id: Long,
        override val showShimmer: Boolean = false,
        val cardLayout: CardLayoutType? = null,
        val contentPosition: Int? = null,
        val thumbnailType: GameArrangement = GameArrangement.STANDARD,
        val rowCount: Int? = null,
        val isRankingOn: Boolean = false,
        val isViewAllOn: Boolean = false,
        val gameDisplayCount: Int? = null,
        val gamesCount: Int? = null,
        val isGamesCountOn: Boolean = false,
        val viewAllTranslation: String? = null,
        val isWidgetHeadlineOn: Boolean = false,
        val headlineTranslation: String? = null,
        val isIconOn: Boolean = false,
        val iconImageUrl: String? = null,
        val isTabIconOn: Boolean = false,
        val isTabTitleOn: Boolean = false,
        val widgetStyle: List<SectionType> = emptyList(),
        val groupItems: List<WidgetGroupItem> = emptyList()
    ) : WidgetContent(id, showShimmer)

    /**
     * Generated equals also checks the class, so a ThemedGames is never equal to a ProviderGames
     * even when every property value matches.
     */
    data class ThemedGames(
        override val id: Long,
        override val showShimmer: Boolean = false,
        val widgetStyle: List<SectionType> = emptyList(),
        val cardLayout: CardLayoutType? = null,
        val contentPosition: Int? = null,
        val thumbnailType: GameArrangement = GameArrangement.STANDARD,
        val rowCount: Int? = null,
        val isRankingOn: Boolean = false,
        val isViewAllOn: Boolean = false,
        val gameDisplayCount: Int? = null,
        val gamesCount: Int? = null,
        val isGamesCountOn: Boolean = false,
        val viewAllTranslation: String? = null,
        val isWidgetHeadlineOn: Boolean = false,
        val headlineTranslation: String? = null,
        val isIconOn: Boolean = false,
        val isTabIconOn: Boolean = false,
        val isTabTitleOn: Boolean = false,
        val iconImageUrl: String? = null,
        val groupItems: List<WidgetGroupItem> = emptyList()
    ) : WidgetContent(id, showShimmer)

    /**
     * The constructor has the same properties in the same order as ThemedGames, so the same named
     * or positional arguments build either class.
     */
    data class ProviderGames(
        override val id: Long,
        override val showShimmer: Boolean = false,
        val widgetStyle: List<SectionType> = emptyList(),
        val cardLayout: CardLayoutType? = null,
        val contentPosition: Int? = null,
        val thumbnailType: GameArrangement = GameArrangement.STANDARD,
        val rowCount: Int? = null,
        val isRankingOn: Boolean = false,
        val isViewAllOn: Boolean = false,
        val gameDisplayCount: Int? = null,
        val gamesCount: Int? = null,
        val isGamesCountOn: Boolean = false,
        val viewAllTranslation: String? = null,
        val isWidgetHeadlineOn: Boolean = false,
        val headlineTranslation: String? = null,
        val isIconOn: Boolean = false,
        val isTabIconOn: Boolean = false,
        val isTabTitleOn: Boolean = false,
        val iconImageUrl: String? = null,
        val groupItems: List<WidgetGroupItem> = emptyList()
    ) : WidgetContent(id, showShimmer)

    /**
     * content defaults to an empty list, so a freshly created value has nothing to show without a
     * null check.
     */
    data class DirectJackpots(
        override val id: Long,
        override val showShimmer: Boolean = false,
        val isWidgetHeadlineOn: Boolean = false,
        val isIconOn: Boolean = false,
        val iconImageUrl: String? = null,
        val headlineTranslation: String? = null,
        val content: List<IDirectJackpot> = emptyList()
    ) : WidgetContent(id, showShimmer)

    /**
     * No content list is carried; only setId, which defaults to 0, identifies what to show.
     */
    data class RelumJackpots(
        override val id: Long,
        override val showShimmer: Boolean = false,
        val isWidgetHeadlineOn: Boolean = false,
        val isIconOn: Boolean = false,
        val iconImageUrl: String? = null,
        val headlineTranslation: String? = null,
        val setId: Int = 0
    ) : WidgetContent(id, showShimmer)

    /**
     * Unlike the game widgets, widgetStyle here is a nullable Int rather than a list of section types.
     */
    data class Providers(
        override val id: Long,
        override val showShimmer: Boolean = false,
        val widgetStyle: Int? = null,
        val iconType: Int? = null,
        val gameCount: Int? = null,
        val showGameCount: Boolean = false,
        val isWidgetHeadlineOn: Boolean = false,
        val isIconOn: Boolean = false,
        val iconImageUrl: String? = null,
        val headlineTranslation: String? = null,
        val gridCellsCount: Int = 2,
        val contents: List<IGameProvider>? = null
    ) : WidgetContent(id, showShimmer) {
        companion object {
            /**
             * A single instance with id -1L and every other property at its default, such as
             * gridCellsCount 2 and contents null. Being private, it can only be reached from
             * inside Providers.
             */
            private val EMPTY = Providers(-1L)
        }
    }

    /**
     * Only id, showShimmer and the nullable data list are held, with no headline or icon settings.
     */
    data class CategoryGroup(
        override val id: Long,
        override val showShimmer: Boolean = false,
        val data: List<ICategoriesGroupInfo>? = null
    ) : WidgetContent(id, showShimmer)

    /**
     * This class differs from SelvaBexByCategory only in its last property, timeFrameId, which
     * defaults to 0.
     */
    data class SelvaBexByTime(
        override val id: Long,
        override val showShimmer: Boolean = false,
        val data: List<IUserTopWinner>? = null,
        val isWidgetHeadlineOn: Boolean = false,
        val isIconOn: Boolean = false,
        val iconImageUrl: String? = null,
        val headlineTranslation: String? = null,
        val timeFrameId: Int = 0
    ) : WidgetContent(id, showShimmer)

    /**
     * categoryId defaults to 0, the same default that SelvaBexByTime uses for timeFrameId.
     */
    data class SelvaBexByCategory(
        override val id: Long,
        override val showShimmer: Boolean = false,
        val data: List<IUserTopWinner>? = null,
        val isWidgetHeadlineOn: Boolean = false,
        val isIconOn: Boolean = false,
        val iconImageUrl: String? = null,
        val headlineTranslation: String? = null,
        val categoryId: Int = 0
    ) : WidgetContent(id, showShimmer)
}
