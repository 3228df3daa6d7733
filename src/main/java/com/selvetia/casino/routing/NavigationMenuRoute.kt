/*
 * Defines the app's navigation destinations and builds the bottom and more menus, either from
 * integer resource arrays or from configured nav bar items. Each menu array holds integers, and a
 * builder resolves each one by comparing it with resources.getInteger of each destination's
 * menuIntId, scanning entries in order and dropping integers with no match. The casino menu
 * follows the configured items instead when there are any, filling the route templates of the
 * group games, calendar and page destinations with the item's ids or url. Every lookup, whether by
 * name, path or resource id, scans entries. Each read of entries builds the class routes anew,
 * while the objects stay single shared instances, so state set on a class instance from one lookup
 * is gone at the next.
 */
package com.selvetia.casino.routing

import android.content.res.Resources
import android.os.Bundle
import app.icons.IconResolver
import app.icons5.IconIds
import app.resources.MenuResources
import app.resources.ViewIds
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.widgets.CDCalendarWidgetType
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.resources.ResourceProvider
import com.selvetia.data.store.entity.CDCasinoBottomNavItem
import app.util4.mapIntArray
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import java.net.URLEncoder
import java.util.MissingFormatArgumentException

/**
 * These hold the same strings as the SportTournament and MivoLia routes, and BookABet takes its
 * route from BOOK_A_BET, so a key compared with a route string matches only while the two stay
 * equal.
 */
const val SPORT_TOURNAMENT_ROUT_KEY = "SportTournament"
const val BET_RACE_ROUT_KEY = "MivoLia"
const val BOOK_A_BET = "book_a_bet"

/**
 * The app's navigation destinations: each carries its nav route, its title, the integer resource
 * that the menu arrays name it by, and its icons. A class gives a new instance for each use (some
 * carry arguments); an object is a destination without arguments.
 */
