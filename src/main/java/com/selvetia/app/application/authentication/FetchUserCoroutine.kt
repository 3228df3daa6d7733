/*
 * Runs the refresh-token fetch for the given credentials and, for each value it emits, logs out
 * and wipes the data store and preferences. Failures take one of two paths, catchNetworkError's
 * handler or the later catch. Both paths report the message, make the false lambda call and mark
 * the session expired.
 */
package com.selvetia.app.application.authentication

import android.content.Context
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class FetchUserCoroutine(
    private val model: AuthenticationViewModel,
    private val login: String,
    private val password: String,
    private val context: Context
) {
    suspend operator fun invoke() {
        val started = model.loginWithRefreshToken.fetch(login, password)
            .onStart { model.lambdaSetSessionExpired(true) }
        val typed = catchNetworkError(started) { error ->
            model.lambdaSetSessionExpired(false)
            model.lambdaShowLoginError(error.message)
            model.setSessionExpired(true)
        }
        // Catches exceptions that get past catchNetworkError, so they end in the same three calls
        // instead of leaving invoke.
        val finalFlow = typed.catch { e ->
            model.lambdaSetSessionExpired(false)
            model.lambdaShowLoginError(e.message)
            model.setSessionExpired(true)
        }
        finalFlow.collect {
            model.logout(context)
            model.dataStore.clearAllStoredData()
            model.sessionMutexRaw.send(Unit)
            model.prefs.removeAuthMode()
            model.prefs.removeAllSharedPrefsData()
            model.lambdaSetSessionExpired(false)
        }
    }
}
