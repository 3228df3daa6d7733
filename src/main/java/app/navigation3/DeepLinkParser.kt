/*
 * Turns a deep-link alias and optional payload into the NavigateAction to perform. It looks the
 * alias up through LinkType and, for game links, splits the payload into lobby and game id. An
 * unknown alias or unusable payload falls back to NavigateAction.Nothing without throwing.
 */
package app.navigation3

import app.util4.parseIntOrZero
import app.util4.urlDecode
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.ProfileMenuRoute

object DeepLinkParser {

    /** Splits a "lobbyAlias|gameId" payload into its lobby type and game id. */
    private fun parseLobbyArgs(payload: String?): Pair<LobbyType, String>? {
        if (payload.isNullOrEmpty()) return null
        val parts = payload.split("|")
        if (parts.isEmpty()) return null

        val lobby  = LobbyType.findByAlias(parts.firstOrNull())
        val gameId = parts.getOrNull(1).urlDecode()
        // Both parts must resolve: an unknown lobby alias or an empty game id rejects the whole
        // payload.
        return if (lobby != null && gameId.isNotEmpty()) lobby to gameId else null
    }

    /**
     * Resolves a deep link [alias] and its optional [payload] into a [NavigateAction].
     * Null / empty alias returns [NavigateAction.Nothing].
     */
    fun resolveNavigateAction(
        alias: String?,
        payload: String?,
    ): NavigateAction {
        if (alias.isNullOrEmpty()) return NavigateAction.Nothing

        // The when covers every LinkType entry plus null, so adding an entry needs a new branch
        // here.
        return when (val linkType = LinkType.findByAlias(alias)) {
            null                   -> NavigateAction.Nothing
            LinkType.Login         -> NavigateAction.Login()
            LinkType.Registration  -> NavigateAction.Registration
            LinkType.PlayerProfile -> NavigateAction.OpenProfilePage(ProfileMenuRoute.PersonalData.route)
            LinkType.Bonus         -> NavigateAction.OpenProfilePage(ProfileMenuRoute.SportBonuses.route)
            LinkType.Promo,
            LinkType.PromoLanding  -> NavigateAction.Promotion()
            LinkType.Deposit       -> NavigateAction.OpenDeposit()
            LinkType.Verification -> NavigateAction.OpenProfilePage(ProfileMenuRoute.Documents.route)
            // A payload that parseLobbyArgs rejects turns the link into Nothing and not a partial
            // game launch.
            LinkType.LaunchGame    -> parseLobbyArgs(payload)
                ?.let { (lobby, gameId) -> NavigateAction.PlayGameByLobby(lobby, gameId, true) }
                ?: NavigateAction.Nothing
            LinkType.GamePreview   -> parseLobbyArgs(payload)
                ?.let { (lobby, gameId) -> NavigateAction.GamePreviewPage(lobby, gameId) }
                ?: NavigateAction.Nothing

            // A null payload gives Nothing, and otherwise the result of parseIntOrZero becomes the
            // SportMatch argument.
            LinkType.SportsEventID -> payload?.parseIntOrZero()
                ?.let(NavigateAction::SportMatch)
                ?: NavigateAction.Nothing
            LinkType.LobbiesMainPage   -> NavigateAction.CasinoLobby(LobbyType.Casino)

            LinkType.JalveDor -> {
                // Kotlin's toString on a null payload yields the text "null", which is passed on
                // unchanged.
                NavigateAction.OpenJalveDorObroVik(payload.toString())
            }

            // linkType is forwarded so the action can tell the login link from the registration
            // link.
            LinkType.ItsMeLogin, LinkType.ItsMeRegistration -> NavigateAction.AuthenticateWithItsMe(payload.toString(), linkType)
        }
    }
}
