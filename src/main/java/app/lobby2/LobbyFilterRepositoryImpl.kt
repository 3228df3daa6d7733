/*
 * Loads lobby filter settings from two lobby APIs and maps them to domain filter entities. Filter
 * items for a lobby type come from a response-style call that gives an empty list on failure or a
 * missing body. Per-lobby filter settings come from the platform service, where failure or empty
 * data gives null. Both paths use the user's currency when it is known and fall back to the
 * build-config currency otherwise.
 */
package app.lobby2

import unnamed.AllCategoriesIdProvider
import api2.LobbyApi
import app.mapper.toFilterData
import app.mapper.toLimitRange
import app.api2.LobbyApi as CasinoPlatLobbyService
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.game.GameFilterGroupType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.universalapi.data.request.lobby.PlatLobbyRequest
import filter.FilterItemEntity
import filter.FilterSettingsEntity2
import app.user.UserSharedObservable

internal class LobbyFilterRepositoryImpl(
    private val lobbyService: LobbyApi,
    private val casinoPlatLobbyService: CasinoPlatLobbyService,
    private val sharedLiveData: UserSharedObservable,
    private val sharedPrefs: SharedPrefs,
) : LobbyRepository {

    companion object {
        /**
         * These ids are matched against each returned item's filterTypeId to pick out the theme
         * entry and the limits entry.
         */
        private const val THEMES_FILTER_TYPE_ID = 1
        private const val LIMITS_FILTER_TYPE_ID = 2
    }

    override suspend fun getFilterItems(type: LobbyType): List<FilterSettingsEntity2> {
        return fetchFilterItems(type.id)
    }

    override suspend fun getLobbyFilters(id: Long): FilterSettingsEntity2? {
        return fetchLobbyFilters(id)
    }

    private suspend fun fetchFilterItems(laqabId: Long): List<FilterSettingsEntity2> {
        val apiResponse = lobbyService.getFilters(
            lobbyName = laqabId,
            currencyId = sharedLiveData.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID,
            lang = sharedPrefs.languageCode,
            isLoggedIn = sharedPrefs.isLoggedIn,
        )
        // An unsuccessful status or a null body both give an empty list, while exceptions thrown
        // by the call itself are not caught here.
        val filterItems = if (!apiResponse.isSuccessful) {
            emptyList()
        } else {
            val dynamicsFilterItems = apiResponse.body()
            dynamicsFilterItems?.map { it.toFilterData() } ?: emptyList()
        }
        return filterItems
    }

    private fun getCurrencyCode(): String =
        sharedLiveData.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID

    private suspend fun fetchLobbyFilters(laqabId: Long): FilterSettingsEntity2? {
        val apiResponse = casinoPlatLobbyService.getPartnerFilterTypes(
            PlatLobbyRequest(lobbyId = laqabId)
        )
        if (!apiResponse.isSuccess()) return null

        val items = apiResponse.data.orEmpty()
        // An empty data list gives null rather than settings with no themes and no limits.
        if (items.isEmpty()) return null

        val themesItem = items.firstOrNull { it.filterTypeId == THEMES_FILTER_TYPE_ID }
        val limitsItem = items.firstOrNull { it.filterTypeId == LIMITS_FILTER_TYPE_ID }

        // A synthetic entry with id 0 is put at index 0 only when real themes exist; a missing or
        // empty theme list gives an empty list with no such entry.
        val themes = themesItem?.themeList
            ?.takeIf { it.isNotEmpty() }
            ?.map { it.toFilterData() }
            ?.toMutableList()
            ?.apply {
                add(
                    0, FilterItemEntity(
                        id = 0L,
                        name = AllCategoriesIdProvider.get(),
                        group = GameFilterGroupType.Themes,
                    )
                )
            }
            ?: emptyList()

        // Only limits in the current currency count, compared ignoring case; if none match, limits
        // is null.
        val limitRange = limitsItem?.limits
            ?.filterNotNull()
            ?.filter { it.currencyId.equals(getCurrencyCode(), ignoreCase = true) }
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // The range spans every matching entry: entries 10..500 and 5..200 give 5..500,
                // and both ends are converted with toInt before the range is built.
                val min = it.minOf { b -> b.minLimit }
                val max = it.maxOf { b -> b.maxLimit }
                toLimitRange(min.toInt(), max.toInt())
            }

        return FilterSettingsEntity2(
            currencyId = getCurrencyCode(),
            filterItems = themes,
            limits = limitRange,
        )
    }
}
