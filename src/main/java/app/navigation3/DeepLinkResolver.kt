/*
 * Turns a clicked link string into one NavigateAction that the app can carry out.
 * resolveNavigation first normalizes the link: it trims it, lets resolveRedirect replace it, takes
 * the URI path and drops a leading two-letter segment. It then walks an ordered chain of
 * predicates, and the first one that matches picks a builder that reads the path or its segment
 * list. Global configuration from Config, BuildConfigApp, LobbyCache and TranslationsPrefService
 * feeds many branches, so the same link can resolve differently per build and origin. The private
 * string helpers at the end define the matching rules, and some of them test containment despite
 * their names.
 */
package app.navigation3

import android.net.Uri
import android.util.Log
import androidx.core.net.toUri
import app.lobby3.LobbyCache
import app.resources.ViewIds
import app.util4.encodeSpaces
import app.util4.isWebUrl
import app.util4.isYoutubeUrl
import app.util4.parseIntOrZero
import app.util4.removeWwwPrefix
import app.util4.resolveRedirect
import app.util4.toStringList
import app.format.matchesNumberPattern
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.v2.BonusCategoryV2
import com.selvetia.casino.routing.BonusRoute
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.casino.routing.GarriRioRoute
import com.selvetia.casino.routing.SecurityRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Stateless singleton, so every result depends only on the arguments and on the global
 * configuration read at call time.
 */
object DeepLinkResolver {

    /**
     * Hosts whose links always leave the app; resolveNavigation matches them by case-insensitive
     * containment anywhere in the resolved URL.
     */
    private val newsHosts by lazy {
        listOf(
            "portal-one.example",
            "portal-two.example",
        )
    }

    /**
     * Full URLs, trailing slash included, that open in a bottom sheet; anyItemMatches needs the
     * resolved URL to equal one of them case-insensitively, so a deeper page under the same host
     * does not match.
     */
    private val eFootballHosts by lazy {
        listOf(
            "https://sheet-one.example/",
            "https://sheet-two.example/",
        )
    }

