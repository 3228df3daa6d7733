/*
 * Loads the paged complaints history on creation and exposes it as a StateFlow of PagingData,
 * apart from the MVI state. loadComplaints collects the use case's flow on an IO coroutine, caches
 * it in viewModelScope and emits each snapshot into _state; network errors go to the state's error
 * field.
 */
package com.selvetia.casino.feature.complaints.complaintshistory

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selvetia.common.arch.BaseMviViewModel
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.complaints.history.ComplaintsHistoryState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.GetComplaintsHistoryUseCase
import complaints.model.ComplaintEntity
import kotlinx.coroutines.Dispatchers

class ComplaintsHistoryViewModel(
    private val getComplaintsHistoryUseCase: GetComplaintsHistoryUseCase
) : BaseMviViewModel<ComplaintsHistoryState>() {

    /**
     * Starts empty, so collectors get a value before the first page arrives; it is declared above
     * init so it exists before loading begins.
     */
    private val _state: MutableStateFlow<PagingData<ComplaintEntity>> = MutableStateFlow(PagingData.empty())

    init {
        loadComplaints()
    }

    override val initialState: ComplaintsHistoryState by lazy {
        ComplaintsHistoryState()
    }

    val complaints: StateFlow<PagingData<ComplaintEntity>>
        get() = _state.asStateFlow()


    /**
     * Here it is called only on network errors, and the default showLoading of false also ends
     * loading.
     */
    internal fun updateState(
        complaints: PagingData<ComplaintEntity> = currentState.complaints,
        showLoading: Boolean = false,
        error: String? = currentState.error
    ) = mutableState.update {
        it.copy(
            complaints = complaints,
            showLoading = showLoading,
            error = error,
        )
    }

    private fun loadComplaints() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val complaintsFlow = getComplaintsHistoryUseCase.execute()
            // cachedIn keeps loaded pages in viewModelScope, so a new collector gets cached data
            // without reloading.
            complaintsFlow.catchNetworkError { updateState(error = it.errorMessage) }.cachedIn(viewModelScope)
                .collect { _state.emit(it) }
        }
    }
}
