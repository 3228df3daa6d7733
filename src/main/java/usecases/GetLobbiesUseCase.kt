package usecases

import api2.LobbyApi
import app.home.widgets.WidgetItem
import app.mapping.LobbyWidgetMapper4
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * The dynamic casino lobby's home widgets in the order the server lists them, each a shimmering
 * placeholder that the lobby then fills; widgets of an unknown type are left out.
 */
class GetLobbiesUseCase @Inject constructor(
    private val lobbyApi: LobbyApi,
    private val sharedPrefs: SharedPrefs,
    private val userData: StateFlow<UserShared?>,
) {
    fun observe(lobbyType: LobbyType): Flow<List<WidgetItem>> = flow {
        val widgets = lobbyApi.getLobbyHomeWidgets(
            lobbyName = lobbyType.id,
            lang = sharedPrefs.languageCode,
            isLoggedIn = userData.value != null,
        )
        emit(widgets.mapIndexedNotNull { index, widget -> LobbyWidgetMapper4(index).map(widget) })
    }
}