    /**
     * originUrl defaults to the configured origin, and several branches prepend it to relative
     * links through resolveUrl. Branch order matters because the first matching case returns: a
     * URL that is both external and contains "login" is handled as external before the login check
     * is reached.
     */
    fun resolveNavigation(url: String?, originUrl: String? = Config.originUrl): NavigateAction {

        // Null and empty input produce no action, so callers can pass raw, unchecked link values.
        if (url.isNullOrEmpty())
            return NavigateAction.Nothing

        // Both the bare origin and a lone "/" count as the home page, and this is decided before
        // any redirect resolution.
        if (url == originUrl || url == "/")
            return NavigateAction.OpenHomePage

        // urlReal holds the normalized link used by most later checks, while url keeps the raw
        // input for the "dp:" prefix, the YouTube action and some resolveUrl calls.
        var urlReal = url.trim()

        url.resolveRedirect {
            urlReal = it.orEmpty().removeWwwPrefix().encodeSpaces()
        }

        Log.i("click-url", "$url : $urlReal")

        // Compares the raw link with the global Config.originUrl rather than the parameter, so the
        // configured origin still goes home when a caller passes a different originUrl.
        if (Config.originUrl == url)
            return NavigateAction.OpenHomePage

        // Bottom-sheet hosts are checked before the news hosts and before any path parsing.
        if (anyItemMatches(eFootballHosts, urlReal))
            return NavigateAction.OpenUrlOnBottomSheet(urlReal)

        if (newsHosts.any { urlReal endsWithPart it })
            return NavigateAction.OpenUrlExternal(urlReal)

        // A "dp:" link becomes a game action only when the build has hasTelvonex; otherwise it
        // falls through to path-based routing.
        if (url.startsWith("dp:"))
            if (BuildConfigApp.hasTelvonex)
                return NavigateAction.OpenTelvonexGame(url)

        // A trailing slash is removed so that "/en/casino/" and "/en/casino" yield the same
        // segments.
        var path = Uri.parse(urlReal).path?.removeSuffix("/") ?: ""

        // When the parsed path is empty, for example for a link without a scheme, the fallback
        // uses the raw link with the origin text removed.
        if (path.isEmpty())
            if (!originUrl.isNullOrEmpty())
                path = url.replace(originUrl, "")

        // A leading two-letter segment is the language code
        val lastSegments = path
            .split("/")
            .filter { it.isNotEmpty() }
            .filterIndexed { index, segment -> !(index == 0 && segment.length == 2) }

        when {

            lastSegments.isEmpty() -> {

                val urlExternal = resolveUrl(url, originUrl)

                return NavigateAction.OpenUrlExternal(urlExternal)
            }

            // Web URLs whose text does not contain the origin host go outside the app, unless they
            // contain the mobile-app host. Configured live-score and stats URLs are matched first
            // so they open their native screens.
            isExternalUrl(urlReal) && !isMobileAppHost(urlReal) -> {

                if (isLiveScoreUrl(urlReal))
                    return NavigateAction.OpenSportLiveScores

                if (isStatsUrl(urlReal))
                    return NavigateAction.OpenSportStatistics

                return NavigateAction.OpenUrlExternal(urlReal)
            }

            // "popup" links are routed by the suffix of the whole path, e.g. "/en/popup/deposit"
            // gives OpenDeposit.
            isPopupLink(path, lastSegments) -> {
                return buildAccountAction(path, lastSegments)
            }

            isLoginLink(path, lastSegments) -> {
                return NavigateAction.Login(true)
            }

            isRegistrationLink(path, lastSegments) -> {
                return NavigateAction.Registration
            }

            // Play links and CheckPromoCode links both go through buildPlayGameAction, which reads
            // provider, game id and name from the segments.
            isPlayLink(lastSegments) -> {
                return buildPlayGameAction(lastSegments)
            }

            isLobbyLink(path, lastSegments) -> {

                // An absolute http(s) lobby link on a foreign host is opened externally instead of
                // being mapped to a native lobby; this check is skipped when originUrl is null.
                if (originUrl != null)
                    if (urlReal.startsWith("http") && !urlReal.startsWith(originUrl))
                        return NavigateAction.OpenUrlExternal(urlReal)

                return buildLobbyAction(lastSegments)
            }

            // Any "info", "pages" or "rules" segment lands here before the later isPagesPath
            // branch, and parseInfoOrRules can still return Nothing for such links.
            isInfoOrRulesLink(lastSegments) -> {
                return parseInfoOrRules(resolveUrl(urlReal, originUrl), lastSegments)
            }

            isZalneTraUrl(path) -> {
                return parseZalneTra(path)
            }

            isPromoCodeLink(path, lastSegments) -> {
                return buildPlayGameAction(lastSegments)
            }

            isPromotionLink(path, lastSegments) -> {

                // On the old platform, internal promotion pages open in the in-app web view with
                // hideHeader=true appended. Any occurrence of the text "hideHeader" in the URL
                // prevents a second parameter from being added.
                if (!BuildConfigApp.IS_NEW_PLAT && isInternalUrl(urlReal)) {

                    val newUrl = if (urlReal.contains("hideHeader")) {
                        urlReal
                    } else {
                        urlReal.toUri().buildUpon()
                            .appendQueryParameter("hideHeader", "true")
                            .build()
                            .toString()
                    }

                    return NavigateAction.OpenUrl(newUrl)
                }

                return buildPromotionAction(path, lastSegments)
            }

            isSelfAssessmentLink(path, lastSegments) -> {
                return NavigateAction.OpenSelfAssessment
            }

            isSportCalendarLink(path, lastSegments) -> {

                // Uses the global origin, not the originUrl parameter, to absolutize the calendar
                // link.
                val external = resolveUrl(urlReal, Config.originUrl)

                return NavigateAction.OpenSportCalendar(external)
            }

            isCashierLink(path, lastSegments) -> {
                return buildCashierAction(lastSegments)
            }

            isEsportLink(path, lastSegments) -> {
                return buildEsportAction(urlReal)
            }

            // isResolvableSportLink already runs buildSportAction, and it runs again here, so a
            // sport link that builds Nothing falls through to the support, account and later
            // checks.
            isResolvableSportLink(lastSegments, urlReal) -> {
                return buildSportAction(urlReal)
            }

            isSupportLink(path, lastSegments) -> {
                return NavigateAction.OpenSupportBottomSheet
            }

            isAccountLink(path, lastSegments) -> {
                return buildProfileAction(path, lastSegments)
            }

            // The YouTube action receives the raw url, not the redirect-resolved one.
            path.isYoutubeUrl() -> {
                return NavigateAction.OpenYoutube(url)
            }

            isPromoLink(path, lastSegments) -> {

                val urlAction = resolveUrl(urlReal, originUrl)

                return NavigateAction.OpenUrl(urlAction)
            }

            isPagesPath(path, lastSegments) -> {
                return buildUrlAction(urlReal, originUrl)
            }

            isTournamentLink(path, lastSegments) -> {

                val route = NavigationMenuRoute.CasinoTournaments().route

                return NavigateAction.OpenMorePage(route)
            }

            // These two branches are active only in the isProjectX build and append a fixed path
            // word directly to originUrl, so they expect an origin that ends with "/".
            BuildConfigApp.isProjectX && isMetraLink(path, lastSegments) -> {
                val externalUrl = originUrl + "metra"
                return NavigateAction.OpenUrl(externalUrl)
            }

            BuildConfigApp.isProjectX && isMeasuresLink(path, lastSegments) -> {
                val externalUrl = originUrl + "measures"
                return NavigateAction.OpenUrl(externalUrl)
            }

            isCalendarLink(lastSegments) -> {
                return parseCasinoCalendar(lastSegments)
            }

            isZalvovikIdentification(lastSegments) -> {
                return NavigateAction.OpenZalvovikIdentification
            }

            isZalvovikMigrated(lastSegments) -> {
                return NavigateAction.OpenZalvovikMigrated
            }

            // The local url shadows the parameter; the menu title shown with the page comes from
            // the stored translations.
            isThunderbiteLink(lastSegments) -> {
                val url = resolveUrl(url, originUrl)
                return NavigateAction.OpenThunderBite(
                    url,
                    TranslationsPrefService.mainMenu.thunderbite
                )
            }

            isNewsPath(lastSegments) -> {
                return buildNewsAction(lastSegments)
            }

            isNewsArticle(lastSegments) -> {
                return buildNewsDetailsAction(lastSegments)
            }

            else -> {
                // Anything unmatched opens in the in-app web view, with relative paths prefixed by
                // the origin through resolveUrl.
                val url = resolveUrl(urlReal, originUrl)
                return NavigateAction.OpenUrl(url)
            }
        }
    }

    fun isInternalUrl(url: String): Boolean {
        return (Config.originUrl != null && url.startsWith(Config.originUrl.orEmpty(), true))
                || url.startsWith(Config.sportOrigin, true)
                || (BuildConfigApp.IS_TOTO && url.toUri().host?.contains("sport", true) == true
                && ((Config.originUrl != null && Uri.Builder()
            .scheme(url.toUri().scheme)
            .authority(url.toUri().host?.removePrefix("sport."))
            .path(url.toUri().path)
            .query(url.toUri().query)
            .build()
            .toString()
            .startsWith(Config.originUrl.orEmpty(), true))
                        || Uri.Builder()
            .scheme(url.toUri().scheme)
            .authority(url.toUri().host?.removePrefix("sport."))
            .path(url.toUri().path)
            .query(url.toUri().query)
            .build()
            .toString()
            .startsWith(Config.sportOrigin, true)))
    }

