/*
 * Loads one complaint's details when the view model is created and keeps them in the MVI state.
 * The use case runs with the constructor's id on an IO coroutine. Each emitted value goes through
 * updateState, while network errors open a dialog instead. The token is read only when accessToken
 * is asked for.
 */
package com.selvetia.casino.feature.complaints.complaintshistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.selvetia.common.arch.BaseMviViewModel
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.consent2.AppDialogManager
import app.complaints.history.ComplaintsHistoryDetailsState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import complaints.model.ComplaintsHistoryDetailsEntity
import kotlinx.coroutines.Dispatchers
import usecase.GetComplaintsHistoryDetailsUseCase

class ComplaintsHistoryDetailsViewModel(
    private val complaintId: Int,
    private val getComplaintsHistoryDetailsUseCase: GetComplaintsHistoryDetailsUseCase,
    private val tokenLiveData: LiveData<LoginResponse>,
) : BaseMviViewModel<ComplaintsHistoryDetailsState>() {

    override val initialState: ComplaintsHistoryDetailsState by lazy {
        ComplaintsHistoryDetailsState()
    }

    init {
        loadDetails()
    }

    /**
     * Each argument defaults to its current value, so callers change only what they pass;
     * showLoading defaults to false, so any call that leaves it out clears the loading flag.
     */
    internal fun updateState(
        complaintDetails: ComplaintsHistoryDetailsEntity? = currentState.complaint,
        showLoading: Boolean = false,
        error: String? = currentState.error,
    ) = mutableState.update {
        it.copy(
            complaint = complaintDetails,
            showLoading = showLoading,
            error = error,
        )
    }

    // Empty when there is no login response or it carries no token.
    val accessToken: String
        get() = tokenLiveData.value?.accessToken.orEmpty()

    private fun loadDetails() {
        // Errors that escape the flow are only printed, and the state is left as it was.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val details = getComplaintsHistoryDetailsUseCase.execute(complaintId)
            details.catchNetworkError {
                AppDialogManager.showMessage(it.errorMessage)
            }.collect {
                updateState(it)
            }
        }
    }

    /**
     * The given id becomes complaintId, and init fetches it at once.
     */
    interface Factory {
        fun create(id: Int): ComplaintsHistoryDetailsViewModel
    }
}
