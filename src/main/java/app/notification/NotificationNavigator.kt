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

    private fun String.lastPathSegment(): String {
        if (isEmpty()) return ""
        return substringAfterLast("/")
    }

    private fun navigateToSportMatch(notificationData: DeepLinkNotificationData): NavigateAction {
        return try {
            if (notificationData.eventId != null) {
                NavigateAction.SportMatch(
                    matchId = parseIntOrZero(notificationData.eventId),
                )
            } else {
                NavigateAction.Nothing
            }
        } catch (e: Exception) {
            NavigateAction.Nothing
        }
    }

    fun resolveNavigateAction(
        notificationData: DeepLinkNotificationData
    ): NavigateAction {
        return when (
            NotificationType2.fromCode(
                parseIntOrZero(notificationData.deepLinkSection)
            )
        ) {
            NotificationType2.Login -> {
                NavigateAction.Login()
            }

            NotificationType2.Registration -> {
                NavigateAction.Registration
            }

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

            NotificationType2.Sport -> {
                NavigateAction.SportSection(
                    sportId = R.integer.sport,
                    eventId = notificationData.deepLinkData,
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
                    id = parseIntOrZero(notificationData.deepLinkData),
                )
            }

            NotificationType2.EventId -> {
                NavigateAction.SportMatch(
                    matchId = parseIntOrZero(notificationData.deepLinkData),
                )
            }

            NotificationType2.CasinoProvider -> {
                NavigateAction.CasinoLobby(
                    lobbyType = LobbyType.Casino,
                    groupId = parseIntOr(notificationData.deepLinkData, -1),
                    slugs = if (parseIntOr(notificationData.deepLinkData, -1) == -1) {
                        listOf(notificationData.deepLinkData ?: "")
                    } else {
                        listOf()
                    }
                )
            }

            NotificationType2.LiveCasinoProvider -> {
                NavigateAction.CasinoLobby(
                    lobbyType = LobbyType.LiveCasino,
                    groupId = parseIntOr(notificationData.deepLinkData, -1),
                    slugs = if (parseIntOr(notificationData.deepLinkData, -1) == -1) {
                        listOf(notificationData.deepLinkData ?: "")
                    } else {
                        listOf()
                    }
                )
            }

            NotificationType2.TVGames -> {
                NavigateAction.CasinoLobby(
                    lobbyType = LobbyType.TVGames,
                    groupId = parseIntOr(notificationData.deepLinkData, -1),
                    slugs = if (parseIntOr(notificationData.deepLinkData, -1) == -1) {
                        listOf(notificationData.deepLinkData ?: "")
                    } else {
                        listOf()
                    }
                )
            }

            NotificationType2.VirtualSport -> {
                NavigateAction.CasinoLobby(
                    lobbyType = LobbyType.VirtualSport,
                    groupId = parseIntOr(notificationData.deepLinkData, -1),
                    slugs = if (parseIntOr(notificationData.deepLinkData, -1) == -1) {
                        listOf(notificationData.deepLinkData ?: "")
                    } else {
                        listOf()
                    }
                )
            }

            NotificationType2.CasinoGame -> {
                NavigateAction.GamePreviewPage(
                    lobbyType = LobbyType.Casino,
                    gameSlug = notificationData.deepLinkData.orEmpty(),
                )
            }

            NotificationType2.LiveCasinoGame -> {
                NavigateAction.GamePreviewPage(
                    lobbyType = LobbyType.LiveCasino,
                    gameSlug = notificationData.deepLinkData.orEmpty(),
                )
            }

            NotificationType2.TVGamesGame -> {
                NavigateAction.GamePreviewPage(
                    lobbyType = LobbyType.TVGames,
                    gameSlug = notificationData.deepLinkData.orEmpty(),
                )
            }

            NotificationType2.VirtualSportGame -> {
                NavigateAction.GamePreviewPage(
                    lobbyType = LobbyType.VirtualSport,
                    gameSlug = notificationData.deepLinkData.orEmpty(),
                )
            }

            NotificationType2.FastGamesGame -> {
                NavigateAction.GamePreviewPage(
                    lobbyType = LobbyType.FastGames,
                    gameSlug = notificationData.deepLinkData.orEmpty(),
                )
            }

            NotificationType2.CustomPage -> {
                NavigateAction.OpenUrl(
                    url = notificationData.deepLinkData.orEmpty(),
                    title = notificationData.deepLinkData.orEmpty().lastPathSegment().capitalize()
                )
            }

            NotificationType2.SportsPrematch -> {
                NavigateAction.SportSection(
                    sportId = R.integer.sport,
                )
            }

            NotificationType2.SportsLive -> {
                NavigateAction.SportSection(
                    sportId = R.integer.live,
                )
            }

            NotificationType2.EsportMain -> {
                NavigateAction.ESportSection(
                    sportId = R.integer.e_sport,
                )
            }

            NotificationType2.MivoLia -> {
               NavigateAction.MivoLia
            }

            NotificationType2.CasinoLobbyGamesGroup -> {
                NavigateAction.LobbyGamesGroup(
                    lobbyType = LobbyType.Casino,
                    gameSlug = notificationData.deepLinkData
                )
            }

            NotificationType2.LiveCasinoLobbyGamesGroup -> {
                NavigateAction.LobbyGamesGroup(
                    lobbyType = LobbyType.LiveCasino,
                    gameSlug = notificationData.deepLinkData
                )
            }

            NotificationType2.TVGamesLobbyGamesGroup -> {
                NavigateAction.LobbyGamesGroup(
                    lobbyType = LobbyType.TVGames,
                    gameSlug = notificationData.deepLinkData
                )
            }

            NotificationType2.VirtualSportLobbyGamesGroup -> {
                NavigateAction.LobbyGamesGroup(
                    lobbyType = LobbyType.VirtualSport,
                    gameSlug = notificationData.deepLinkData
                )
            }

            NotificationType2.FastGamesLobbyGamesGroup -> {
                NavigateAction.LobbyGamesGroup(
                    lobbyType = LobbyType.FastGames,
                    gameSlug = notificationData.deepLinkData
                )
            }

            NotificationType2.Gamification -> {
                notificationData.deepLinkData?.let {
                    NavigateAction.OpenUrl(
                        url = "${Config.urls.originUrl}${AppSessionState.language}/promo/$it",
                    )
                } ?: NavigateAction.Nothing
            }
            else -> {
                navigateToSportMatch(
                    notificationData = notificationData,
                )
            }
        }
    }
}