    private fun resolveUrl(url: String?, originUrl: String?): String {
        // If the URL already starts with originUrl, return as is
        if (!originUrl.isNullOrEmpty() && originUrl.isWebUrl() && url?.startsWith(originUrl) == true) {
            return url
        }

        val finalUrl = if (url.orEmpty().isWebUrl()) {
            url.orEmpty()
        } else {
            // Otherwise, prepend originUrl to url
            originUrl + url.orEmpty().removePrefix("/")
        }

        // The new platform keeps "@" segments, so the absolute URL is returned unchanged.
        if (BuildConfigApp.IS_NEW_PLAT)
            return finalUrl

        val uri = finalUrl.toUri()

        // With no path segments there is nothing to clean, which also avoids turning an empty path
        // into "/".
        if (uri.pathSegments.isEmpty())
            return finalUrl

        // Remove segments that start with '@' followed only by letters (e.g. @language)
        val cleanedSegments = uri.pathSegments
            .filter { segment ->
                !(segment.startsWith("@") && segment.drop(1).all { it.isLetter() })
            }

        // Rebuild path if changed
        val newPath = "/" + cleanedSegments.joinToString("/")

        return if (newPath != uri.path) {
            uri.buildUpon()
                .encodedPath(newPath)
                .build()
                .toString()
        } else {
            finalUrl
        }
    }

    /**
     * Popup routing tests the path's suffix (containsNonBlank is endsWith), so a more specific
     * word must come before a shorter word it ends with. That is why "newbonuses", "mybonuses" and
     * "sportbonuses" precede "bonuses".
     */
    private fun buildAccountAction(
        path: String,
        segments: List<String>,
    ): NavigateAction {

        when {
            // The trimmed equality checks add a match for a path that is exactly the keyword, such
            // as "registration" from the raw-link fallback.
            path.containsNonBlank("registration")
                    || path.trim().equalsIgnoreCaseCustom("registration") -> {
                return NavigateAction.Registration
            }

            path.containsNonBlank("login")
                    || path.trim().equalsIgnoreCaseCustom("login")
                    || path.containsNonBlank("join")
                    || path.trim().equalsIgnoreCaseCustom("join") -> {
                return NavigateAction.Login(true)
            }

            path.containsNonBlank("cashier") -> {
                return NavigateAction.OpenDeposit()
            }

            path.containsNonBlank("deposit") -> {
                return NavigateAction.OpenDeposit()
            }

            path.containsNonBlank("withdrawal") -> {
                return NavigateAction.OpenWithdrawal
            }

            path.containsNonBlank("myprofile") -> {
                return NavigateAction.OpenProfilePage(ProfileMenuRoute.ProfileHome.route)
            }

            path.containsNonBlank("documents") -> {
                return NavigateAction.OpenProfilePage(ProfileMenuRoute.Documents.route)
            }

            path.containsNonBlank("casinobonuses") -> {
                return NavigateAction.OpenProfilePage(ProfileMenuRoute.CasinoBonuses.route)
            }

           // "/popup/newbonuses" opens casino bonuses on the New category, and "/popup/mybonuses"
           // opens them on the Active category.
           path.containsNonBlank("newbonuses") -> {

                return NavigateAction.OpenProfileBonusPage(
                    route = ProfileMenuRoute.CasinoBonuses.route,
                    family = BonusFamily.Casino,
                    category = BonusCategoryV2.New,
                )
            }

            path.containsNonBlank("mybonuses") -> {
                return NavigateAction.OpenProfileBonusPage(
                    route = ProfileMenuRoute.CasinoBonuses.route,
                    family = BonusFamily.Casino,
                    category = BonusCategoryV2.Active,
                )
            }

            path.containsNonBlank("sportbonuses") -> {
                return NavigateAction.OpenProfilePage(ProfileMenuRoute.SportBonuses.route)
            }

            path.containsNonBlank("bonuses") -> {
                return NavigateAction.OpenProfilePage(ProfileMenuRoute.SportBonuses.route)
            }

            path.containsNonBlank("messages") -> {
                return NavigateAction.OpenProfilePage(ProfileMenuRoute.Messages.route)
            }

            path.containsNonBlank("depositlimit") -> {
                return NavigateAction.OpenProfilePage(
                    ProfileMenuRoute.GarriRio.route,
                    GarriRioRoute.DepositLimitOptionsScreen.route
                )
            }

            path.containsNonBlank("betlimit") -> {
                return NavigateAction.OpenProfilePage(
                    ProfileMenuRoute.GarriRio.route,
                    GarriRioRoute.BetLimitOptionsScreen.route
                )
            }

            path.containsNonBlank("activesessions") -> {
                return NavigateAction.OpenProfilePage(
                    ProfileMenuRoute.Security.route,
                    SecurityRoute.SecurityActiveSessions.route
                )
            }

            path.containsNonBlank("alrador") -> {
                return NavigateAction.OpenProfilePage(
                    ProfileMenuRoute.GarriRio.route,
                    GarriRioRoute.AlraDorRoute.route
                )
            }

            path.containsNonBlank("timeout") -> {
                return NavigateAction.OpenProfilePage(
                    ProfileMenuRoute.GarriRio.route,
                    GarriRioRoute.TimeOutsRoute.route
                )
            }

            path.containsNonBlank("elroro") -> {
                return NavigateAction.OpenProfilePage(
                    ProfileMenuRoute.GarriRio.route,
                    GarriRioRoute.ElroRoRoute.route
                )
            }

            path.containsNonBlank("timelimit") -> {
                return NavigateAction.OpenProfilePage(
                    ProfileMenuRoute.GarriRio.route,
                    GarriRioRoute.TimeLimitsRoute.route
                )
            }

            path.containsNonBlank("losslimit") -> {
                return NavigateAction.OpenProfilePage(
                    ProfileMenuRoute.GarriRio.route,
                    GarriRioRoute.LossLimitOptionsScreen.route
                )
            }

            path.containsNonBlank("accesslimit") -> {
                return NavigateAction.OpenProfilePage(
                    ProfileMenuRoute.GarriRio.route,
                    GarriRioRoute.AccessLimitRoute.route
                )
            }

            path.containsNonBlank("changepassword") -> {
                return NavigateAction.OpenProfilePage(ProfileMenuRoute.ChangePassword.route)
            }

            path.containsNonBlank("forgotpassword") -> {
                return NavigateAction.ForgotPassword
            }

            path.containsNonBlank("forgotusername") -> {
                return NavigateAction.ForgotUsername
            }

            path.containsNonBlank("accountmenu") -> {
                return NavigateAction.OpenProfilePage(ProfileMenuRoute.ProfileHome.route)
            }

            path.containsNonBlank("gamehistory") -> {
                return NavigateAction.OpenProfilePage(ProfileMenuRoute.GameHistory.route)
            }

            path.containsNonBlank("transaction")
                    || path.containsNonBlank("transactions") -> {
                return NavigateAction.OpenProfilePage(ProfileMenuRoute.Transactions.route)
            }

            path.containsNonBlank("transaction")
                    || path.containsNonBlank("transactions") -> {
                return NavigateAction.OpenProfilePage(ProfileMenuRoute.Transactions.route)
            }

            path.containsNonBlank("promocodes") -> {
                return NavigateAction.OpenProfilePage(ProfileMenuRoute.PromoCodes.route)
            }

            path.containsNonBlank("promocodes") -> {
                return NavigateAction.OpenProfilePage(ProfileMenuRoute.PromoCodes.route)
            }

            path.containsNonBlank("galvetra") -> {
                return NavigateAction.OpenProfilePage(
                    ProfileMenuRoute.CasinoBonuses.route,
                    BonusRoute.GalveTra.route
                )
            }

            path.containsNonBlank("galvetra") -> {
                return NavigateAction.OpenProfilePage(
                    ProfileMenuRoute.CasinoBonuses.route,
                    BonusRoute.GalveTra.route
                )
            }

            path.containsNonBlank("campaign") -> {
                return NavigateAction.OpenProfilePage(ProfileMenuRoute.Campaign.route)
            }

            // Unlike the branches above, this one uses case-sensitive containment, so "promotion"
            // anywhere in the path, not only at the end, reaches buildPromotionAction.
            path.contains("promotions")
                    || path.contains("promotion") -> {
                return buildPromotionAction(path, segments)
            }

            else -> {
                return NavigateAction.Nothing
            }
        }
    }

