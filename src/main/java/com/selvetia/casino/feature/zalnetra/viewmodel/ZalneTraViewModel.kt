/*
 * Loads a KYC form URL through the injected initializer and publishes it as MVI state together
 * with loading and error flags. loadKycForms first sets loading, then a coroutine stores either
 * the normalized URL or an error message through updateState.
 */
package com.selvetia.casino.feature.zalnetra.viewmodel

import androidx.lifecycle.viewModelScope
import com.selvetia.common.arch.BaseMviViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.kyc3.Initializer
import app.kyc2.ZalneTraState
import app.util4.normalizeUrl
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Holds the ZalneTra form URL together with its loading and error state.
 */
class ZalneTraViewModel(
    private val zalneTraForms: Initializer,
) : BaseMviViewModel<ZalneTraState>() {

    /**
     * Created once, on the first read of initialState.
     */
    private val stateLazy: Lazy<ZalneTraState> = lazy { createInitialState() }

    override val initialState: ZalneTraState get() = stateLazy.value

    private fun createInitialState() = ZalneTraState()

    /**
     * Only formUrl defaults to its current value; loading and error reset to false and null on
     * every call, so setting one field clears the others.
     */
    private fun updateState(
        formUrl: String? = currentState.formUrl,
        showLoading: Boolean = false,
        error: String? = null,
    ) {
        mutableState.update {
            it.copy(
                formUrl = formUrl,
                showLoading = showLoading,
                error = error,
            )
        }
    }

    fun loadKycForms() {
        updateState(showLoading = true)

        val coroutineExceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    exception.printStackTrace()
                }
            }

        // The handler only prints exceptions thrown inside the coroutine, so a thrown failure
        // leaves the state as set above, with loading still on.
        viewModelScope.launch(coroutineExceptionHandler) {
            // Initializer is a Java interface: its suspend result arrives as Object.
            @Suppress("UNCHECKED_CAST")
            val result = zalneTraForms.initialize() as Result<String>
            val formUrl = result.getOrNull()?.normalizeUrl()

            // A success whose value is null counts as a failure, and because there is no exception
            // in that case the error becomes an empty string.
            if (result.isSuccess && formUrl != null) {
                updateState(formUrl = formUrl)
            } else {
                updateState(
                    error = result.exceptionOrNull()?.message
                        ?: ""
                )
            }
        }
    }
}
