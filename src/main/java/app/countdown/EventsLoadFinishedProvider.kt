/*
 * Hands the lobby the Boolean MutableLiveData that UiStateManager's singleton exposes as
 * eventsLoadFinishedMutableLiveData.
 */
package app.countdown

import androidx.lifecycle.MutableLiveData
import com.selvetia.app.managers.UiStateManager
import lobby.LobbyLiveDataProvider

class EventsLoadFinishedProvider : LobbyLiveDataProvider {
    override fun invoke(): MutableLiveData<Boolean> {
        return UiStateManager.getInstance().eventsLoadFinishedMutableLiveData
    }
}
