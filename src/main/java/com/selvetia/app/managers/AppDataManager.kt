package com.selvetia.app.managers

import androidx.lifecycle.MutableLiveData
import com.selvetia.data.response.user.UserShared

/**
 * App-wide data that outlives the screens: the signed-in user, null when signed out.
 */
class AppDataManager private constructor() {

    private val userData = MutableLiveData<UserShared?>()

    fun getUserDataLiveData(): MutableLiveData<UserShared?> = userData

    companion object {
        private val instance = AppDataManager()

        @JvmStatic
        fun getInstance(): AppDataManager = instance
    }
}