    /**
     * Picks a profile screen for "account" links: promo wins over messages, then documents, and
     * anything else opens the profile home. Because the path is tested by containment,
     * "/account/promocodes" picks promo codes.
     */
    private fun buildProfileAction(
        path: String,
        segments: List<String>,
    ): NavigateAction {
        when {
            isPromoLink(path, segments) -> {
                return NavigateAction.OpenProfilePage(ProfileMenuRoute.PromoCodes.route)
            }

            isMessagesLink(path, segments) -> {
                return NavigateAction.OpenProfilePage(ProfileMenuRoute.Messages.route)
            }

            isDocumentsLink(path, segments) -> {
                return NavigateAction.OpenProfilePage(ProfileMenuRoute.Documents.route)
            }

            else -> {
                return NavigateAction.OpenProfilePage(ProfileMenuRoute.ProfileHome.route)
            }
        }
    }

    /**
     * The first segment that resolves to a lobby decides the lobby type, and later segments are
     * not tested as lobbies.
     */
    private fun buildLobbyAction(segments: List<String>): NavigateAction {
        if (segments.isEmpty())
            return NavigateAction.Nothing

        for (segment in segments) {
            val lobby = findLobbyType(segment)
            if (lobby != null) {

                // The remaining segments become category and providers. Under dynamic navigation
                // on the old platform only the lobby name and "lobby" are removed; otherwise the
                // lobby name and all of its aliases are removed.
                val categoryId = if (BuildConfigApp.hasDynamicsNavigation && !BuildConfigApp.IS_NEW_PLAT) {
                    segments.filterNot {
                        it.equalsIgnoreCaseCustom(lobby.name) || it.equalsIgnoreCaseCustom("lobby")
                    }
                } else {
                    segments.filterNot {
                        it.equalsIgnoreCaseCustom(lobby.name) ||
                                lobby.navHelperAliases.any { alias -> alias.equalsIgnoreCaseCustom(it) }
                    }
                }

                return buildCasinoLobby(categoryId, lobby)
            }
        }

        return NavigateAction.Nothing
    }

    /**
     * Expects "calendar/<numeric id>/<type>": ["calendar","42","weekly"] gives id 42 and name
     * "weekly", and a missing type gives an empty name.
     */
    private fun parseCasinoCalendar(segments: List<String>): NavigateAction {
        val calendarIndex = segments.indexOfFirst { it.equalsIgnoreCase("calendar") }

        val calendarIdPart = segments.getOrNull(calendarIndex + 1)
        val calendarId = calendarIdPart?.toLongOrNull()
        val type = segments.getOrNull(calendarIndex + 2).orEmpty()

        // A missing or non-numeric id is logged and yields no action rather than a calendar with a
        // bad id.
        if (calendarId == null) {
            Log.e("Action", "Invalid calendar id: $calendarIdPart")

            return NavigateAction.Nothing
        }

        return NavigateAction.CasinoCalendar(
            id = calendarId,
            name = type,
        )
    }

