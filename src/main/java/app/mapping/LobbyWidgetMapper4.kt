/*
 * Turns one lobby widget response into the matching WidgetItem, or returns null when the content
 * type is unknown or a jackpot widget has no set id. Every item gets the constructor's position as
 * its order, and the content type's branch decides which response fields are copied. The last
 * played, favorite and image widgets get their layouts from LobbyWidgetConfigMapper. The game,
 * single game and top-X widgets get their data from LobbyWidgetMapper3. The provider games and
 * top-win widgets get their grid arrangement from mapGridType.
 */
package app.mapping

import app.home.layout.SectionType
import app.home.widgets.WidgetItem
import app.mapper.Mapper
import com.selvetia.casino.domain.enums.badges.BadgeType
import com.selvetia.casino.domain.enums.widgets.CDLobbyWidgetGridType
import com.selvetia.casino.domain.enums.widgets.CDLobbyWidgetType
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyWidgetResponse
import arrangement.GameArrangement

/**
 * Maps [CDLobbyWidgetResponse] to lobby widget items.
 */
class LobbyWidgetMapper4(private val position: Int) : Mapper<CDLobbyWidgetResponse, WidgetItem?> {

    /**
     * position is fixed at construction, so every item one instance returns has the same order; a
     * mapper built with position 2 sets order = 2 on any widget it maps.
     */
    override fun map(from: CDLobbyWidgetResponse): WidgetItem? = from.toLobbyWidget