sealed class NavigationMenuRoute(
    route: String,
    title: String = "",
    menuIntId: Int = 0,
    icon: IconData = IconData(),
    analyticsName: String? = null,
    val onlyLogin: Boolean = false,
) : MenuRoute(route, analyticsName, title, menuIntId, icon) {

    /** The badge that the destination's menu row shows; none unless a route carries one. */
    open val badgeType: BadgeEntity? get() = null

    /** What analytics and web pages show for the destination; the title unless a route sets it. */
    open val screenName: String
        get() = title

    /** The name, logo and logo flags that a configured nav bar item gives the destination. */
    var label: String? = null
        private set
    var logoUrlIcon: String? = null
        private set
    var isLogoVisible: Boolean = true
        private set
    var isAltLogoVisible: Boolean = false
        private set

    /**
     * Sets the four fields on this very instance through also and returns it; no new route is
     * made. The setters are private, so this is the only way to change the four fields from
     * outside. On a data object such as CasinoSection the values stay for every later user of that
     * object, while a class instance taken from entries is thrown away at the next read.
     */
    fun copyWith(
        label: String?,
        logoUrlIcon: String?,
        isLogoVisible: Boolean,
        isAltLogoVisible: Boolean,
    ): NavigationMenuRoute = also {
        it.label = label
        it.logoUrlIcon = logoUrlIcon
        it.isLogoVisible = isLogoVisible
        it.isAltLogoVisible = isAltLogoVisible
    }

    /**
     * Classes give a fresh instance on every construction, so fields set through copyWith or a
     * bundle stay with that one instance; the data objects below are single shared instances.
     */
    class LandingHome : NavigationMenuRoute("LandingHome", TranslationsPrefService.mainMenu.home, ViewIds.landing_home, IconData(IconIds.ic_home_outlined, IconIds.ic_home_filled), "Home")

    class Casino : NavigationMenuRoute("Casino", TranslationsPrefService.mainMenu.casino, ViewIds.casino, IconData(IconIds.ic_casino_outlined, IconIds.ic_casino_filled), "Casino")

    /**
     * Shares its title and its analytics name "Casino" with Casino, which comes first in entries,
     * so a lookup by "Casino" returns Casino; this one is found by its route "CasinoSection".
     */
    data object CasinoSection : NavigationMenuRoute("CasinoSection", TranslationsPrefService.mainMenu.casino, ViewIds.casino_section, IconData(IconIds.ic_casino_outlined, IconIds.ic_casino_filled), "Casino")

    class LiveCasino : NavigationMenuRoute("LiveCasino", TranslationsPrefService.mainMenu.liveCasino, ViewIds.live_casino, IconData(IconIds.ic_live_casino_outlined, IconIds.ic_live_casino_filled), "Live casino")

    class TVGames : NavigationMenuRoute("TVGames", TranslationsPrefService.mainMenu.tvGames, ViewIds.tv_games, IconData(IconIds.ic_tv_games_outlined, IconIds.ic_tv_games_filled), "TV games")

    class VirtualSport : NavigationMenuRoute("VirtualSport", TranslationsPrefService.mainMenu.virtualSport, ViewIds.virtual_sports, IconData(IconIds.ic_virtual_sport_outlined, IconIds.ic_virtual_sport_filled), "Virtual sport")

    class SportsBookVirtualSport : NavigationMenuRoute("SportsBookVirtualSport", TranslationsPrefService.mainMenu.virtualSport, ViewIds.sports_virtual_sports, IconData(IconIds.ic_virtual_sport_outlined, IconIds.ic_virtual_sport_filled), "Sportsbook virtual sport")

    class FastGames : NavigationMenuRoute("FastGames", TranslationsPrefService.mainMenu.fastGames, ViewIds.fast_games, IconData(IconIds.ic_fast_games_outlined, IconIds.ic_fast_games_filled), "Fast games")

    data object FastGamesCrash : NavigationMenuRoute("FastGamesCrash", TranslationsPrefService.mainMenu.crash, ViewIds.fast_games_crash, IconData(IconIds.ic_crash_outlined, IconIds.ic_crash_filled), "Crash")

    data object Aviator : NavigationMenuRoute("Aviator", TranslationsPrefService.mainMenu.aviator, ViewIds.aviator, IconData(IconIds.ic_aviator_outlined, IconIds.ic_aviator_filled), "Aviator")

    data object ThunderBite : NavigationMenuRoute("ThunderBite", TranslationsPrefService.mainMenu.thunderbite, ViewIds.thunder_bite, IconData(IconIds.ic_gamification_outlined, IconIds.ic_gamification_filled), "Thunderbite")

    /**
     * Passes the same icon id as both IconData arguments.
     */
    data object Games24_7 : NavigationMenuRoute("Games24_7", TranslationsPrefService.mainMenu.nards, ViewIds.games24_7, IconData(IconIds.ic_game24_filled, IconIds.ic_game24_filled), "Games 24/7")

    data object Backgammon : NavigationMenuRoute("Backgammon", TranslationsPrefService.mainMenu.backgammon, ViewIds.backgammon_menu, IconData(IconIds.ic_backgammon_outlined, IconIds.ic_backgammon_filled), "Backgammon")

    /**
     * The default route is a template: getCasinoBottomNavMenu fills {lobbyTypeAlias} and
     * {gameGroupId} through copy, and screenName follows title unless one is given.
     * findByTagOrName never matches a blank name, so with the empty default title this route is
     * found only by its route template or by "Group games".
     */
    data class GroupGames(
        override val title: String = "",
        override val screenName: String = title,
        override val icon: IconData = IconData(IconIds.ic_all_games_outlined, IconIds.ic_all_games_filled),
        override val route: String = "groupGames/{lobbyTypeAlias}/{gameGroupId}",
    ) : NavigationMenuRoute(route, title, ViewIds.group_games, icon, "Group games")

    /**
     * The route template ends in a slash, which stays when getCasinoBottomNavMenu fills
     * {casinoCalendarId}: id 7 gives "casinoCalendar/7/".
     */
    data class CasinoCalendar(
        override val title: String = "",
        override val screenName: String = title,
        override val icon: IconData = IconData(IconIds.ic_input_calendar_outlined, IconIds.ic_input_calendar_filled),
        override val route: String = "casinoCalendar/{casinoCalendarId}/",
    ) : NavigationMenuRoute(route, title, ViewIds.casino_calendar, icon, "Casino calendar")

    class CasinoTournaments : NavigationMenuRoute("CasinoTournaments", TranslationsPrefService.mainMenu.tournament, ViewIds.casino_tournaments, IconData(IconIds.ic_tournament_outlined, IconIds.ic_tournament_filled), "Casino tournaments")

    /**
     * CUWidgetBasedLobby and CUStandardLobby share the menu id lobby_casino_id. findByResourceId
     * and the menu builders take the first match in entries, so for that id they give
     * CUWidgetBasedLobby.
     */
    class CUWidgetBasedLobby : NavigationMenuRoute("cuWidgetBasedLobby/{lobbyUniqueName}", TranslationsPrefService.mainMenu.casino, ViewIds.lobby_casino_id, IconData(IconIds.ic_casino_outlined, IconIds.ic_casino_filled), "Lobby")

    class CUStandardLobby : NavigationMenuRoute("cuStandardLobby/{lobbyUniqueName}", TranslationsPrefService.mainMenu.casino, ViewIds.lobby_casino_id, IconData(IconIds.ic_casino_outlined, IconIds.ic_casino_filled), "Lobby")

    class TopSlotsRoute : NavigationMenuRoute("TopSlots", TranslationsPrefService.mainMenu.casino, ViewIds.top_slots, IconData(IconIds.ic_slots_outlined, IconIds.ic_slots_filled), "Top slots")

    class TopLiveCasinoGames : NavigationMenuRoute("TopLiveCasinoGames", TranslationsPrefService.mainMenu.liveCasino, ViewIds.top_live_casino_games, IconData(IconIds.ic_live_casino_outlined, IconIds.ic_live_casino_filled), "Top live casino games")

    data object GoToCasino : NavigationMenuRoute("GoToCasino", TranslationsPrefService.mainMenu.goToCasino, ViewIds.go_to_casino, IconData(IconIds.ic_casino_outlined, IconIds.ic_casino_filled), "Go to casino")

    class SportMain : NavigationMenuRoute("SportMain", TranslationsPrefService.mainMenu.sports, ViewIds.sport_main, IconData(IconIds.ic_sport_main_outlined, IconIds.ic_sport_main_filled), "Sport main")

    class SportSection : NavigationMenuRoute("SportSection", TranslationsPrefService.mainMenu.sports, ViewIds.sport_section, IconData(IconIds.ic_sport_outlined, IconIds.ic_sport_filled), "Sports")

    class Prematch : NavigationMenuRoute("Prematch", TranslationsPrefService.sportTranslations.sportsMainSection, ViewIds.sport, IconData(IconIds.ic_sport_outlined, IconIds.ic_sport_filled), "Prematch")

    class Live : NavigationMenuRoute("Live", TranslationsPrefService.mainMenu.live, ViewIds.live, IconData(IconIds.ic_live_sport_outlined, IconIds.ic_live_sport_filled), "Live")

    data object MixedSport : NavigationMenuRoute("MixedSport", TranslationsPrefService.mainMenu.sports, ViewIds.mixed_sport, IconData(IconIds.ic_sport_outlined, IconIds.ic_sport_filled), "Mixed sport")

    class ESport : NavigationMenuRoute("ESport", TranslationsPrefService.mainMenu.esport, ViewIds.e_sport, IconData(IconIds.ic_esport_outlined, IconIds.ic_esport_filled), "Esports")

    /**
     * Shares its title and its analytics name "Esports" with ESport, which comes earlier in
     * entries, so a lookup by "Esports" returns ESport.
     */
    data object ESportSection : NavigationMenuRoute("ESportSection", TranslationsPrefService.mainMenu.esport, ViewIds.e_sport_section, IconData(IconIds.ic_esport_outlined, IconIds.ic_esport_filled), "Esports")

    class ESportLive : NavigationMenuRoute("ESportLive", TranslationsPrefService.mainMenu.live, ViewIds.e_sport_live, IconData(IconIds.ic_live_sport_outlined, IconIds.ic_live_sport_filled), "Esports live")

    class ESportFavorite : NavigationMenuRoute("ESportFavorite", TranslationsPrefService.sportTranslations.favoriteNav, ViewIds.e_sport_favorite, IconData(IconIds.ic_favorite_outlined, IconIds.ic_favorite_filled), "Esports favorites")

    /**
     * Shares its title with ESportFavorite, which comes earlier in entries, so a lookup by that
     * title returns ESportFavorite; this one matches by "Favorites".
     */
    class Favorites : NavigationMenuRoute("Favorites", TranslationsPrefService.sportTranslations.favoriteNav, ViewIds.favorites, IconData(IconIds.ic_favorite_outlined, IconIds.ic_favorite_filled), "Favorites")

    /**
     * The constructor gets an empty title, and the override reads the translation on each access,
     * so title follows the current translations. Routes that pass a translation to the constructor
     * keep the value read when the instance was built, which for a data object means its first
     * use.
     */
    class SportTournament : NavigationMenuRoute("SportTournament", "", ViewIds.sport_tournaments, IconData(IconIds.ic_tournament_outlined, IconIds.ic_tournament_filled), "Sport tournament") {
        override val title: String get() = TranslationsPrefService.account.sportTournament
    }

    class SportResults : NavigationMenuRoute("SportResults", TranslationsPrefService.sportTranslations.results, ViewIds.results, IconData(IconIds.ic_results_outlined, IconIds.ic_results_filled), "Results")

    class SportBonus : NavigationMenuRoute("SportBonus", TranslationsPrefService.sportTranslations.bonus, ViewIds.sport_bonus, IconData(IconIds.ic_bonus_outlined, IconIds.ic_bonus_filled), "Sport bonus")

    /**
     * As a data class, its equality and hash depend on url, so two Statistics routes with
     * different urls differ; entries holds one with a null url.
     */
    data class Statistics(val url: String? = null) : NavigationMenuRoute("Statistics", TranslationsPrefService.sportTranslations.eventViewStatisticsTab, ViewIds.statistics, IconData(IconIds.ic_statistics_outlined, IconIds.ic_statistics_filled), "Statistics")

    class LiveScore : NavigationMenuRoute("LiveScore", TranslationsPrefService.sportTranslations.liveScore, ViewIds.live_score, IconData(IconIds.ic_live_score_outlined, IconIds.ic_live_score_filled), "Live score")

    data object GroupStage : NavigationMenuRoute("GroupStage", "", ViewIds.group_stage, IconData(IconIds.ic_tournament_outlined, IconIds.ic_tournament_filled), "Group stage") {
        override val title: String get() = TranslationsPrefService.general.groupStage
    }

    class MivoLia : NavigationMenuRoute("MivoLia", TranslationsPrefService.sportTranslations.mivolia, ViewIds.bet_race, IconData(IconIds.ic_tournament_outlined, IconIds.ic_tournament_filled), "Bet race")

    /** The booked bets' sheet: a coupon booked under a number loads onto the slip. */
    class BookABet : NavigationMenuRoute(BOOK_A_BET, TranslationsPrefService.sportTranslations.bookedBetsPopUpName, ViewIds.book_a_bet, IconData(IconIds.ic_book_a_bet_outlined, IconIds.ic_book_a_bet_filled), "Book a bet")

    /**
     * The bundle lives on this instance only. An instance read from entries is rebuilt at the next
     * read, so a bundle set there does not reach a later lookup.
     */
    class OpenSportMatches : NavigationMenuRoute("OpenSportMatches", TranslationsPrefService.mainMenu.sports, ViewIds.sport_matches, IconData(IconIds.ic_sport_outlined, IconIds.ic_sport_filled), "Sport matches") {
        var bundle: Bundle? = null
    }

    class OpenMatchDetail : NavigationMenuRoute("OpenMatchDetail", TranslationsPrefService.mainMenu.sports, ViewIds.open_match_detail, IconData(IconIds.ic_sport_outlined, IconIds.ic_sport_filled), "Match detail") {
        /**
         * Unlike the OpenSportMatches bundle, this is one static field shared by every instance,
         * and it keeps its value until it is overwritten.
         */
        companion object {
            /** The arguments that the match detail screen reads, set before navigating. */
            @JvmStatic
            var bundle: Bundle? = null
        }
    }

    /**
     * A badgeType given here replaces the base getter's null. As a data class field it also takes
     * part in equality, so Bets() and a Bets with a badge are different routes.
     */
    data class Bets(override val badgeType: BadgeEntity? = null) : NavigationMenuRoute("Bets", TranslationsPrefService.sportTranslations.draveNorMyBets, ViewIds.my_bets, IconData(IconIds.ic_sport_bet_history_outlined, IconIds.ic_sport_bet_history_filled), "My bets", onlyLogin = true)

    class Profile : NavigationMenuRoute("Profile", TranslationsPrefService.account.account, ViewIds.profile, IconData(IconIds.ic_user_profile_outlined, IconIds.ic_user_profile_filled), "Profile", onlyLogin = true)

    class DrawerMenu : NavigationMenuRoute("DrawerMenu", TranslationsPrefService.mobileNavBar.menu, ViewIds.more, IconData(IconIds.ic_menu_outlined, IconIds.ic_menu_filled), "Menu")

    /**
     * Carries the routes it lists, and entries in the list may be null; two MoreMenu values are
     * equal when their lists are equal.
     */
    data class MoreMenu(val list: List<NavigationMenuRoute?> = emptyList()) : NavigationMenuRoute("MoreMenu", TranslationsPrefService.mobileNavBar.menu, ViewIds.more_menu, IconData(IconIds.ic_menu_outlined, IconIds.ic_menu_filled), "More")

    class Deposit : NavigationMenuRoute("Deposit", TranslationsPrefService.cashier.deposit, ViewIds.deposit, IconData(IconIds.ic_deposit_outlined, IconIds.ic_deposit_filled), "Deposit", onlyLogin = true)

    /**
     * Shares its title with Deposit, which comes first in entries, so a lookup by that title
     * returns Deposit.
     */
    data object DepositHistory : NavigationMenuRoute("DepositHistory", TranslationsPrefService.cashier.deposit, ViewIds.deposit_history, IconData(IconIds.ic_transactions_outlined, IconIds.ic_transactions_filled), "Deposit history", onlyLogin = true)

    class Promo : NavigationMenuRoute("Promo", TranslationsPrefService.mobileNavBar.promotions, ViewIds.promo, IconData(IconIds.ic_promotion_outlined, IconIds.ic_promotion_filled), "Promo")

    /**
     * Shares its title with Promo, so a lookup by that title returns Promo.
     */
    class Promotions : NavigationMenuRoute("Promotions", TranslationsPrefService.mobileNavBar.promotions, ViewIds.promotions, IconData(IconIds.ic_promotions_outlined, IconIds.ic_promotions_filled), "Promotions")

    class Bonuses : NavigationMenuRoute("Bonuses", "", ViewIds.bonuses, IconData(IconIds.ic_bonus_outlined, IconIds.ic_bonus_filled), "Bonuses", onlyLogin = true) {
        override val title: String get() = TranslationsPrefService.offers.bonusesSection
    }

    data object Campaign : NavigationMenuRoute("Campaign", TranslationsPrefService.mainMenu.campaign, ViewIds.campaign, IconData(IconIds.ic_campaign_outlined, IconIds.ic_campaign_filled), "Campaign")

    data object Gamification : NavigationMenuRoute("Gamification", TranslationsPrefService.mainMenu.gamification, ViewIds.gamification, IconData(IconIds.ic_gamification_outlined, IconIds.ic_gamification_filled), "Gamification")

    data object MyMission : NavigationMenuRoute("MyMission", "", ViewIds.my_mission, IconData(IconIds.ic_gamification_outlined, IconIds.ic_gamification_filled), "My mission", onlyLogin = true) {
        override val title: String get() = TranslationsPrefService.account.myMissions
    }

    /**
     * Vip and FAQ pass a fixed title rather than a translation, so their titles, and lookups by
     * title, do not change with the language.
     */
    data object Vip : NavigationMenuRoute("Vip", "VIP", ViewIds.vip, IconData(IconIds.ic_vip_outlined, IconIds.ic_vip_filled), "VIP")

    data object Pass : NavigationMenuRoute("Pass", TranslationsPrefService.mainMenu.bPass, ViewIds.pass, IconData(IconIds.ic_crown_outlined, IconIds.ic_crown_filled), "Pass")

    class ReferAFriend : NavigationMenuRoute("ReferAFriend", TranslationsPrefService.mainMenu.referAFriend, ViewIds.refer_a_friend, IconData(IconIds.ic_refer_friend_outlined, IconIds.ic_refer_friend_filled), "Refer a friend")

    class News : NavigationMenuRoute("News", "", ViewIds.articles, IconData(IconIds.ic_info_outlined, IconIds.ic_info_filled), "News") {
        override val title: String get() = TranslationsPrefService.general.latestNews
    }

    /**
     * The route template carries the {id} argument, and the title is the same one News uses.
     */
    class NewsDetails : NavigationMenuRoute("NewsDetails/{id}", "", ViewIds.article_details, IconData(IconIds.ic_info_outlined, IconIds.ic_info_filled), "News details") {
        override val title: String get() = TranslationsPrefService.general.latestNews
    }

    data object Information : NavigationMenuRoute("Information", TranslationsPrefService.mainMenu.information, ViewIds.information, IconData(IconIds.ic_info_outlined, IconIds.ic_info_filled), "Information")

    /**
     * Shares the menu id custom_web_info with Info. It comes first in entries, so a lookup by that
     * resource id returns InformationDetail.
     */
    data object InformationDetail : NavigationMenuRoute("InformationDetail", TranslationsPrefService.mainMenu.information, ViewIds.custom_web_info, IconData(IconIds.ic_info_outlined, IconIds.ic_info_filled), "Information detail")

    /** A menu page shown in the in-app web view; its url and title travel as arguments. */
    data object WebViewMenuData : NavigationMenuRoute("WebViewMenuData", TranslationsPrefService.mainMenu.information)

    data object FAQ : NavigationMenuRoute("FAQ", "FAQ", ViewIds.faq_id, IconData(IconIds.ic_question_outlined, IconIds.ic_question_filled), "FAQ")

    data object Complaint : NavigationMenuRoute("Complaint", "", ViewIds.complaints, IconData(IconIds.ic_compliants_outlined, IconIds.ic_compliants_filled), "Complaints") {
        override val title: String get() = TranslationsPrefService.forms.complaintFormTitle
    }

    data object SelfAssessment : NavigationMenuRoute("SelfAssessment", "", ViewIds.self_assessment, IconData(IconIds.ic_self_assessment_outlined, IconIds.ic_self_assessment_filled), "Self assessment") {
        override val title: String get() = TranslationsPrefService.forms.selfAssessmentTitle
    }

    /**
     * VerificationSr, ObroVik and ZalneTra keep an empty title with no override, so
     * findByTagOrName reaches them only by route or by analytics name.
     */
    data object VerificationSr : NavigationMenuRoute("VerificationSr", "", ViewIds.verification_sr, IconData(IconIds.ic_verification_mobile_outlined, IconIds.ic_verification_mobile_filled), "Verification")

    data object Theme : NavigationMenuRoute("Theme", TranslationsPrefService.mainMenu.theme, ViewIds.settings, IconData(IconIds.ic_settings_outlined, IconIds.ic_settings_filled), "Theme")

    data object ObroVik : NavigationMenuRoute("ObroVik", "", ViewIds.responsible_gaming, IconData(IconIds.ic_responsible_gaming_outlined, IconIds.ic_responsible_gaming_filled), "Responsible gaming")

    data object ZalneTra : NavigationMenuRoute("ZalneTra", "", ViewIds.extend_limits, IconData(IconIds.ic_regulation_outlined, IconIds.ic_regulation_filled), "Limits")

    /**
     * Info, Rules and Pages share the route template "webStateRoute/{url}", so a lookup by that
     * string returns Info, the first of them in entries. Their screenName defaults to an empty
     * string, not to the title.
     */
    data class Info(
        override val title: String = "",
        override val screenName: String = "",
        override val icon: IconData = IconData(IconIds.ic_info_outlined, IconIds.ic_info_filled),
        override val route: String = "webStateRoute/{url}",
    ) : NavigationMenuRoute(route, title, ViewIds.custom_web_info, icon, "Info")

    data class Rules(
        override val title: String = "",
        override val screenName: String = "",
        override val icon: IconData = IconData(IconIds.ic_regulation_outlined, IconIds.ic_regulation_filled),
        override val route: String = "webStateRoute/{url}",
    ) : NavigationMenuRoute(route, title, ViewIds.custom_web_rule, icon, "Rules")

    /**
     * getCasinoBottomNavMenu copies this route with a configured url, URL-encoded, in the {url}
     * slot.
     */
    data class Pages(
        override val title: String = "",
        override val screenName: String = "",
        override val icon: IconData = IconData(IconIds.ic_default_outlined, IconIds.ic_default_filled),
        override val route: String = "webStateRoute/{url}",
    ) : NavigationMenuRoute(route, title, ViewIds.custom_web_page, icon, "Pages")

    /**
     * Each read of entries constructs every class route again. Each lookup below reads entries
     * once per call, and findByResourceId also calls getInteger once per entry until it finds a
     * match.
     */
    companion object {
        /** Every destination with its default arguments, in menu order; built anew on each read. */
        val entries: List<NavigationMenuRoute>
            get() = listOf(
                LandingHome(),
                Casino(),
                CasinoSection,
                LiveCasino(),
                TVGames(),
                VirtualSport(),
                SportsBookVirtualSport(),
                FastGames(),
                FastGamesCrash,
                Aviator,
                ThunderBite,
                Games24_7,
                Backgammon,
                GroupGames(),
                CasinoCalendar(),
                CasinoTournaments(),
                CUWidgetBasedLobby(),
                CUStandardLobby(),
                TopSlotsRoute(),
                TopLiveCasinoGames(),
                GoToCasino,
                SportMain(),
                SportSection(),
                Prematch(),
                Live(),
                MixedSport,
                ESport(),
                ESportSection,
                ESportLive(),
                ESportFavorite(),
                Favorites(),
                SportTournament(),
                SportResults(),
                SportBonus(),
                Statistics(),
                LiveScore(),
                GroupStage,
                MivoLia(),
                BookABet(),
                OpenSportMatches(),
                OpenMatchDetail(),
                Bets(),
                Profile(),
                DrawerMenu(),
                MoreMenu(),
                Deposit(),
                DepositHistory,
                Promo(),
                Promotions(),
                Bonuses(),
                Campaign,
                Gamification,
                MyMission,
                Vip,
                Pass,
                ReferAFriend(),
                News(),
                NewsDetails(),
                Information,
                InformationDetail,
                FAQ,
                Complaint,
                SelfAssessment,
                VerificationSr,
                Theme,
                ObroVik,
                ZalneTra,
                Info(),
                Rules(),
                Pages(),
            )

        /** The destination whose route, analytics name or title is [name], ignoring case. */
        fun findByTagOrName(name: String?): NavigationMenuRoute? {
            // A null, empty or whitespace-only name returns null before the scan, which is why a
            // route with an empty title can never match by title.
            if (name.isNullOrBlank()) return null
            // Returns the first entry, in list order, where any of the three checks matches, so
            // order settles ties: "casino" matches Casino by its route before CasinoSection or any
            // other route with the same title. Titles are compared against the current
            // translations.
            return entries.firstOrNull { route ->
                route.route.equals(name, ignoreCase = true) ||
                    route.analyticsName.equals(name, ignoreCase = true) ||
                    route.title.equals(name, ignoreCase = true)
            }
        }

        /** The destination of a CU link such as "/casino?x=1": its whole path, else its last segment. */
        fun normalizeCURoutes(url: String?): NavigationMenuRoute? {
            // substringBefore('?') keeps the whole string when there is no '?', and trim('/')
            // strips every leading and trailing slash; a null url returns null, and so does an
            // empty path.
            val path = url?.substringBefore('?')?.trim('/') ?: return null
            // "/en/sport/live/" becomes "en/sport/live"; if that matches no route, name or title,
            // the last segment "live" is tried next and matches Live by its route, unless an
            // earlier entry's name or title also equals it.
            return findByTagOrName(path) ?: findByTagOrName(path.substringAfterLast('/'))
        }

        /** The destination that a menu array's integer [value] names. */
        fun findByResourceId(resources: ResourceProvider, value: Int): NavigationMenuRoute? =
            entries.find { resources.getInteger(id = it.menuIntId) == value }
    }
}

