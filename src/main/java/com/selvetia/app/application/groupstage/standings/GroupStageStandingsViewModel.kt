/*
 * Fetches group-stage standings on demand and exposes the mapped result as untyped LiveData.
 * Loading is not started from init, so the screen must call loadStandings itself. The failure flag
 * is raised first and cleared only when decoding, the cast and the mapping all succeed.
 */
package com.selvetia.app.application.groupstage.standings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.codec.Codec
import com.selvetia.app.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.groupstage.mapper.toStanding
import com.selvetia.app.model.rest.data.response.account.groupstage.standings.StandingsNewResponse

class GroupStageStandingsViewModel(
    private val repository: Codec
) : BaseViewModel() {
    private val standingsLazy = lazy { MutableLiveData<Any>() }

    private fun getStandingsData() = standingsLazy.value

    fun loadStandings() {
        setFailure(true)

        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }

        // Any error, including a response of another type failing the cast, is only printed and
        // leaves the failure flag true.
        viewModelScope.launch(coroutineExceptionHandler) {
            val response = repository.decode()
            val standings = (response as StandingsNewResponse).toStanding()

            // No success check is made, so whatever the mapper returns is posted.
            getStandingsData().postValue(standings)

            setFailure(false)
        }
    }

    override fun detachObservers(owner: LifecycleOwner) {
        super.detachObservers(owner)
        getStandingsData().removeObservers(owner)
    }

    fun getStandings(): LiveData<Any> = getStandingsData()
}
