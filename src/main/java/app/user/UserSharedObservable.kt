package app.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.selvetia.app.managers.AppDataManager
import com.selvetia.data.response.user.UserShared
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in user for the classes that get it injected: [value] reads the app-wide player flow that
 * [AppDataManager] holds, null when signed out.
 */
class UserSharedObservable @Inject constructor() {
    val value: UserShared?
        get() = AppDataManager.getInstance().userFlow?.value as UserShared?

    @Suppress("UNCHECKED_CAST")
    val liveData: LiveData<UserShared?>
        get() = (AppDataManager.getInstance().userFlow as StateFlow<UserShared?>).asLiveData()
}