/**
 * With no configured items, maps the casino_bottom_nav_menu array to routes by menu id and drops
 * unknown ids. Otherwise it follows the configured items in their order, turning each into a route
 * or dropping it. Group games, calendar and page items become copies with their ids or url filled
 * into the route, and any other route found is returned as the entry instance.
 */
fun getCasinoBottomNavMenu(
    resources: ResourceProvider,
    languageCode: String,
    cdBottomNavItems: List<CDCasinoBottomNavItem>?
): List<NavigationMenuRoute> {
    // A null list and an empty list both take the resource array path.
    return if (cdBottomNavItems.isNullOrEmpty()) {
        resources.getIntArray(array = MenuResources.casino_bottom_nav_menu)
            .mapIntArray { menuItemInt ->
                NavigationMenuRoute.entries.find { menuItemInt == resources.getInteger(id = it.menuIntId) }
            }.filterNotNull()
    } else {
        // mapNotNull drops an item whose menuId matches no entry, along with every item for which
        // a branch below gives null.
        cdBottomNavItems.mapNotNull { cdBottomNavItem ->
            NavigationMenuRoute.entries.find { resources.getInteger(id = it.menuIntId) == cdBottomNavItem.menuId }
                .run {
                    // this is the route found, or null. Only the three data classes are rebuilt,
                    // and copy keeps the menu id and analytics name fixed by their superclass
                    // call.
                    when (this) {
                        is NavigationMenuRoute.GroupGames -> {
                            // The item is dropped when the lobby type alias is unknown or
                            // CategoryCache holds no category with that id. A category that is
                            // found supplies the title and the screen name, and the icon too when
                            // the item has no icon name.
                            val lobbyType = LobbyType.findByAlias(cdBottomNavItem.lobbyTypeAlias)
                            lobbyType?.let {
                                // CategoryCache is read as it stands when the menu is built; alias
                                // "slots" with gameGroupId 12 would give the route
                                // "groupGames/slots/12".
                                CategoryCache.findCategoryByLobbyAndId(
                                    lobbyType = it,
                                    id = cdBottomNavItem.gameGroupId
                                )?.let { category ->
                                    copy(
                                        title = category.name.orEmpty(),
                                        screenName = category.name.orEmpty(),
                                        icon = cdBottomNavItem.iconName?.run { IconResolver.resolve(this) }
                                            ?: category.run { iconData },
                                        route = "groupGames/${cdBottomNavItem.lobbyTypeAlias}/${cdBottomNavItem.gameGroupId}",
                                    )
                                }
                            }
                        }

                        is NavigationMenuRoute.CasinoCalendar -> {
                            // A missing calendar id drops the item. Otherwise the title comes from
                            // the calendar type that safeValueOf gives for the configured type,
                            // and the icon is resolved from the item's icon name.
                            cdBottomNavItem.casinoCalendarId?.let { calendarId ->
                                val calendarType = CDCalendarWidgetType.safeValueOf(cdBottomNavItem.casinoCalendarType)
                                copy(
                                    title = calendarType.title,
                                    screenName = calendarType.title,
                                    icon = IconResolver.resolve(cdBottomNavItem.iconName),
                                    route = "casinoCalendar/$calendarId/",
                                )
                            }
                        }

                        is NavigationMenuRoute.Pages -> {
                            // A missing custom url leaves webFullUrl null, which drops the item. A
                            // value that starts with "http" (https included) keeps its own host,
                            // and any other value is joined to the origin url.
                            val webFullUrl = cdBottomNavItem.customUrl
                                ?.let { customUrl ->
                                    val baseUrl = Config.originUrl.orEmpty()
                                    if (customUrl.startsWith("http")) {
                                        try {
                                            customUrl.format(languageCode)
                                        } catch (e: MissingFormatArgumentException) {
                                            baseUrl + "/" + languageCode + customUrl.replace(
                                                "%s",
                                                ""
                                            )
                                        }
                                    } else {
                                        // collapse repeated slashes, keeping the one after the scheme
                                        (baseUrl + "/" + languageCode + "/" + customUrl)
                                            .replace(Regex("(?<!:)//+"), "/")
                                    }
                                }
                            webFullUrl?.let { url ->
                                val encodedUrl = URLEncoder.encode(url, "UTF-8")
                                copy(
                                    title = cdBottomNavItem.title ?: TranslationsPrefService.mainMenu.summerBooster,
                                    screenName = url,
                                    icon = IconResolver.resolve(cdBottomNavItem.iconName),
                                    route = "webStateRoute/$encodedUrl"
                                )
                            }
                        }

                        else -> this
                    }
                }
        }
    }
}

