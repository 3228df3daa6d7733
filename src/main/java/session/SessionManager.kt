package session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.consent2.AppDialogManager
import kotlinx.coroutines.flow.MutableStateFlow

/** The session's shared screen state: the message bar, the balance loads and the login change flag. */
object SessionManager {
    val snackbarMessage get() = AppDialogManager.stateHolderFlow

    val isBalanceLoading = MutableStateFlow(false)

    val isBonusLoading = MutableStateFlow(false)

    private val loginChangedData = MutableLiveData(false)

    /** True after the player logged in or out, until the profile has reloaded for it. */
    val loginChanged: LiveData<Boolean> get() = loginChangedData

    fun consumeLoginChanged() {
        loginChangedData.value = false
    }
}
