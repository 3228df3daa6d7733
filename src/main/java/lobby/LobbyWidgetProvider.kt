/*
 * Supplies the lobby widgets to show, as a cold flow that emits one list each time it is
 * collected. On the legacy platform the list is built locally from the WidgetDateType entries. On
 * the new platform fetchWidgets asks LobbyApi for the lobby's widgets, keeps the supported types
 * and gives them translated titles from TranslationsPrefService. It then sorts them by title with
 * WidgetTitleComparator.
 */
package lobby

import app.lobby3.LobbyApi
import casino.widget.LobbyWidgetEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.widgets.WidgetDateType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.data.response.selvabex.widget.WidgetResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LobbyWidgetProvider(
    private val dynamicsLobbyRepository: LobbyApi,
    private val sharedPrefs: SharedPrefs,

) : LobbyVisibilitySource<LobbyWidgetEntity> {

    override fun observeVisibility(
        lobby: LobbyType,
        showMySelvaBex: Boolean
    ): Flow<List<LobbyWidgetEntity>> = flow {

        // Legacy widgets drop Jackpot and MostLiked, and also MySelvaBex unless showMySelvaBex is
        // true; each widget's order is its enum position and its language comes from SharedPrefs.
        if (!BuildConfigApp.IS_NEW_PLAT) {
            val widgets = WidgetDateType.entries
                .filter { widget ->
                    when {
                        widget == WidgetDateType.MySelvaBex && !showMySelvaBex -> false
                        widget == WidgetDateType.Jackpot -> false
                        widget == WidgetDateType.MostLiked-> false
                        else -> true
                    }
                }
                .map { type ->
                    LobbyWidgetEntity(
                        defaultName = type.name,
                        lobbyWidgetType = type.purpose,
                        name = type.title,
                        languageId = sharedPrefs.languageCode ,
                        order = type.ordinal
                    )
                }

            emit(widgets)
            // Ends the flow here so the remote path does not also run.
            return@flow
        }

        val remoteWidgets = fetchWidgets(
            lobby = lobby,
            showMySelvaBex = showMySelvaBex
        )

        emit(remoteWidgets)
    }

    private suspend fun fetchWidgets(
        lobby: LobbyType,
        showMySelvaBex: Boolean
    ): List<LobbyWidgetEntity> {

        // The lobby's widgets, asked in the saved language and login state.
        val body = dynamicsLobbyRepository.getWidgets(lobby) as WidgetResponse?

        // A failed response (no body) or an empty body produces an empty list, which is still
        // emitted.
        if (body.isNullOrEmpty()) {
            return emptyList()
        }

        // Only the daily, monthly and, when allowed, MySelvaBex types are kept; every other type
        // is dropped. Each kept widget's server name is replaced by a translated title chosen from
        // its type, while the server's order value is carried over unchanged.
        return body
            .filter { widget ->
                when (widget.lobbyWidgetType) {
                    WidgetDateType.Jackpot.purpose -> false

                    WidgetDateType.MonthlySelvaBex.purpose,
                    WidgetDateType.DailySelvaBex.purpose -> true

                    WidgetDateType.MySelvaBex.purpose -> showMySelvaBex

                    else -> false
                }
            }
            .map { widget ->
                LobbyWidgetEntity(
                    defaultName = widget.defaultName,
                    lobbyWidgetType = widget.lobbyWidgetType,
                    name = getWidgetTitle(widget.lobbyWidgetType),
                    languageId = widget.languageId,
                    order = widget.order
                )
            }
            .sortedWith(WidgetTitleComparator())
    }

    /**
     * Any type not matched here falls back to the casino jackpot title.
     */
    private fun getWidgetTitle(widgetType: Int): String {
        return when (widgetType) {
            WidgetDateType.DailySelvaBex.purpose -> {
                TranslationsPrefService.general.dailySelvaBex
            }

            WidgetDateType.MonthlySelvaBex.purpose -> {
                TranslationsPrefService.general.monthlySelvaBex
            }

            WidgetDateType.MySelvaBex.purpose -> {
                TranslationsPrefService.general.mySelvaBex
            }

            else -> {
                TranslationsPrefService.general.casinoJackpot
            }
        }
    }

    /**
     * Sorting by translated title makes the final list alphabetical rather than ordered by the
     * order field; sortedWith is stable, so widgets with equal titles keep the server's order.
     */
    private class WidgetTitleComparator : Comparator<LobbyWidgetEntity> {
        override fun compare(
            o1: LobbyWidgetEntity,
            o2: LobbyWidgetEntity
        ): Int = compareValues(o1.name, o2.name)
    }
}