/**
 * Maps the e_sport_nav_menu array to routes by menu id in array order. Each id scans entries anew,
 * and ids that match no entry are dropped.
 */
fun getESportBottomNavMenu(resources: ResourceProvider): List<NavigationMenuRoute> {
    return resources.getIntArray(
        array = MenuResources.e_sport_nav_menu
    ).mapIntArray { menuItemInt ->
        NavigationMenuRoute.entries.find { menuItemInt == resources.getInteger(id = it.menuIntId) }
    }.filterNotNull()
}

/**
 * Same mapping as the e-sport menu, over the landing_nav_menu array.
 */
fun getLandingBottomNavMenu(resources: ResourceProvider): List<NavigationMenuRoute> {
    return resources.getIntArray(
        array = MenuResources.landing_nav_menu
    ).mapIntArray { menuItemInt ->
        NavigationMenuRoute.entries.find { menuItemInt == resources.getInteger(id = it.menuIntId) }
    }.filterNotNull()
}

/**
 * Maps the main_nav_menu array to MainNavRoute values by menu id. It drops the casino id when the
 * build has no casino page, the landing id when it has no landing page, and any id that no
 * MainNavRoute matches. This overload reads Android Resources directly.
 */
fun getMoreBottomNavMenu(resources: Resources): List<MainNavRoute> =
    resources.getIntArray(MenuResources.main_nav_menu)
        .mapIntArray { menuItemInt ->
            if (!BuildConfigApp.HAS_CASINO_PAGE && (menuItemInt == resources.getInteger(ViewIds.casino))) {
                null
            } else if (!BuildConfigApp.HAS_LANDING_PAGE && (menuItemInt == resources.getInteger(ViewIds.landing_home))) {
                null
            } else {
                MainNavRoute.values.find { menuItemInt == resources.getInteger(it.menuIntId) }
            }
        }.filterNotNull()

