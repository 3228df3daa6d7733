/*
 * Turns a parsed notification payload into a NavigateAction for the app to perform.
 * resolveNavigateAction reads deepLinkSection as a numeric NotificationType2 code and picks a
 * branch. Depending on the branch, deepLinkData is read as an id, a provider name, a game URL, a
 * page URL or a group name. Codes with no matching entry fall through to navigateToSportMatch,
 * which reads eventId instead. The Gamification branch also reads the shared Config.urls.originUrl
 * and AppSessionState.language.
 */
package app.notification

import app.util4.capitalize
import app.util4.parseIntOr
import app.util4.parseIntOrZero
import com.selvetia.app.managers.AppSessionState
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.configs.Config
import com.selvetia.melbetgh.R

class NotificationNavigator {

    /**
     * Returns the text after the last slash, or the whole string when there is no slash. For
     * example, a/b/summer-offer gives summer-offer, and a trailing slash gives an empty result.
     */
    private fun String.lastPathSegment(): String {
        if (isEmpty()) return ""
        return substringAfterLast("/")
    }

    /**
     * Fallback for codes the main when does not handle. It reads eventId rather than deepLinkData,
     * so a payload without a usable deepLinkSection can still open a match.
     */
    private fun navigateToSportMatch(notificationData: DeepLinkNotificationData): NavigateAction {
        return try {
            if (notificationData.eventId != null) {
                NavigateAction.SportMatch(
                    matchId = notificationData.eventId.parseIntOrZero(),
                )
            } else {
                NavigateAction.Nothing
            }
        } catch (e: Exception) {
            // Any exception raised while parsing eventId or building the action is caught here and
            // also yields Nothing, so this path returns an action instead of throwing.
            NavigateAction.Nothing
        }
    }

