/*
 * Loads group-stage conditions through the injected Codec and publishes a summary of them to
 * observers. loadConditions launches a coroutine in viewModelScope, casts the result of skip() to
 * ResponseData, and on success posts data.toSummary(context) to a lazily created LiveData that is
 * exposed read-only as getConditions. An unsuccessful response is only logged. onDestroy detaches
 * the given owner's observers from that LiveData.
 */
package com.selvetia.app.application.groupstage.conditions

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.codec.Codec
import com.selvetia.app.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.groupstage.mapper.toSummary
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.account.groupstage.condition.GroupStageCondition

class GroupStageConditionsViewModel(private val repository: Codec) :
    BaseViewModel() {

    private val conditionsLiveData: MutableLiveData<Any> by lazy { createConditionsLiveData() }

    private fun createConditionsLiveData(): MutableLiveData<Any> {
        return MutableLiveData()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        conditionsLiveData.removeObservers(owner)
    }

    val getConditions: LiveData<Any> get() = conditionsLiveData

    fun loadConditions(context: Context) {
        // Any exception thrown inside the block goes to this handler, which prints its stack
        // trace, so it does not escape the coroutine.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
        }) {
            @Suppress("UNCHECKED_CAST")
            val data = repository.skip() as ResponseData<GroupStageCondition>
            if (data.isSuccess)
                // postValue hands the summary to the main thread, whatever dispatcher the block
                // runs on.
                conditionsLiveData.postValue(
                    data.data.toSummary(context)
                )
            else Log.e(
                "world cup - predictions",
                "data${data}"
            )
        }
    }
}
