/*
 * Turns the jackpot hubs of one lobby's web page into widget items. It builds a page request from
 * the lobby's webPageId and fetches the jackpots through the repository's partner lobby service. A
 * response with null data yields an empty list, and hubs without a jackpot set id are dropped.
 * Each remaining hub is given a title in the stored language, falling back to its default name.
 */
package app.lobby3

import app.home.widgets.WidgetItem
import com.telbelia.universalapi.data.request.lobby.PlatPageItemsRequest
import com.telbelia.universalapi.data.response.lobby.CULobbyResponse
import app.util4.intOrZero

internal class JackpotItemsLoader(
    private val repository: LobbyRepositoryImpl2,
    private val lobbyResponse: CULobbyResponse
) {

    suspend fun load(): List<WidgetItem> {
        val request = PlatPageItemsRequest(
            pageId = lobbyResponse.webPageId.toInt()
        )

        val jackpotHubs = repository.partnerLobbyService
            .getWebPageJackpots(request)
            .data
            ?: return emptyList()

        return jackpotHubs.mapNotNull { jackpotHub ->
            val setId = jackpotHub.relumJackpotSetId ?: return@mapNotNull null

            WidgetItem.RelumJackPots(
                id = jackpotHub.webPageJackpotWidgetId.toLong(),
                order = -1,
                setId = setId.intOrZero(),
                title = jackpotHub.names
                    ?.firstOrNull {
                        it?.languageCode.equals(
                            repository.sharedPrefs.languageCode,
                            ignoreCase = true
                        )
                    }
                    ?.name
                    ?: jackpotHub.defaultName
                    ?: ""
            )
        }
    }
}
