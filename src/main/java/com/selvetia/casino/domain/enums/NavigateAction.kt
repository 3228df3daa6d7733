/*
 * Models the navigation targets the app can request as one sealed, Parcelable type, so a
 * destination and its arguments can travel in a Bundle or Intent and be handled with an exhaustive
 * when. Each variant is either a data object, which takes no arguments and whose toString is its
 * own name, or a data class whose properties carry the arguments. Variants that also implement
 * Authenticate can be told apart from the rest with a single is-check, without listing them.
 */
package com.selvetia.casino.domain.enums

import android.os.Parcelable
import com.selvetia.casino.domain.entity.bonus.SportBonusGameItemEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.game.LaunchGameEntity
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.v2.BonusCategoryV2
import kotlinx.parcelize.Parcelize
import app.navigation3.LinkType

/**
 * Parcelize generates the Parcelable code for each subclass, so every property type below must be
 * one it can write, such as a primitive, String, List, enum or Parcelable type; otherwise the
 * build fails.
 */
@Parcelize
sealed class NavigateAction : Parcelable {
    data object OpenWithdrawal : NavigateAction(), Authenticate

    /**
     * depositAmount is nullable and defaults to null, so handlers must cope with a deposit request
     * that names no amount.
     */
    data class OpenDeposit(val depositAmount: Double? = null) : NavigateAction(), Authenticate

    /**
     * promotionTypeId defaults to -1L while promotionId and link default to null, so an unset type
     * is detected by comparing with -1L and the other two by a null check.
     */
    data class Promotion(
        val promotionTypeId: Long = -1L,
        val promotionId: Long? = null,
        val link: String? = null,
    ) : NavigateAction()

    /**
     * isReal defaults to false here, whereas PlayGameByUrl and PlayGameByLobby make callers pass
     * it explicitly.
     */
    data class PlayGame(
        val providerId: Int,
        val gameId: Long,
        val gameUrl: String,
        val isReal: Boolean = false,
    ) : NavigateAction(), Authenticate

    data class PlayGameByUrl(
        val gameUrl: String,
        val isReal: Boolean,
    ) : NavigateAction(), Authenticate

    data class PlayGameByLobby(
        val lobby: LobbyType,
        val gameUrl: String,
        val isReal: Boolean,
    ) : NavigateAction(), Authenticate

    /**
     * loginRequired defaults to false, and this variant does not implement Authenticate, so the
     * login need is carried as data rather than by the marker.
     */
    data class OpenUrl(
        val url: String,
        val title: String? = null,
        val loginRequired: Boolean = false
    ) : NavigateAction()

    data class OpenThunderBite(
        val url: String,
        val title: String? = null,
    ) : NavigateAction()

    data class OpenUrlExternal(val url: String) : NavigateAction()

    data class SportSection(
        val menuIntResId: Int,
        val sportId: String? = null,
    ) : NavigateAction()

    data class ESportSection(val menuIntResId: Int) : NavigateAction()

    data class OpenProfilePage(
        val route: String,
        val nestedRoute: String? = null
    ) : NavigateAction(), Authenticate

    data class OpenMorePage(val route: String) : NavigateAction()

    data class OpenNewsDetails(
        val url: String,
        val category: String
    ) : NavigateAction()

    data class OpenNews(val category: String? = null) : NavigateAction()

    data object OpenSupportBottomSheet : NavigateAction()

    data object OpenHomePage : NavigateAction()

    data object MivoLia : NavigateAction(), Authenticate

    data object OpenSelfAssessment : NavigateAction()

    data object OpenReferAFriend : NavigateAction()

    data object OpenGames247 : NavigateAction()

    data object OpenInfoPage : NavigateAction()

    data object Registration : NavigateAction()

    data class Login(val keepPreviousActivity: Boolean = false) : NavigateAction()

    data object ForgotPassword : NavigateAction()

    data object ForgotUsername : NavigateAction()

    data object OpenZalvovikIdentification : NavigateAction()

    data object OpenZalvovikMigrated : NavigateAction()

    data class GamePreviewPage(val lobby: LobbyType, val gameUrl: String) : NavigateAction()

    data class SportMatch(val matchId: Int) : NavigateAction()

    data object OpenSportLiveScores : NavigateAction()

    data object OpenSportStatistics : NavigateAction()

    data class OpenSportCalendar(
        val url: String,
        val title: String? = null
    ) : NavigateAction()

    data class OpenUrlOnBottomSheet(
        val url: String,
        val ignoreNavActions: Boolean = false
    ) : NavigateAction()

    data class OpenZalneTra(
        val url: String,
        val key: String
    ) : NavigateAction()

    data class CasinoCalendar(
        val id: Long,
        val name: String
    ) : NavigateAction()

    /**
     * Only lobbyType is required; providerID falls back to -1 and providerNames to an empty list,
     * so neither is ever null.
     */
    data class CasinoLobby(
        val lobbyType: LobbyType,
        val categoryName: String? = null,
        val providerID: Int = -1,
        val providerNames: List<String> = emptyList()
    ) : NavigateAction()

    data class OpenDialPad(
        val phone: String
    ) : NavigateAction()

    data object GroupStage : NavigateAction(), Authenticate

    data class OpenCUWidgetBasedLobby(val lobbyUniqueName: Long) : NavigateAction()

    data class OpenCUStandardLobby(val lobbyUniqueName: Long) : NavigateAction()

    /**
     * Inside this class's body the simple name Nothing resolves to this object rather than to
     * Kotlin's Nothing type, so the built-in type must be written kotlin.Nothing there.
     */
    data object Nothing : NavigateAction()

    data class SportBonus(val sportBonusGameItemEntity: SportBonusGameItemEntity) : NavigateAction()

    data class LobbyGamesGroup(val lobby: LobbyType, val groupName: String?) : NavigateAction()

    data class OpenTournament(val tournamentId: Int) : NavigateAction(), Authenticate

    data object Tournament : NavigateAction(), Authenticate

    /**
     * launchGame must always be supplied, while baseGame and lobbyTypeId default to null and may
     * be absent.
     */
    data class OpenGameActivity(
        val launchGame: LaunchGameEntity,
        val baseGame: BaseGameEntity? = null,
        val lobbyTypeId: Int? = null,
    ) : NavigateAction()

    data class OpenJalveDorObroVik(val obroVikId: String) : NavigateAction()

    data class OpenProfileBonusPage(
        val route: String,
        val family: BonusFamily,
        val category: BonusCategoryV2
    ) : NavigateAction(), Authenticate

    /**
     * actionType uses LinkType from another package, so parceling this variant also depends on
     * that type being one Parcelize can write.
     */
    data class AuthenticateWithItsMe(val code: String, val actionType: LinkType) : NavigateAction()

    data class OpenYoutube(val url: String) : NavigateAction()

    data class OpenPwapp(val url: String) : NavigateAction()

    data class OpenTelvonexGame(
        val url: String? = null
    ) : NavigateAction()
}
