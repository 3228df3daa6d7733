/*
 * Loads the group-stage leaderboard once, when the view model is built, and exposes it as LiveData
 * along with the current user's id read from a shared state flow. The failure flag is raised
 * before the request and cleared only after a successful response has been mapped and posted. A
 * failed or throwing request therefore leaves the flag raised.
 */
package com.selvetia.app.application.groupstage.leaderboard

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.codec.Codec
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.groupstage.mapper.toLeaderboard
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.account.groupstage.leaderboard.GroupStageLeaderBoard
import groupstage.Leaderboard
import kotlinx.coroutines.flow.StateFlow

class GroupStageLeaderboardViewModel(
    private val repository: Codec,
    private val userSharedObservable: StateFlow<UserShared?>
) : BaseViewModel() {
    /**
     * The LiveData is created on first access, which can be inside the coroutine started from
     * init.
     */
    private val leaderboardLazy = lazy { MutableLiveData<Leaderboard>() }

    init {
        loadLeaderboard()
    }

    private fun getLeaderboardData() = leaderboardLazy.value

    private fun loadLeaderboard() {
        setFailure(true)

        // Errors are only printed, so the coroutine ends with nothing posted and the failure flag
        // still true.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }

        viewModelScope.launch(coroutineExceptionHandler) {
            @Suppress("UNCHECKED_CAST")
            val response = repository.read() as ResponseData<GroupStageLeaderBoard>

            // A non-success response posts nothing, so observers keep whatever value they already
            // had.
            if (response.isSuccess) {
                val leaderboard = response.data.toLeaderboard()
                getLeaderboardData().postValue(leaderboard)
                setFailure(false)
            }
        }
    }

    fun getLeaderboard(): LiveData<Leaderboard> = getLeaderboardData()

    fun getUserId(): String {
        // Returns an empty string when no user is present or the user has no id.
        return userSharedObservable.value?.id?.toString() ?: ""
    }

    override fun detachObservers(lifecycleOwner: LifecycleOwner) {
        super.detachObservers(lifecycleOwner)
        getLeaderboardData().removeObservers(lifecycleOwner)
    }
}