    /**
     * If "casino" is an alias of the chosen lobby, ["casino","slots","p1-p2"] reaches here as
     * ["slots","p1-p2"], giving category "slots" and provider names ["p1","p2"]. An empty list
     * gives a lobby with no category.
     */
    private fun buildCasinoLobby(
        segments: List<String>,
        type: LobbyType,
    ): NavigateAction {
        val categoryId = segments.getOrNull(0)?.takeIf { it.isNotEmpty() }
        val subCategories = segments.getOrNull(1)
            ?.takeIf { it.isNotEmpty() }
            ?.split("-")
            .orEmpty()

        return if (!categoryId.isNullOrEmpty())
            NavigateAction.CasinoLobby(
                lobbyType = type,
                categoryName = categoryId,
                providerNames = subCategories
            )
        else
            NavigateAction.CasinoLobby(lobbyType = type)
    }

    /**
     * Only the last path segment is kept and appended to the fixed forms host, and that segment is
     * also passed on as the key. An empty segment yields Nothing.
     */
    private fun parseZalneTra(url: String): NavigateAction {
        val lastSegment = url.toUri().lastPathSegment
        val modifiedUrl = "https://forms.zalnetra.com/$lastSegment"

        if (lastSegment.isNullOrEmpty())
            return NavigateAction.Nothing

        return NavigateAction.OpenZalneTra(
            url = modifiedUrl,
            key = lastSegment
        )
    }

    /**
     * The segments are non-empty here because isPlayLink or isPromoCodeLink matched one of them,
     * so last() does not throw.
     */
    private fun buildPlayGameAction(segments: List<String>): NavigateAction {
        Log.d("game parts:", segments.toStringList())

        // The provider is the first segment that parses as an Int, passed through parseIntOrZero;
        // the game id must be the final segment, parsed as a Long.
        val partnerId = segments.firstOrNull { it.toIntOrNull() != null }.parseIntOrZero()
        val gameId = segments.last().toLongOrNull()
        // The game name is taken positionally, from index 3 or else index 2. For
        // ["play","12","casino","game-slug","555"] this gives provider 12, game 555 and name
        // "game-slug".
        val gameName = segments.getOrNull(3) ?: segments.getOrNull(2) ?: ""

        // "real" for a provider game needs a play marker and no demo marker; the lobby and URL
        // variants pass the play flag alone.
        val play = anyItemMatches(segments, "playreal") || anyItemMatches(segments, "play")
        val demo =
            anyItemMatches(segments, "demo") || anyItemMatches(segments, "playfun") || anyItemMatches(
                segments,
                "fun"
            )
        val real = play && !demo

        // The lobby is looked up only from segment index 1, so for ["play","casino","game-slug"]
        // the alias "casino" decides the lobby.
        val lobby = findLobbyType(segments.getOrNull(1))

        // A numeric provider and game id win; then a known lobby; otherwise the game is opened by
        // its name alone.
        return when {
            partnerId > 0 && gameId != null -> NavigateAction.PlayGame(
                providerId = partnerId,
                gameId = gameId,
                gameUrl = gameName,
                isReal = real,
            )

            lobby != null -> NavigateAction.PlayGameByLobby(
                lobby = lobby,
                gameUrl = gameName,
                isReal = play,
            )

            else -> NavigateAction.PlayGameByUrl(
                gameUrl = gameName,
                isReal = play,
            )
        }
    }

    /**
     * Segment 1 is the promotion type and the last segment is the promotion id.
     * ["promotions","7","123"] gives type 7 and id 123, while ["promotions"] gives type -1 and id
     * null.
     */
    private fun buildPromotionAction(path: String, segments: List<String>): NavigateAction {
        val promoId = segments.getOrNull(1)?.toLongOrNull() ?: -1L

        return NavigateAction.Promotion(
            promotionTypeId = promoId,
            promotionId = segments.lastOrNull()?.toLongOrNull(),
            link = path
        )
    }

    /**
     * Keyword tests use containment, so their order decides ties: a URL containing both "results"
     * and "Live" opens results.
     */
    private fun buildEsportAction(url: String): NavigateAction = when {

        url.endsWithPart("favorites") -> {
            NavigateAction.OpenMorePage(
                NavigationMenuRoute.Favorites().route
            )
        }

        url.endsWithPart("results") -> {
            NavigateAction.OpenMorePage(
                NavigationMenuRoute.SportResults().route
            )
        }

        url.endsWithPart("DraveNor") || url.endsWithPart("BetsHistory") || url.endsWithPart("bet-history") -> {
            NavigateAction.ESportSection(ViewIds.my_bets)
        }

        url.endsWithPart("pre-match") -> {
            NavigateAction.SportSection(ViewIds.sport)
        }

        else -> {
            // Captures the first all-digit path segment followed by "/", "?" or the end, e.g.
            // "/esport/live/1234?x" gives 1234 as the section id.
            val idString = Regex("/(\\d+)([/?]|$)")
                .find(url)
                ?.groups
                ?.get(1)
                ?.value

            when {
                idString.isNullOrBlank() || !idString.matchesNumberPattern() ->
                    when {
                        url.endsWithPart("Live") -> {
                            NavigateAction.ESportSection(ViewIds.e_sport_live)
                        }

                        url.endsWithPart("pre-match") -> {
                            NavigateAction.ESportSection(ViewIds.e_sport)
                        }

                        else -> {
                            NavigateAction.ESportSection(ViewIds.e_sport_live)
                        }
                    }

                else ->
                    NavigateAction.ESportSection(idString.toInt())
            }
        }
    }

