/*
 * Mirrors the shared user stream into the force-verification screen state. Collection starts when
 * the view model is constructed and runs in viewModelScope. Each non-null user copies both
 * verification flags, the email and the mobile number into the state, while null emissions are
 * skipped and the previous values stay. Every update also sets showLoading to false and error to
 * null, because updateState defaults them.
 */
package com.selvetia.casino.feature.verify.required

import androidx.lifecycle.viewModelScope
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.response.user.UserShared
import feature.verify.required.ForceVerificationScreenState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ForceVerificationViewModel(private val userShared: StateFlow<UserShared?>) : BaseMviViewModel<ForceVerificationScreenState>() {
    /**
     * Lazy, so every read of initialState returns the same instance.
     */
    private val state = lazy { createInitialState() }

    init {
        collectUserShared()
    }

    override val initialState: ForceVerificationScreenState
        get() = state.value

    private fun collectUserShared() {
        // The handler only prints the exception, and an exception ends the collection, so no later
        // user changes reach the state.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // A StateFlow hands its current value to a new collector at once, so the state
            // reflects the user as soon as collection starts.
            userShared.collect { userShared ->
                if (userShared != null) {
                    updateState(
                        isEmailVerified = userShared.isEmailVerified,
                        isMobileVerified = userShared.isMobileVerified,
                        emailAddress = userShared.email,
                        mobileNumber = userShared.mobileNumber,
                    )
                }
            }
        }
    }

    private fun createInitialState() = ForceVerificationScreenState()

    /**
     * The first four defaults read currentState, so omitted fields keep their values, but the last
     * two reset on every call.
     */
    private fun updateState(
        isEmailVerified: Boolean = currentState.isEmailVerified,
        isMobileVerified: Boolean = currentState.isMobileVerified,
        emailAddress: String? = currentState.emailAddress,
        mobileNumber: String? = currentState.mobileNumber,
        showLoading: Boolean = false,
        error: String? = null,
    ) {
        mutableState.update {
            it.copy(
                isEmailVerified = isEmailVerified,
                isMobileVerified = isMobileVerified,
                emailAddress = emailAddress,
                mobileNumber = mobileNumber,
                showLoading = showLoading,
                error = error,
            )
        }
    }
}