    fun resolveNavigateAction(
        notificationData: DeepLinkNotificationData
    ): NavigateAction {
        // deepLinkSection is parsed with parseIntOrZero. No NotificationType2 entry has code 0 or
        // any value outside 1 to 34, so fromCode returns null for those, and the final else branch
        // handles them.
        return when (
            NotificationType2.fromCode(
                notificationData.deepLinkSection.parseIntOrZero()
            )
        ) {
            NotificationType2.Login -> {
                NavigateAction.Login()
            }

            NotificationType2.Registration -> {
                NavigateAction.Registration
            }

            // Profile-related codes map to OpenProfilePage with a ProfileMenuRoute route string;
            // the same pattern repeats for inbox, documents, bonuses and promo codes below.
            NotificationType2.MyProfile -> {
                NavigateAction.OpenProfilePage(ProfileMenuRoute.ProfileHome.route)
            }

            NotificationType2.Deposit -> {
                NavigateAction.OpenDeposit()
            }

            NotificationType2.Withdrawal -> {
                NavigateAction.OpenWithdrawal
            }

            NotificationType2.Casino -> {
                NavigateAction.CasinoLobby(
                    lobbyType = LobbyType.Casino
                )
            }

            // deepLinkData goes through as the raw sportId string without parsing, unlike the
            // Tournament and EventId branches.
            NotificationType2.Sport -> {
                NavigateAction.SportSection(
                    menuIntResId = R.id.sport,
                    sportId = notificationData.deepLinkData,
                )
            }

            NotificationType2.InboxMessages -> {
                NavigateAction.OpenProfilePage(ProfileMenuRoute.Messages.route)
            }

            NotificationType2.Verification -> {
                NavigateAction.OpenProfilePage(ProfileMenuRoute.Documents.route)
            }

            NotificationType2.OffersSport -> {
                NavigateAction.OpenProfilePage(ProfileMenuRoute.SportBonuses.route)
            }

            NotificationType2.OffersCasino -> {
                NavigateAction.OpenProfilePage(ProfileMenuRoute.CasinoBonuses.route)
            }

            NotificationType2.PromoCodes -> {
                NavigateAction.OpenProfilePage(ProfileMenuRoute.PromoCodes.route)
            }

            NotificationType2.Tournament -> {
                NavigateAction.OpenTournament(
                    tournamentId = notificationData.deepLinkData.parseIntOrZero(),
                )
            }

            // Unlike the else fallback, this branch takes the match id from deepLinkData, not from
            // the eventId field.
            NotificationType2.EventId -> {
                NavigateAction.SportMatch(
                    matchId = notificationData.deepLinkData.parseIntOrZero(),
                )
            }

            // deepLinkData may be a numeric provider id or a provider name. If parseIntOr(-1)
            // gives 42, providerID is 42 and providerNames is empty. If it gives -1, providerID is
            // -1 and providerNames holds the raw text. A literal -1 is therefore treated as a
            // name, and a null deepLinkData gives a list with one empty string.
            NotificationType2.CasinoProvider -> {
                NavigateAction.CasinoLobby(
                    lobbyType = LobbyType.Casino,
                    providerID = notificationData.deepLinkData.parseIntOr(-1),
                    providerNames = if (notificationData.deepLinkData.parseIntOr(-1) == -1) {
                        listOf(notificationData.deepLinkData ?: "")
                    } else {
                        listOf()
                    }
                )
            }

            // Same id-or-name split as CasinoProvider, but for the live casino lobby; TVGames and
            // VirtualSport below repeat it for their own lobbies.
            NotificationType2.LiveCasinoProvider -> {
                NavigateAction.CasinoLobby(
                    lobbyType = LobbyType.LiveCasino,
                    providerID = notificationData.deepLinkData.parseIntOr(-1),
                    providerNames = if (notificationData.deepLinkData.parseIntOr(-1) == -1) {
                        listOf(notificationData.deepLinkData ?: "")
                    } else {
                        listOf()
                    }
                )
            }

            NotificationType2.TVGames -> {
                NavigateAction.CasinoLobby(
                    lobbyType = LobbyType.TVGames,
                    providerID = notificationData.deepLinkData.parseIntOr(-1),
                    providerNames = if (notificationData.deepLinkData.parseIntOr(-1) == -1) {
                        listOf(notificationData.deepLinkData ?: "")
                    } else {
                        listOf()
                    }
                )
            }

            NotificationType2.VirtualSport -> {
                NavigateAction.CasinoLobby(
                    lobbyType = LobbyType.VirtualSport,
                    providerID = notificationData.deepLinkData.parseIntOr(-1),
                    providerNames = if (notificationData.deepLinkData.parseIntOr(-1) == -1) {
                        listOf(notificationData.deepLinkData ?: "")
                    } else {
                        listOf()
                    }
                )
            }

            // orEmpty turns a missing deepLinkData into an empty gameUrl; the five game branches
            // differ only in the lobby they pass.
            NotificationType2.CasinoGame -> {
                NavigateAction.GamePreviewPage(
                    lobby = LobbyType.Casino,
                    gameUrl = notificationData.deepLinkData.orEmpty(),
                )
            }

            NotificationType2.LiveCasinoGame -> {
                NavigateAction.GamePreviewPage(
                    lobby = LobbyType.LiveCasino,
                    gameUrl = notificationData.deepLinkData.orEmpty(),
                )
            }

            NotificationType2.TVGamesGame -> {
                NavigateAction.GamePreviewPage(
                    lobby = LobbyType.TVGames,
                    gameUrl = notificationData.deepLinkData.orEmpty(),
                )
            }

            NotificationType2.VirtualSportGame -> {
                NavigateAction.GamePreviewPage(
                    lobby = LobbyType.VirtualSport,
                    gameUrl = notificationData.deepLinkData.orEmpty(),
                )
            }

            NotificationType2.FastGamesGame -> {
                NavigateAction.GamePreviewPage(
                    lobby = LobbyType.FastGames,
                    gameUrl = notificationData.deepLinkData.orEmpty(),
                )
            }

            // The same deepLinkData string serves as the URL and, through lastPathSegment and
            // capitalize, as the page title. A null value gives an empty URL and passes an empty
            // string to the title helpers.
            NotificationType2.CustomPage -> {
                NavigateAction.OpenUrl(
                    url = notificationData.deepLinkData.orEmpty(),
                    title = notificationData.deepLinkData.orEmpty().lastPathSegment().capitalize()
                )
            }

            // Opens the sport menu with no sportId; SportsLive and EsportMain below differ only in
            // the menu resource id and, for EsportMain, the action type.
            NotificationType2.SportsPrematch -> {
                NavigateAction.SportSection(
                    menuIntResId = R.id.sport,
                )
            }

            NotificationType2.SportsLive -> {
                NavigateAction.SportSection(
                    menuIntResId = R.id.live,
                )
            }

            NotificationType2.EsportMain -> {
                NavigateAction.ESportSection(
                    menuIntResId = R.id.e_sport,
                )
            }

            NotificationType2.MivoLia -> {
               NavigateAction.MivoLia
            }

            // groupName passes deepLinkData through unchanged, so it may be null; the five group
            // branches differ only in lobby.
            NotificationType2.CasinoLobbyGamesGroup -> {
                NavigateAction.LobbyGamesGroup(
                    lobby = LobbyType.Casino,
                    groupName = notificationData.deepLinkData
                )
            }

            NotificationType2.LiveCasinoLobbyGamesGroup -> {
                NavigateAction.LobbyGamesGroup(
                    lobby = LobbyType.LiveCasino,
                    groupName = notificationData.deepLinkData
                )
            }

            NotificationType2.TVGamesLobbyGamesGroup -> {
                NavigateAction.LobbyGamesGroup(
                    lobby = LobbyType.TVGames,
                    groupName = notificationData.deepLinkData
                )
            }

            NotificationType2.VirtualSportLobbyGamesGroup -> {
                NavigateAction.LobbyGamesGroup(
                    lobby = LobbyType.VirtualSport,
                    groupName = notificationData.deepLinkData
                )
            }

            NotificationType2.FastGamesLobbyGamesGroup -> {
                NavigateAction.LobbyGamesGroup(
                    lobby = LobbyType.FastGames,
                    groupName = notificationData.deepLinkData
                )
            }

            // A null deepLinkData yields Nothing. Otherwise the URL is built by plain
            // concatenation of originUrl, the session language, /promo/ and the value, with no
            // separator added after originUrl. For example, origin O/, language en and value 5
            // give O/en/promo/5.
            NotificationType2.Gamification -> {
                notificationData.deepLinkData?.let {
                    NavigateAction.OpenUrl(
                        url = "${Config.urls.originUrl}${AppSessionState.language}/promo/$it",
                    )
                } ?: NavigateAction.Nothing
            }
            else -> {
                // Reached for codes with no matching entry, including a null from fromCode.
                // deepLinkData is ignored here, and the match id comes from eventId.
                navigateToSportMatch(
                    notificationData = notificationData,
                )
            }
        }
    }
}
