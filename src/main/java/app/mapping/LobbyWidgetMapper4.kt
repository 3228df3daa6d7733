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

    override fun map(from: CDLobbyWidgetResponse): WidgetItem? = from.toLobbyWidget

    /**
     * Unknown content types and jackpot widgets without a set id yield null, so callers must drop
     * null results.
     */
    private val CDLobbyWidgetResponse.toLobbyWidget: WidgetItem?
        get() = when (CDLobbyWidgetType.safeValueOf(this.contentType)) {

            null -> {
                null
            }

            CDLobbyWidgetType.ACTION_LINK_WIDGET -> WidgetItem.XActionLinks(
                id = id,
                position = position,
                hasLoader = true,
            )

            CDLobbyWidgetType.BANNER_WIDGET -> WidgetItem.Banner(
                id = id,
                position = position,
                hasLoader = true,
                layout = SectionType.defaultSection,
            )

            CDLobbyWidgetType.GROUP_WIDGET -> WidgetItem.CategoryGroup(
                id = id,
                position = position,
                hasLoader = true,
            )

            CDLobbyWidgetType.PROVIDER_WIDGET -> WidgetItem.TopProviders(
                id = id,
                position = position,
                hasLoader = true,
                title = name,
                providerIcon = iconPath,
            )

            // Last-played, favorite and image widgets take their layout from
            // LobbyWidgetConfigMapper, so rows, arrangement and name visibility follow the shared
            // grid rules.
            CDLobbyWidgetType.LAST_PLAYED_WIDGET -> WidgetItem.LastPlayedGames(
                id = id,
                position = position,
                hasLoader = true,
                title = name,
                mobileBackgroundPath = iconPath,
                layout = LobbyWidgetConfigMapper().map(
                    from = this@toLobbyWidget,
                ),
            )

            CDLobbyWidgetType.FAVORITE_GAMES_WIDGET -> WidgetItem.FavoriteGames(
                id = id,
                position = position,
                hasLoader = true,
                title = name,
                mobileBackgroundPath = iconPath,
                layout = LobbyWidgetConfigMapper().map(
                    from = this@toLobbyWidget,
                ),
            )

            // This is the only type built with hasLoader = false; every other widget starts with a
            // loader.
            CDLobbyWidgetType.GAME_WIDGET -> WidgetItem.GameGroup(
                id = id,
                position = position,
                hasLoader = false,
                groupId = gameGroupId,
                entity = LobbyWidgetMapper3().map(
                    from = this@toLobbyWidget,
                ),
            )

            CDLobbyWidgetType.IMAGE_WIDGET -> WidgetItem.ImageWidget(
                id = id,
                position = position,
                hasLoader = true,
                title = name,
                mobileBackgroundPath = iconPath,
                label = BadgeType.getBadgesById(badgeId),
                layout = LobbyWidgetConfigMapper().map(
                    from = this@toLobbyWidget,
                ),
            )

            // A jackpot widget is useful only with a set id, so one without it is skipped instead
            // of being shown empty.
            CDLobbyWidgetType.JACK_POT_WIDGET -> {
                val jackpotId = jackpotSetId?.toInt()
                if (jackpotId == null) {
                    null
                } else {
                    WidgetItem.RelumJackPots(
                        id = id,
                        position = position,
                        hasLoader = true,
                        name = name,
                        badgeEntity = BadgeType.getBadgesById(badgeId),
                        jackpotSetId = jackpotId
                    )
                }
            }

            // showGameName is true only when isSmall is explicitly false; null counts as small.
            CDLobbyWidgetType.PROVIDER_GAMES_WIDGET -> WidgetItem.XMultiProviderGames(
                id = id,
                position = position,
                hasLoader = true,
                title = name,
                mobileBackgroundPath = iconPath,
                backgroundColor = null,
                badgeEntity = BadgeType.getBadgesById(badgeId),
                arrangement = mapGridType(imageGridType),
                showGameName = this.isSmall == false,
            )

            // Single-game, top-X and game-group widgets all build their entity through
            // LobbyWidgetMapper3 from the same response.
            CDLobbyWidgetType.SINGLE_GAME_WIDGET -> WidgetItem.XSingleGame(
                id = id,
                position = position,
                hasLoader = true,
                entity = LobbyWidgetMapper3().map(
                    from = this@toLobbyWidget,
                ),
            )

            CDLobbyWidgetType.COLLECTION_WIDGET -> WidgetItem.XCollectionsWidget(
                id = id,
                position = position,
                hasLoader = true,
                title = name,
                mobileBackgroundPath = iconPath,
            )

            CDLobbyWidgetType.TOP_X_WIDGET -> WidgetItem.TopXGames(
                id = id,
                position = position,
                hasLoader = true,
                entity = LobbyWidgetMapper3().map(
                    from = this@toLobbyWidget,
                ),
            )

            CDLobbyWidgetType.TOP_WIN_WIDGET -> WidgetItem.SelvaBex(
                id = id,
                position = position,
                hasLoader = true,
                headerBackground = iconPath,
                title = name,
                arrangement = mapGridType(imageGridType),
            )

            CDLobbyWidgetType.RANDOM_GAME_WIDGET -> WidgetItem.XGameRandomizer(
                id = id,
                position = position,
                hasLoader = true,
                title = mobileBackgroundPath,
            )

            CDLobbyWidgetType.STORY_WIDGET -> WidgetItem.Story(
                id = id,
                position = position,
                hasLoader = true,
            )
        }

    private fun mapGridType(integer: Int?): GameArrangement {
        if (integer == null) {
            GameArrangement.Companion
        }
        // The when covers all four grid types and has no fallback, so every value that safeValueOf
        // returns must be one of them.
        val type = CDLobbyWidgetGridType.safeValueOf(integer)
        return when (type) {
            CDLobbyWidgetGridType.STANDARD -> GameArrangement.STANDARD
            CDLobbyWidgetGridType.ADVANCED -> GameArrangement.ADVANCED
            CDLobbyWidgetGridType.VERTICAL -> GameArrangement.VERTICAL
            CDLobbyWidgetGridType.HORIZONTAL -> GameArrangement.HORIZONTAL
        }
    }
}
