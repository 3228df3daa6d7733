package com.selvetia.app.managers

import androidx.lifecycle.MutableLiveData
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide data that outlives the screens: the signed-in user, null when signed out.
 */
class AppDataManager private constructor() {

    private val userData = MutableLiveData<UserShared?>()

    fun getUserDataLiveData(): MutableLiveData<UserShared?> = userData

    /** The app-wide player flow that sign-in and the account refresh emit to, as the DI component makes it. */
    var userFlow: MutableStateFlow<*>? = null
        private set

    fun holdUserFlow(flow: MutableStateFlow<*>): MutableStateFlow<*> = flow.also { userFlow = it }

    companion object {
        private val instance = AppDataManager()

        @JvmStatic
        fun getInstance(): AppDataManager = instance
    }
}