    /**
     * Returning Nothing matters because isResolvableSportLink treats it as "not a sport link" and
     * lets the later routing branches run.
     */
    private fun buildSportAction(url: String): NavigateAction {
        return when {

            url.endsWithPart("favorites") -> {
                NavigateAction.OpenMorePage(
                    NavigationMenuRoute.Favorites().route
                )
            }

            url.endsWithPart("results") -> {
                NavigateAction.OpenMorePage(
                    NavigationMenuRoute.SportResults().route
                )
            }

            url.endsWithPart("DraveNor") || url.endsWithPart("BetsHistory") || url.endsWithPart("bet-history") -> {
                NavigateAction.SportSection(ViewIds.my_bets)
            }

            url.endsWithPart("bet-race") -> {
                NavigateAction.MivoLia
            }

            url.endsWithPart("pre-match") -> {
                NavigateAction.SportSection(ViewIds.sport)
            }

            else -> {

                // The id falls back to the second dash-separated part of the final piece, so
                // "/sport/match-987" gives "987" when the path has no all-digit segment.
                val id = Regex("/(\\d+)([/?]|$)")
                    .find(url)
                    ?.groups?.get(1)?.value
                    ?: url.substringAfterLast("/").let { last ->
                        val parts = last.split("-")
                        parts.getOrNull(1)
                    }

                val idString = (id ?: "")

                when {

                    // An event-details link always becomes a match, and parseIntOrZero receives
                    // the id even when none was found.
                    url.endsWithPart("event-details") -> {
                        NavigateAction.SportMatch(
                            id.parseIntOrZero()
                        )
                    }

                    url.endsWithPart("SportEvents") -> {

                        if (url.endsWithPart("Live"))
                            NavigateAction.SportSection(ViewIds.live, id)
                        else
                            NavigateAction.SportSection(ViewIds.sport_section, id)
                    }

                    else -> {
                        // "name-123" style last path segments win over the regex id when their
                        // second part is numeric.
                        val raw = url.toUri().pathSegments.last()

                        if (raw.contains("-")) {
                            val idStr = raw.split("-")[1]
                            if (idStr.matchesNumberPattern())
                                return NavigateAction.SportMatch(
                                    matchId = idStr.parseIntOrZero()
                                )
                        }

                        // Without a numeric id, "Live" opens the live section; a URL containing
                        // "sport" picks tournament, group stage or the sport section; anything
                        // else gives Nothing.
                        if (!idString.isNullOrBlank() && idString.matchesNumberPattern())
                            NavigateAction.SportMatch(
                                matchId = idString.parseIntOrZero()
                            )
                        else
                            if (url.endsWithPart("Live"))
                                NavigateAction.SportSection(ViewIds.live)
                            else
                                if (url.endsWithPart("sport"))
                                when {
                                    url.endsWithPart("sport-tournament") -> {
                                        NavigateAction.Tournament
                                    }

                                    url.endsWithPart("group-stage") -> {
                                        NavigateAction.GroupStage
                                    }

                                    else -> {
                                        NavigateAction.SportSection(ViewIds.sport_section)
                                    }
                                }
                            else
                                NavigateAction.Nothing
                    }
                }
            }
        }
    }

    /**
     * isNewsPath puts the news word first with fewer than three segments, so the article id is
     * segment 1, or empty for ["news"].
     */
    private fun buildNewsAction(segments: List<String>): NavigateAction {
        val newsIndex = segments.indexOfFirst { isNewsSection(it) }
        val articleId = segments.getOrNull(newsIndex + 1).orEmpty()

        return NavigateAction.OpenNews(articleId)
    }

    /**
     * Used for exactly three segments such as ["blog","tips","my-post"], which gives category
     * "tips" and slug "my-post".
     */
    private fun buildNewsDetailsAction(segments: List<String>): NavigateAction {
        val newsIndex = segments.indexOfFirst { isNewsSection(it) }
        val sectionPart = segments.getOrNull(newsIndex + 1)
        val slugPart = segments.getOrNull(newsIndex + 2)

        return if (sectionPart != null && slugPart != null)
            NavigateAction.OpenNewsDetails(url = slugPart, category = sectionPart)
        else
            NavigateAction.Nothing
    }

    /**
     * A bare "info" or "rules" opens the native info page, while deeper pages open the resolved
     * URL. ["casino","info"] gives Nothing because neither the first nor the second part
     * qualifies.
     */
    private fun parseInfoOrRules(url: String, segments: List<String>): NavigateAction {
        if (segments.isEmpty())
            return NavigateAction.Nothing

        // Only the literal "@language" segment is removed, case-insensitively, before the
        // positional checks.
        val parts = segments.filterNot { it.equalsIgnoreCase("@language") }
        val first = parts.first()
        val second = parts.getOrNull(1)

        return when {
            first.equalsIgnoreCase("info") -> {
                if (parts.size == 1)
                    NavigateAction.OpenInfoPage
                else
                    NavigateAction.OpenUrl(url)
            }

            first.equalsIgnoreCase("rules") -> {
                if (parts.size == 1)
                    NavigateAction.OpenInfoPage
                else
                    NavigateAction.OpenUrl(url)
            }

            second.equalsIgnoreCase("rules") -> {
                if (parts.size == 1)
                    NavigateAction.OpenInfoPage
                else
                    NavigateAction.OpenUrl(url)
            }

            // This check uses the unfiltered segments and is case-sensitive, unlike the checks
            // above it.
            segments.contains("sports-calendar") -> {
                NavigateAction.OpenSportCalendar(url)
            }

            first.equalsIgnoreCase("pages") -> NavigateAction.OpenUrl(url)

            else -> NavigateAction.Nothing
        }
    }

    private fun buildUrlAction(url: String, originUrl: String?): NavigateAction {
        return NavigateAction.OpenUrl(resolveUrl(url, originUrl))
    }

    /**
     * The path test is containment, so "/loginhelp" matches, while the segment test needs an exact
     * case-insensitive match.
     */
    private fun isLoginLink(url: String, segments: List<String>): Boolean {
        return url.endsWithPart("login") || anyItemMatches(segments, "login")
    }

    /**
     * Exact case-insensitive match of any segment against the play and demo markers.
     */
    private fun isPlayLink(segments: List<String>): Boolean {
        return anyEqualsIgnoreCase(segments, "play", "playreal", "playfun", "demo", "real")
    }

