/*
 * Builds the jackpot widget entities for one set by chaining several remote calls. It first gets a
 * bearer token from one of two lobby services, chosen by the platform build flag. It then fetches
 * the partner's jackpots and their live amounts from the jackpot API, and loads the games for each
 * group. Each group becomes one RelumJackpotEntity, and groupType decides which jackpot levels the
 * entity gets. Colors come from the theme-matching settings through resolveColorStyle, which falls
 * back to fixed hex values. The finished list is handed to JackpotCache before it is returned.
 */
package jackpot2

import app.user.UserSharedObservable
import app.api2.WidgetApi
import api2.LobbyApi
import app.jackpot.cache.JackpotCache
import arrangement.GameArrangement
import app.mapper.toBaseGameEntity
import app.mapping.WidgetGameMapper
import app.settings2.BrandSettingsRepository
import app.theme.isValidHexColor
import app.theme.ThemeWrapper
import app.util4.doubleOrZero
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.jackpot.RelumJackpotEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.jackpot.RelumJackpotLevelIconPosition
import com.selvetia.casino.domain.enums.jackpot.RelumJackpotLogoPosition
import com.selvetia.casino.domain.enums.jackpot.RelumJackpotStatus
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.data.response.projectx.jackpot.RelumJackpotResponse
import com.telbelia.universalapi.data.request.lobby.widget.CUGamesByRelumIdsRequest
import com.telbelia.universalapi.data.request.lobby.widget.CURelumTokenRequest
import kotlinx.collections.immutable.toPersistentList
import network.api.JackpotApi

/**
 * Has no mutable fields of its own, so every call to loadJackpotWidget fetches all data again,
 * reading the current user and preferences at that moment.
 */
