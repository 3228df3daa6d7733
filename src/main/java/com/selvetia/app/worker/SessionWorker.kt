package com.selvetia.app.worker

import androidx.lifecycle.MutableLiveData
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Marks the session expired once the platform token's lifetime has passed. A token without a
 * lifetime schedules nothing.
 */
class SessionWorker(
    private val scope: CoroutineScope,
    private val loginResponse: MutableLiveData<LoginResponse?>,
    private val sessionExpired: MutableLiveData<Boolean>,
) {
    private var job: Job? = null

    fun schedule() {
        job = scope.launch {
            val expiresInSeconds = loginResponse.value?.expiresIn ?: 0
            if (expiresInSeconds <= 0) return@launch
            delay(expiresInSeconds * 1000L)
            sessionExpired.postValue(true)
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