/**
 * Does the same as the Resources overload above, through ResourceProvider; both apply the same two
 * build checks to the same array, so a change to one belongs in the other.
 */
fun getMoreBottomNavMenu(resources: ResourceProvider): List<MainNavRoute> =
    resources.getIntArray(array = MenuResources.main_nav_menu)
        .mapIntArray { menuItemInt ->
            if (!BuildConfigApp.HAS_CASINO_PAGE && (menuItemInt == resources.getInteger(ViewIds.casino))) {
                null
            } else if (!BuildConfigApp.HAS_LANDING_PAGE && (menuItemInt == resources.getInteger(ViewIds.landing_home))) {
                null
            } else {
                MainNavRoute.values.find { menuItemInt == resources.getInteger(id = it.menuIntId) }
            }
        }.filterNotNull()

/**
 * Same mapping as the e-sport menu, over the sport_nav_menu array.
 */
fun getSportBottomNavMenu(resources: ResourceProvider): List<NavigationMenuRoute> {
    return resources.getIntArray(
        array = MenuResources.sport_nav_menu
    ).mapIntArray { menuItemInt ->
        NavigationMenuRoute.entries.find { menuItemInt == resources.getInteger(id = it.menuIntId) }
    }.filterNotNull()
}

/**
 * True when main_nav_menu contains the integer that the e_sport view id resolves to, at any
 * position.
 */
fun hasESportSwitchMenu(resources: Resources): Boolean {
    return resources.getIntArray(
        MenuResources.main_nav_menu
    ).contains(resources.getInteger(ViewIds.e_sport))
}

/**
 * casinoDefault and landingDefault are each built once, at first read, and then shared, unlike the
 * fresh instances entries gives; copyWith on either one changes what every later reader sees.
 */
val casinoDefault: NavigationMenuRoute by lazy { NavigationMenuRoute.Casino() }

val landingDefault: NavigationMenuRoute by lazy { NavigationMenuRoute.LandingHome() }