    private val CDLobbyWidgetResponse.toLobbyWidget: WidgetItem?
        get() = when (CDLobbyWidgetType.safeValueOf(this.contentType)) {

            // A contentType that CDLobbyWidgetType.safeValueOf does not recognise gives null, so
            // the caller gets no item for that widget instead of an error.
            null -> {
                null
            }

            CDLobbyWidgetType.ACTION_LINK_WIDGET -> WidgetItem.XActionLinks(
                id = id,
                order = position,
                showShimmer = true,
            )

            // The banner takes the shared default section instead of deriving a layout from the
            // response's grid fields.
            CDLobbyWidgetType.BANNER_WIDGET -> WidgetItem.Banner(
                id = id,
                order = position,
                showShimmer = true,
                widgetLayoutType = SectionType.defaultSection,
            )

            CDLobbyWidgetType.GROUP_WIDGET -> WidgetItem.CategoryGroup(
                id = id,
                order = position,
                showShimmer = true,
            )

            CDLobbyWidgetType.PROVIDER_WIDGET -> WidgetItem.TopProviders(
                id = id,
                order = position,
                showShimmer = true,
                title = name,
                iconUrl = iconPath,
            )

            // A new LobbyWidgetConfigMapper is fed this same response, so the section's rows,
            // arrangement and flags come from the widget's own fields.
            CDLobbyWidgetType.LAST_PLAYED_WIDGET -> WidgetItem.LastPlayedGames(
                id = id,
                order = position,
                showShimmer = true,
                title = name,
                iconUrl = iconPath,
                widgetLayoutType = LobbyWidgetConfigMapper().map(
                    from = this@toLobbyWidget,
                ),
            )

            CDLobbyWidgetType.FAVORITE_GAMES_WIDGET -> WidgetItem.FavoriteGames(
                id = id,
                order = position,
                showShimmer = true,
                title = name,
                iconUrl = iconPath,
                widgetLayoutType = LobbyWidgetConfigMapper().map(
                    from = this@toLobbyWidget,
                ),
            )

            // This is the only type built with showShimmer = false; every other widget starts with a
            // loader.
            CDLobbyWidgetType.GAME_WIDGET -> WidgetItem.GameGroup(
                id = id,
                order = position,
                showShimmer = false,
                gameGroupId = gameGroupId,
                data = LobbyWidgetMapper3().map(
                    from = this@toLobbyWidget,
                ),
            )

            // As in the jackpot and provider games branches, the badge is looked up from badgeId
            // through BadgeType.
            CDLobbyWidgetType.IMAGE_WIDGET -> WidgetItem.ImageWidget(
                id = id,
                order = position,
                showShimmer = true,
                title = name,
                iconPath = iconPath,
                badge = BadgeType.getBadgesById(badgeId),
                widgetLayoutType = LobbyWidgetConfigMapper().map(
                    from = this@toLobbyWidget,
                ),
            )

            CDLobbyWidgetType.JACK_POT_WIDGET -> {
                // A widget is built only when jackpotSetId is present; when it is null, the whole
                // branch returns null and the jackpot widget is left out.
                val jackpotId = jackpotSetId?.toInt()
                if (jackpotId == null) {
                    null
                } else {
                    WidgetItem.RelumJackPots(
                        id = id,
                        order = position,
                        showShimmer = true,
                        title = name,
                        badge = BadgeType.getBadgesById(badgeId),
                        setId = jackpotId
                    )
                }
            }

            // isLargeItem is true only when isSmall is exactly false, so a missing flag gives
            // small items. data starts as null in this branch.
            CDLobbyWidgetType.PROVIDER_GAMES_WIDGET -> WidgetItem.XMultiProviderGames(
                id = id,
                order = position,
                showShimmer = true,
                title = name,
                iconUrl = iconPath,
                badgeEntity = BadgeType.getBadgesById(badgeId),
                gridArrangement = mapGridType(imageGridType),
                isLargeItem = this.isSmall == false,
                data = null,
            )

            CDLobbyWidgetType.SINGLE_GAME_WIDGET -> WidgetItem.XSingleGame(
                id = id,
                order = position,
                showShimmer = true,
                data = LobbyWidgetMapper3().map(
                    from = this@toLobbyWidget,
                ),
            )

            CDLobbyWidgetType.COLLECTION_WIDGET -> WidgetItem.XCollectionsWidget(
                id = id,
                order = position,
                showShimmer = true,
                title = name,
                iconPath = iconPath,
            )

            CDLobbyWidgetType.TOP_X_WIDGET -> WidgetItem.TopXGames(
                id = id,
                order = position,
                showShimmer = true,
                data = LobbyWidgetMapper3().map(
                    from = this@toLobbyWidget,
                ),
            )

            CDLobbyWidgetType.TOP_WIN_WIDGET -> WidgetItem.SelvaBex(
                id = id,
                order = position,
                showShimmer = true,
                iconUrl = iconPath,
                title = name,
                gridType = mapGridType(imageGridType),
            )

            // The randomizer takes only the mobile background path, with no title or icon.
            CDLobbyWidgetType.RANDOM_GAME_WIDGET -> WidgetItem.XGameRandomizer(
                id = id,
                order = position,
                showShimmer = true,
                backgroundImageUrl = mobileBackgroundPath,
            )

            CDLobbyWidgetType.STORY_WIDGET -> WidgetItem.Story(
                id = id,
                order = position,
                showShimmer = true,
            )
        }

    /**
     * Converts a raw grid type code into a GameArrangement through
     * CDLobbyWidgetGridType.safeValueOf. Each of the four grid types maps one to one, as in
     * LobbyWidgetConfigMapper.
     */
    private fun mapGridType(integer: Int?): GameArrangement {
        if (integer == null) {
            GameArrangement.Companion
        }
        val type = CDLobbyWidgetGridType.safeValueOf(integer)
        // There is no else branch, so a new CDLobbyWidgetGridType constant makes this fail to
        // compile until it is mapped.
        return when (type) {
            CDLobbyWidgetGridType.STANDARD -> GameArrangement.STANDARD
            CDLobbyWidgetGridType.ADVANCED -> GameArrangement.ADVANCED
            CDLobbyWidgetGridType.VERTICAL -> GameArrangement.VERTICAL
            CDLobbyWidgetGridType.HORIZONTAL -> GameArrangement.HORIZONTAL
        }
    }
}
