package com.selvetia.app.managers

import androidx.lifecycle.MutableLiveData
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * App-wide data that outlives the screens: the signed-in user, null when signed out.
 */
class AppDataManager private constructor() {

    private val userData = MutableLiveData<UserShared?>()

    fun getUserDataLiveData(): MutableLiveData<UserShared?> = userData

    /** Keeps the user here the app-wide player's, as the player signs in, changes and signs out. */
    fun follow(player: StateFlow<UserShared?>, scope: CoroutineScope) {
        scope.launch { player.collect { userData.postValue(it) } }
    }

    companion object {
        private val instance = AppDataManager()

        @JvmStatic
        fun getInstance(): AppDataManager = instance
    }
}