class JackpotWidgetRepositoryImpl(
    private val relumService: JackpotApi,
    private val brandSettingsRepository: BrandSettingsRepository,
    private val cdLobbyMobileService: LobbyApi,
    private val cuLobbyMobileService: WidgetApi,
    private val userSharedObservable: UserSharedObservable,
    private val sharedPrefs: SharedPrefs
) : JackpotWidgetRepository {

    /**
     * Resolves one named color property into a solid color or a linear gradient. The first entry
     * whose property matches, ignoring case, wins. When there is no settings object, no match or
     * no style, the result is a plain color using fallbackHex.
     */
    private fun resolveColorStyle(
        settings: RelumJackpotResponse.ColorSettings?,
        property: String,
        fallbackHex: String
    ): RelumJackpotEntity.ColorStyle {
        // The elvis return covers four cases: null settings, null colorsObject, no matching
        // property and a matching entry with a null style. All four yield the same solid fallback.
        val style = settings?.colorsObject
            ?.asSequence()
            ?.firstOrNull { it.property.equals(property, ignoreCase = true) }
            ?.style
            ?: return RelumJackpotEntity.ColorStyle(
                type = "color",
                color = fallbackHex
            )

        // The entry's own color replaces fallbackHex only when isValidHexColor accepts it. A
        // gradient that is rejected below also falls back to this value, not to the gradient's
        // stops.
        val fallback = style.color?.takeIf { it.isValidHexColor() } ?: fallbackHex
        // The type is lowercased before matching, so "Linear-Gradient" is accepted. A null type,
        // or any other type, gives a solid color.
        return when (style.type?.lowercase()) {
            "linear-gradient" -> {
                // Stops missing a valid color or a position are dropped, and positions are clamped
                // to 0..100. The stops are then sorted, and only the first stop is kept at each
                // position. Because the sort is stable, ties keep their input order. Example: A at
                // 120, B at 100 and C at 50 become A=100, B=100, C=50, sort to C, A, B, and end as
                // C(50), A(100).
                val stops = style.stops
                    ?.asSequence()
                    ?.mapNotNull { stop ->
                        val color = stop.color?.takeIf { it.isValidHexColor() } ?: return@mapNotNull null
                        val position = stop.position ?: return@mapNotNull null
                        RelumJackpotEntity.ColorGradientStop(color, position.coerceIn(0, 100))
                    }
                    ?.sortedBy { it.position }
                    ?.distinctBy { it.position }
                    ?.toPersistentList()
                // A gradient needs a direction and at least two stops left after deduplication.
                // Otherwise, for example with one stop or a missing directionDegree, the style
                // becomes the solid fallback color.
                if (style.directionDegree != null && !stops.isNullOrEmpty() && stops.size >= 2) {
                    RelumJackpotEntity.ColorStyle(
                        type = "linear-gradient",
                        directionDegree = style.directionDegree,
                        stops = stops
                    )
                } else {
                    RelumJackpotEntity.ColorStyle(
                        type = "color",
                        color = fallback
                    )
                }
            }
            else -> RelumJackpotEntity.ColorStyle(
                type = "color",
                color = fallback
            )
        }
    }

    /**
     * Maps jackpot games to game entities through the new-platform lobby service. It returns an
     * empty list for no games, no non-null ids or an empty product response. The result follows
     * the order of games, and a game whose id is missing from the response is skipped.
     */
    private suspend fun loadGameEntities(
        type: LobbyType,
        games: List<RelumJackpotResponse.Game>,
        partnerId: Long,
        currencyId: String?,
        showJackpotIds: Boolean
    ): List<BaseGameEntity> {
        if (games.isEmpty()) return emptyList()
        // With no current user, userId is null and the request is sent without a player id.
        val user = userSharedObservable.value
        val userId = user?.id?.toString()
        // Ids are deduplicated only for the request. Two games with the same id each still produce
        // an entity in the mapping below.
        val rgsIds = games.mapNotNull { it.id }.distinct()
        if (rgsIds.isEmpty()) return emptyList()

        val cdResponse = cdLobbyMobileService.getProductsByIds(
            type.id,
            rgsIds,
            sharedPrefs.languageCode,
            isLoggedIn = sharedPrefs.isLoggedIn,
            playerId = userId
        )
        // A null body is treated the same as an empty product list.
        val cdProducts = cdResponse.body() ?: emptyList()
        if (cdProducts.isEmpty()) return emptyList()

        // If the response repeats an id, associateBy keeps the last product with that id.
        val productsById = cdProducts.associateBy { it.id }

        return games.mapNotNull { game ->
            val product = game.id?.let { productsById[it] } ?: return@mapNotNull null
            product.toBaseGameEntity(
                lobbyType = type,
                associatedJackpot = if (showJackpotIds) Pair(partnerId, game.jackpotIds ?: emptyList()) else null,
                playerCurrencyCode = currencyId
            )
        }
    }

    /**
     * Old-platform counterpart of loadGameEntities with the same empty-input rules and ordering.
     * The request uses the build's partner constant, not the partnerId argument. The partnerId
     * argument only goes into the attached jackpot pair.
     */
    private suspend fun loadGameEntitiesByIds(
        type: LobbyType,
        games: List<RelumJackpotResponse.Game>,
        partnerId: Long,
        currencyId: String?,
        showJackpotIds: Boolean
    ): List<BaseGameEntity> {
        if (games.isEmpty()) return emptyList()
        val rgsIds = games.mapNotNull { it.id }.distinct()
        if (rgsIds.isEmpty()) return emptyList()

        val cuResponse = cuLobbyMobileService.getPartnerProductsByRgsIds(
            CUGamesByRelumIdsRequest(BuildConfigApp.PARTNER_ID_PLAT, rgsIds)
        )
        // A null data field is treated as no games, which ends the method with an empty list.
        val cuGames = cuResponse.data ?: emptyList()
        if (cuGames.isEmpty()) return emptyList()

        // Games are keyed by rgsId, and the last one wins on duplicates. Input games are matched
        // against these keys by their id.
        val gamesById = cuGames.associateBy { it.rgsId }

        val result = mutableListOf<BaseGameEntity>()
        for (game in games) {
            val cuGame = game.id?.let { gamesById[it] } ?: continue
            // A new mapper is built for each game because extraData carries that game's own
            // jackpot ids. As a result, getCdnUrl is called once per matched game.
            val mapper = WidgetGameMapper(
                lobbyId = type.id,
                cdnUrl = brandSettingsRepository.getCdnUrl(),
                extraData = if (showJackpotIds) Pair(partnerId, game.jackpotIds ?: emptyList()) else null,
                userCurrency = currencyId
            )
            val entity = mapper.toGameEntity(cuGame)
            // Games the mapper cannot convert, signalled by a null result, are left out of the
            // list.
            if (entity != null) result += entity
        }
        return result
    }

    /**
     * Pairs each level with its jackpot's identity so that the caller can look up live amounts by
     * identity. A null level list gives an empty sequence. Used for groupType 2.
     */
    private fun jackpotLevelPairs(
        jp: RelumJackpotResponse.JackpotItem
    ): Sequence<Pair<String?, RelumJackpotResponse.JackpotLevel>> =
        jp.jackpotLevels.orEmpty().asSequence().map { lvl -> jp.jackpotIdentity to lvl }

    /**
     * Gives the same identity-level pairing as jackpotLevelPairs. Used for groupType 1, where
     * levels of every jackpot are collected.
     */
    private fun jackpotLevelPairsForGroup(
        jp: RelumJackpotResponse.JackpotItem
    ): Sequence<Pair<String?, RelumJackpotResponse.JackpotLevel>> =
        jp.jackpotLevels.orEmpty().asSequence().map { lvl -> jp.jackpotIdentity to lvl }

    /**
     * Uses plain equality, so a group and a jackpot whose providerIds are both null count as the
     * same provider.
     */
    private fun sameProvider(
        gd: RelumJackpotResponse.GroupItem,
        jp: RelumJackpotResponse.JackpotItem
    ): Boolean = jp.providerId == gd.providerId

    // Color settings of type 2 belong to the dark theme, type 1 to the light one.
    @Suppress("MagicNumber")
    private fun findColorSettings(
        ss: RelumJackpotResponse.WidgetStyleSettings?
    ): RelumJackpotResponse.ColorSettings? {
        // Returns null when there are no style settings, and also when no entry matches the
        // current theme type. The other theme's entry is never used, so all colors then take their
        // fallbacks.
        val list = ss?.colorSettings ?: return null
        return if (ThemeWrapper.isDarkMode) {
            list.firstOrNull { it.type == 2 }
        } else {
            list.firstOrNull { it.type == 1 }
        }
    }

    /**
     * Runs its steps in order: token, jackpot list, amounts for all listed identities, games per
     * group, then entity mapping. Nothing here catches exceptions, so a failing call propagates to
     * the caller and the cache is not updated.
     */
    override suspend fun loadJackpotWidget(
        partnerId: Long,
        setId: Int,
        type: LobbyType
    ): List<RelumJackpotEntity> {
        // The new platform gets its token directly. The old platform requests one for the user's
        // currency, or the build's default currency when there is no user or currency.
        val authToken = if (BuildConfigApp.IS_NEW_PLAT) {
            cdLobbyMobileService.getAuthenticationToken()
        } else {
            val currencyId = userSharedObservable.value?.currencyShortName
                ?: BuildConfigApp.CURRENCY_ID
            cuLobbyMobileService.getRgsAuthenticationTokenForJackpots(
                CURelumTokenRequest(currencyId)
            ).data?.token
        }

        val authorization = "Bearer $authToken"
        // Both jackpot endpoints are built from this base, and both are sent the same
        // authorization header.
        val baseUrl = Config.relumUrl + "V1/JackpotWidget/"

        val jackpotsResponse = relumService.getJackpot(
            baseUrl + "getPartnerJackpots",
            authorization,
            mapOf("setId" to setId)
        )

        // When the response has no data, jackpots and groupData are empty, so the list is empty.
        // That empty list is still passed to the cache.
        val jackpots = jackpotsResponse.data?.jackpots ?: emptyList()
        val groupData = jackpotsResponse.data?.groupData ?: emptyList()
        val groupType = jackpotsResponse.data?.groupType
        val currencyId = jackpotsResponse.data?.currency
        val currencySymbol = jackpotsResponse.data?.currencySymbol
        val widgetProperties = jackpotsResponse.data?.widgetProperties

        // Jackpots without an identity are left out of the amounts request. Their levels can still
        // appear, using potAmount.
        val identities = jackpots.mapNotNull { it.jackpotIdentity }
        val amountsResponse = relumService.getJackpotAmounts(
            baseUrl + "getJackpotAmounts",
            authorization,
            mapOf("jackpotIdentities" to identities.toTypedArray())
        )
        // If the amounts response repeats an identity, only the last entry is kept.
        val amountsById = (amountsResponse.data ?: emptyList())
            .associateBy { it.jackpotIdentity }

        // Each group yields at most one entity, in groupData order. Games are loaded for every
        // group before the groupType check, including groups dropped below, and these requests run
        // one after another.
        val entities = groupData.mapNotNull { gd ->
            val games = gd.games ?: emptyList()
            // showAmountGame sets two things: whether game entities carry jackpot ids, and
            // showGameAmounts for groupType 1 and 2.
            val showGameJackpotIds = widgetProperties?.showAmountGame == true
            val gameItems = if (BuildConfigApp.IS_NEW_PLAT) {
                loadGameEntities(type, games, partnerId, currencyId, showGameJackpotIds)
            } else {
                loadGameEntitiesByIds(type, games, partnerId, currencyId, showGameJackpotIds)
            }
            val colorSettings = findColorSettings(gd.styleSettings)
            // Only gamesImageStyle 1 selects STANDARD. Any other value, including null, selects
            // VERTICAL.
            val gamesGridArrangement = if (widgetProperties?.gamesImageStyle == 1) {
                GameArrangement.STANDARD
            } else {
                GameArrangement.VERTICAL
            }
            val logoPositionType = RelumJackpotLogoPosition.safeValueOf(widgetProperties?.logoPositionType)

            // Any groupType other than 0, 1 or 2, including null, drops every group, so the result
            // is an empty list.
            when (groupType) {
                // A single-jackpot group uses the jackpot whose identity equals the group's. If
                // there is no such jackpot, the group is skipped.
                0 -> {
                    val jp = jackpots.find { it.jackpotIdentity == gd.jackpotIdentity }
                        ?: return@mapNotNull null

                    // A null groupLevels gives no levels, but the entity is still built with its
                    // games.
                    val sortedGroupLevels = gd.groupLevels
                        ?.sortedBy { it.viewOrder }
                        .orEmpty()

                    // The levels follow the group's viewOrder, not the jackpot's own level order.
                    // A group level whose jackpotLevelId matches no level of the jackpot is
                    // skipped.
                    val levels = sortedGroupLevels.mapNotNull { groupLevel ->
                        val jackpotLevel = jp.jackpotLevels
                            ?.find { it.id == groupLevel.jackpotLevelId }
                            ?: return@mapNotNull null
                        // The live amount for this identity and level id is preferred. Otherwise
                        // potAmount is used. Example: potAmount 1000 and live amount 1250.5 give
                        // 1250.5. When the amounts response has no entry for the level, the result
                        // is 1000.
                        val response = amountsById[jp.jackpotIdentity]
                        val levelAmount = response?.levelAmounts
                            ?.find { it.levelId == jackpotLevel.id }
                            ?.levelAmount ?: jackpotLevel.potAmount

                        // Here the icon comes from the group level, and the winners title from the
                        // jackpot. This is the only branch that passes the winners, level-name,
                        // level-icon and statistics flags.
                        RelumJackpotEntity.Level(
                            jackpotAmount = levelAmount,
                            rounding = 2,
                            levelTitle = jackpotLevel.translation?.levelName,
                            winnersTitle = jp.translation?.numberOfWinners,
                            iconUrl = groupLevel.icon,
                            currencySymbol = currencySymbol,
                            totalWinners = jackpotLevel.totalWonCount,
                            largestWin = jackpotLevel.largestWinner?.winAmount.doubleOrZero(),
                            largestWinDate = jackpotLevel.largestWinner?.winDate,
                            largestWinUser = jackpotLevel.largestWinner?.playerId,
                            lastWin = jackpotLevel.lastWinner?.winAmount.doubleOrZero(),
                            lastWinDate = jackpotLevel.lastWinner?.winDate,
                            lastWinUser = jackpotLevel.lastWinner?.playerId,
                            showWinners = widgetProperties?.showWinners == true,
                            showLevelNames = widgetProperties?.showLevelNames == true,
                            showLevelIcons = widgetProperties?.showLevelIcons == true,
                            jackpotAmountsClickable = widgetProperties?.showLevelStatistics == true,
                            showMinBet = widgetProperties?.showMinBet == true,
                            levelIconPosition = RelumJackpotLevelIconPosition.safeValueOf(widgetProperties?.levelLayout),
                            levelBackgroundStyle = resolveColorStyle(
                                settings = colorSettings,
                                property = "level-background-color",
                                fallbackHex = "#ffffff0f"
                            ),
                            levelBorderStyle = resolveColorStyle(
                                settings = colorSettings,
                                property = "level-border-color",
                                fallbackHex = "#ffffff0f"
                            )
                        )
                    }

                    // A jackpot without an id gets 0. The name and the logo image become empty
                    // strings when they are missing.
                    RelumJackpotEntity(
                        id = jp.id ?: 0L,
                        name = jp.translation?.jackpotName.orEmpty(),
                        image = gd.styleSettings?.logoImage.orEmpty(),
                        jackpotLevels = levels.toPersistentList(),
                        games = gameItems.toPersistentList(),
                        notice = jp.translation?.notice,
                        showSum = widgetProperties?.showSum == true,
                        showGames = widgetProperties?.showGames == true,
                        showLevels = widgetProperties?.showLevels == true,
                        showJackpotName = widgetProperties?.showJackpotName == true,
                        showLogo = widgetProperties?.showLogo == true,
                        gridArrangement = gamesGridArrangement,
                        logoPosition = logoPositionType,
                        status = RelumJackpotStatus.safeValueOf(jp.status),
                        backgroundStyle = resolveColorStyle(
                            settings = colorSettings,
                            property = "background-color",
                            fallbackHex = "#2C2D31"
                        ),
                        borderStyle = resolveColorStyle(
                            settings = colorSettings,
                            property = "border-color",
                            fallbackHex = "#2C2D31"
                        ),
                        textStyle = resolveColorStyle(
                            settings = colorSettings,
                            property = "text-color",
                            fallbackHex = "#FFFFFF"
                        ),
                        amountStyle = resolveColorStyle(
                            settings = colorSettings,
                            property = "amount-color",
                            fallbackHex = "#FFFFFF"
                        )
                    )
                }

                // Collects the levels of every jackpot, in jackpot order and then level order,
                // without filtering. Levels are not matched against group levels, so each level's
                // own iconImage is used. The winners title is empty.
                1 -> {
                    val levels = jackpots
                        .asSequence()
                        .flatMap { jackpotLevelPairsForGroup(it) }
                        .mapNotNull { (identity, lvl) ->
                            val response = amountsById[identity]
                            // The amount lookup follows the same rule as in groupType 0, using the
                            // identity carried in the pair. Levels of jackpots without an identity
                            // always fall back to potAmount.
                            val levelAmount = response?.levelAmounts
                                ?.find { it.levelId == lvl.id }
                                ?.levelAmount ?: lvl.potAmount

                            RelumJackpotEntity.Level(
                                jackpotAmount = levelAmount,
                                rounding = 2,
                                levelTitle = lvl.translation?.levelName,
                                winnersTitle = "",
                                iconUrl = lvl.iconImage,
                                currencySymbol = currencySymbol,
                                totalWinners = lvl.totalWonCount,
                                largestWin = lvl.largestWinner?.winAmount.doubleOrZero(),
                                largestWinDate = lvl.largestWinner?.winDate,
                                largestWinUser = lvl.largestWinner?.playerId,
                                lastWin = lvl.lastWinner?.winAmount.doubleOrZero(),
                                lastWinDate = lvl.lastWinner?.winDate,
                                lastWinUser = lvl.lastWinner?.playerId,
                                showMinBet = widgetProperties?.showMinBet == true,
                                levelIconPosition = RelumJackpotLevelIconPosition.safeValueOf(widgetProperties?.levelLayout),
                                levelBackgroundStyle = resolveColorStyle(
                                    settings = colorSettings,
                                    property = "level-background-color",
                                    fallbackHex = "#ffffff0f"
                                ),
                                levelBorderStyle = resolveColorStyle(
                                    settings = colorSettings,
                                    property = "level-border-color",
                                    fallbackHex = "#ffffff0f"
                                )
                            )
                        }
                        .toList()

                    // A combined group has no single jackpot, so the name is empty and no id,
                    // notice or status is passed.
                    RelumJackpotEntity(
                        image = gd.styleSettings?.logoImage.orEmpty(),
                        name = "",
                        jackpotLevels = levels.toPersistentList(),
                        games = gameItems.toPersistentList(),
                        showSum = widgetProperties?.showSum == true,
                        showGames = widgetProperties?.showGames == true,
                        showLevels = widgetProperties?.showLevels == true,
                        showJackpotName = widgetProperties?.showJackpotName == true,
                        showLogo = widgetProperties?.showLogo == true,
                        showGameAmounts = showGameJackpotIds,
                        gridArrangement = gamesGridArrangement,
                        logoPosition = logoPositionType,
                        backgroundStyle = resolveColorStyle(
                            settings = colorSettings,
                            property = "background-color",
                            fallbackHex = "#2C2D31"
                        ),
                        borderStyle = resolveColorStyle(
                            settings = colorSettings,
                            property = "border-color",
                            fallbackHex = "#2C2D31"
                        ),
                        textStyle = resolveColorStyle(
                            settings = colorSettings,
                            property = "text-color",
                            fallbackHex = "#FFFFFF"
                        ),
                        amountStyle = resolveColorStyle(
                            settings = colorSettings,
                            property = "amount-color",
                            fallbackHex = "#FFFFFF"
                        )
                    )
                }

                // Same as groupType 1, except that only jackpots whose providerId equals the
                // group's are included. A group matching no provider still becomes an entity, with
                // no levels.
                2 -> {
                    val levels = jackpots
                        .asSequence()
                        .filter { sameProvider(gd, it) }
                        .flatMap { jackpotLevelPairs(it) }
                        .mapNotNull { (identity, lvl) ->
                            val response = amountsById[identity]
                            // Amounts are looked up by identity and level id. When no live amount
                            // is found, potAmount is used.
                            val levelAmount = response?.levelAmounts
                                ?.find { it.levelId == lvl.id }
                                ?.levelAmount ?: lvl.potAmount

                            RelumJackpotEntity.Level(
                                jackpotAmount = levelAmount,
                                rounding = 2,
                                levelTitle = lvl.translation?.levelName,
                                winnersTitle = "",
                                iconUrl = lvl.iconImage,
                                currencySymbol = currencySymbol,
                                totalWinners = lvl.totalWonCount,
                                largestWin = lvl.largestWinner?.winAmount.doubleOrZero(),
                                largestWinDate = lvl.largestWinner?.winDate,
                                largestWinUser = lvl.largestWinner?.playerId,
                                lastWin = lvl.lastWinner?.winAmount.doubleOrZero(),
                                lastWinDate = lvl.lastWinner?.winDate,
                                lastWinUser = lvl.lastWinner?.playerId,
                                showMinBet = widgetProperties?.showMinBet == true,
                                levelIconPosition = RelumJackpotLevelIconPosition.safeValueOf(widgetProperties?.levelLayout),
                                levelBackgroundStyle = resolveColorStyle(
                                    settings = colorSettings,
                                    property = "level-background-color",
                                    fallbackHex = "#ffffff0f"
                                ),
                                levelBorderStyle = resolveColorStyle(
                                    settings = colorSettings,
                                    property = "level-border-color",
                                    fallbackHex = "#ffffff0f"
                                )
                            )
                        }
                        .toList()

                    // Built the same way as the groupType 1 entity. Only the set of levels
                    // differs.
                    RelumJackpotEntity(
                        image = gd.styleSettings?.logoImage.orEmpty(),
                        name = "",
                        jackpotLevels = levels.toPersistentList(),
                        games = gameItems.toPersistentList(),
                        showSum = widgetProperties?.showSum == true,
                        showGames = widgetProperties?.showGames == true,
                        showLevels = widgetProperties?.showLevels == true,
                        showJackpotName = widgetProperties?.showJackpotName == true,
                        showLogo = widgetProperties?.showLogo == true,
                        showGameAmounts = showGameJackpotIds,
                        gridArrangement = gamesGridArrangement,
                        logoPosition = logoPositionType,
                        backgroundStyle = resolveColorStyle(
                            settings = colorSettings,
                            property = "background-color",
                            fallbackHex = "#2C2D31"
                        ),
                        borderStyle = resolveColorStyle(
                            settings = colorSettings,
                            property = "border-color",
                            fallbackHex = "#2C2D31"
                        ),
                        textStyle = resolveColorStyle(
                            settings = colorSettings,
                            property = "text-color",
                            fallbackHex = "#FFFFFF"
                        ),
                        amountStyle = resolveColorStyle(
                            settings = colorSettings,
                            property = "amount-color",
                            fallbackHex = "#FFFFFF"
                        )
                    )
                }

                else -> null
            }
        }

        // The cache receives the same list the caller gets, and receives it before the return.
        // This happens only after every group has been mapped.
        JackpotCache.instance.updateRelumJackpots(partnerId, entities)
        return entities
    }

    companion object

}