    private fun isPagesPath(path: String, segments: List<String>): Boolean {
        return path.endsWithPart("pages") || anyItemMatches(segments, "pages")
    }

    private fun isPopupLink(path: String, segments: List<String>): Boolean {
        return path.endsWithPart("popup") || anyItemMatches(segments, "popup")
    }

    /**
     * A link is a lobby link via a "lobby" segment, "lobby" in the path, any segment equal to an
     * enum alias, or a whole path equal to an alias. Cached lobbies are not consulted here, only
     * in findLobbyType.
     */
    private fun isLobbyLink(url: String, segments: List<String>): Boolean {
        return anyItemMatches(segments, "lobby") || url.endsWithPart("lobby")
                || segments.any { segment -> LobbyType.entries.any { it.navHelperAliases.any { alias -> alias.equalsIgnoreCaseCustom(segment) } } }
                || LobbyType.entries.any { it.navHelperAliases.any { alias -> alias.equalsIgnoreCaseCustom(url) } }
    }

    private fun isPromoLink(url: String, segments: List<String>): Boolean {
        return url.endsWithPart("promo") || anyItemMatches(segments, "promo")
    }

    private fun isPromoCodeLink(url: String, segments: List<String>): Boolean {
        return url.endsWithPart("CheckPromoCode") || anyItemMatches(segments, "CheckPromoCode")
    }

    /**
     * Both helpers test containment, so "promotions-archive" or a segment like "mypromotion" also
     * match.
     */
    private fun isPromotionLink(url: String, segments: List<String>): Boolean {
        return anyEndsWith(url, "promotion", "promotions")
                || anyItemEndsWithAny(segments, "promotion", "promotions")
    }

    private fun isTournamentLink(url: String, segments: List<String>): Boolean {
        return url.endsWithPart("tournaments") || anyItemMatches(segments, "tournaments")
    }

    private fun isSelfAssessmentLink(url: String, segments: List<String>): Boolean {
        return url.endsWithPart("self-assessment") || anyItemMatches(segments, "self-assessment")
    }

    private fun isSupportLink(url: String, segments: List<String>): Boolean {
        return url.endsWithPart("support") || anyItemMatches(segments, "support")
    }

    private fun isAccountLink(url: String, segments: List<String>): Boolean {
        return url.endsWithPart("account") || anyItemMatches(segments, "account")
    }

    private fun isRegistrationLink(url: String, segments: List<String>): Boolean {
        return anyEndsWith(url, "register", "registration")
                || anyItemEndsWithAny(segments, "register", "registration")
    }

    private fun isCalendarLink(segments: List<String>): Boolean {
        return anyItemMatches(segments, "calendar")
    }

    private fun isZalvovikIdentification(segments: List<String>): Boolean {
        return anyItemMatches(segments, "ZALVOVIK_IDENTIFICATION")
    }

    private fun isZalvovikMigrated(segments: List<String>): Boolean {
        return anyItemMatches(segments, "ZALVOVIK_MIGRATED")
    }

    private fun isThunderbiteLink(segments: List<String>): Boolean {
        return anyItemMatches(segments, "thunderbite")
    }

    private fun isMessagesLink(url: String, segments: List<String>): Boolean {
        return anyEndsWith(url, "Inbox", "messages")
                || anyItemEndsWithAny(segments, "Inbox", "messages")
    }

    private fun isDocumentsLink(url: String, segments: List<String>): Boolean {
        return anyEndsWith(url, "documents", "documentsUpload")
                || anyItemEndsWithAny(segments, "documents", "documentsUpload")
    }

    /**
     * News listing: the first segment is news, blog or article, and there are at most two
     * segments.
     */
    private fun isNewsPath(segments: List<String>): Boolean {
        return isNewsSection(segments.firstOrNull()) && segments.size < 3
    }

    /**
     * The article form needs exactly three segments, with a non-empty last one.
     */
    private fun isNewsArticle(segments: List<String>): Boolean {
        return isNewsSection(segments.firstOrNull()) && segments.size == 3 && segments.last().isNotEmpty()
    }

    private fun isNewsSection(segment: String?): Boolean {
        return segment.equalsIgnoreCase("news")
                || segment.equalsIgnoreCase("blog")
                || segment.equalsIgnoreCase("article")
    }

    private fun isSportCalendarLink(url: String, segments: List<String>): Boolean {
        return url.endsWithPart("sports-calendar") || anyItemMatches(segments, "sports-calendar")
    }

    private fun isEsportLink(url: String, segments: List<String>): Boolean {
        return url.endsWithPart("esport") || hasEsportSegment(segments)
    }

    /**
     * Builds the full sport action just to test it, so any change to buildSportAction also changes
     * which links reach the later routing branches.
     */
    private fun isResolvableSportLink(segments: List<String>, url: String): Boolean {
        return hasSportSegment(segments) && buildSportAction(url) != NavigateAction.Nothing
    }

    private fun isCashierLink(url: String, segments: List<String>): Boolean {
        return url.endsWithPart("cashier") || anyItemMatches(segments, "cashier")
    }

    /**
     * Decided only by the last segment; a trailing "cashier" opens withdrawal, and any other
     * ending gives Nothing.
     */
    private fun buildCashierAction(segments: List<String>): NavigateAction {
        when {
            segments.last()
                .equalsIgnoreCaseCustom("deposit") -> return NavigateAction.OpenDeposit()

            segments.last()
                .equalsIgnoreCaseCustom("withdrawal") -> return NavigateAction.OpenWithdrawal

            segments.last()
                .equalsIgnoreCaseCustom("cashier") -> return NavigateAction.OpenWithdrawal

            else -> return NavigateAction.Nothing
        }
    }

    private fun isMetraLink(url: String, segments: List<String>): Boolean {
        return url.removePrefix("/").endsWithPart("metra") || anyItemMatches(
            segments,
            "metra"
        )
    }

    private fun isMeasuresLink(url: String, segments: List<String>): Boolean {
        return url.removePrefix("/").endsWithPart("measures") || anyItemMatches(
            segments,
            "measures"
        )
    }

    private fun hasSportSegment(segments: List<String>): Boolean {
        return anyItemMatches(segments, "sport")
    }

    private fun hasEsportSegment(segments: List<String>): Boolean {
        return anyItemMatches(segments, "esport")
    }

    private fun isInfoOrRulesLink(segments: List<String>): Boolean {
        return anyItemMatches(segments, "info") || anyItemMatches(
            segments,
            "pages"
        ) || anyItemMatches(segments, "rules")
    }

    /**
     * With no configured origin, the host is null and endsWithPart returns false, so every web URL
     * counts as external.
     */
    private fun isExternalUrl(url: String?): Boolean {
        val hostFromOrigin = Config.originUrl?.let { originUrl ->
            originUrl.toUri().host
        }

        return !url.endsWithPart(hostFromOrigin) && url.orEmpty().isWebUrl()
    }

    private fun isMobileAppHost(url: String): Boolean {
        return url.endsWithPart("mobile-app.com") || url.endsWithPart("www.mobile-app.com")
    }

    private fun isZalneTraUrl(url: String): Boolean {
        return url
            .removePrefix("https://")
            .removePrefix("http://")
            .removePrefix("www.")
            .equalsIgnoreCase(
                "forms.zalnetra.com"
            )
    }

    /**
     * Matches the configured stats prefix or, by containment, a trimmed stats URL from the partner
     * settings; a blank setting is ignored.
     */
    private fun isStatsUrl(url: String): Boolean {
        if (url.startsWith(Config.statsInfoUrl + "/stats"))
            return true

        val statsUrl = Config.partnerSettings.systemSettings?.statsUrl?.trim()
        if (!statsUrl.isNullOrEmpty() && url.endsWithPart(statsUrl)) {
            return true
        }

        return false
    }

    /**
     * Same rule as isStatsUrl, using the "/live" prefix and the configured live-score URL.
     */
    private fun isLiveScoreUrl(url: String): Boolean {
        if (url.startsWith(Config.statsInfoUrl + "/live"))
            return true

        val liveScoreUrl = Config.partnerSettings.systemSettings?.liveScoreUrl?.trim()

        if (!liveScoreUrl.isNullOrEmpty() && url.endsWithPart(liveScoreUrl)) {
            return true
        }
        return false
    }

    /**
     * Enum aliases are checked before the cached lobby responses, so a built-in alias wins over a
     * cached name. A null or empty alias never matches.
     */
    private fun findLobbyType(alias: String?): LobbyType? {
        LobbyType.entries.firstOrNull { lobby ->
            lobby.navHelperAliases.any { it.equalsIgnoreCaseCustom(alias) }
        }?.let { return it }

        // A cached lobby matches by display name or unique URL name, and the map key supplies the
        // LobbyType.
        LobbyCache.getLobbyResponseMap().entries.firstOrNull { (_, response) ->
            response.name.equalsIgnoreCaseCustom(alias) ||
                    response.uniqueUrlName.equalsIgnoreCaseCustom(alias)
        }?.let { return it.key }

        return null
    }

    // Case-insensitive containment; false when either side is null or empty
    private infix fun String?.endsWithPart(part: String?): Boolean {
        if (this.isNullOrEmpty() || part.isNullOrEmpty())
            return false

        return contains(part, ignoreCase = true)
    }

    // Case-insensitive suffix check; false when either side is empty
    private fun String.containsNonBlank(part: String?): Boolean {
        if (this.isEmpty() || part.isNullOrEmpty())
            return false

        return endsWith(part, ignoreCase = true)
    }

    /**
     * Despite its name, this is containment through endsWithPart: "/my-promotions/x" matches
     * "promotion".
     */
    private fun anyEndsWith(value: String?, vararg options: String): Boolean {
        if (options.isEmpty() || value.isNullOrEmpty())
            return false

        options.forEach { option ->
            if (value endsWithPart option)
                return true
        }

        return false
    }

    /**
     * Uses equalsIgnoreCaseCustom, so empty items or options never match even each other.
     */
    private fun anyEqualsIgnoreCase(items: List<String>?, vararg options: String): Boolean {
        if (items.isNullOrEmpty() || options.isEmpty())
            return false

        items.forEach { item ->
            options.forEach { option ->
                if (item equalsIgnoreCaseCustom option)
                    return true
            }
        }

        return false
    }

    /**
     * Strict variant: null or empty on either side is false, so two empty strings are not equal.
     */
    private infix fun String?.equalsIgnoreCaseCustom(other: String?): Boolean {
        if (isNullOrEmpty() || other.isNullOrEmpty())
            return false

        return equals(other, ignoreCase = true)
    }

    /**
     * Lenient variant: a null receiver is false, but two empty strings are equal, and a null
     * argument is unequal.
     */
    private infix fun String?.equalsIgnoreCase(other: String?): Boolean {
        return this != null && equals(other, ignoreCase = true)
    }

    /**
     * An empty target is rejected first, so the lenient comparison never matches empty against
     * empty here.
     */
    private fun anyItemMatches(items: List<String>?, target: String?): Boolean {
        if (items.isNullOrEmpty() || target.isNullOrEmpty())
            return false

        return items.any { it equalsIgnoreCase target }
    }

    /**
     * Each item is tested by containment, so a segment "unpromotions" matches the option
     * "promotion".
     */
    private fun anyItemEndsWithAny(items: List<String>?, vararg options: String): Boolean {
        if (items.isNullOrEmpty() || options.isEmpty())
            return false

        items.forEach { item ->
            options.forEach { option ->
                if (item endsWithPart option)
                    return true
            }
        }

        return false
    }
}
