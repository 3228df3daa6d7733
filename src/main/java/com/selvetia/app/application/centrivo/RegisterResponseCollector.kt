/*
 * Finishes registration from a register response. Once both user name and password are present, it
 * copies the current language into the shared user state, waits two seconds, then completes
 * registration with the credentials and the user id.
 */
package com.selvetia.app.application.centrivo

import com.telbelia.dynamicsapi.data.response.player.register.OneRegisterResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class RegisterResponseCollector(
    private val model: OneClickRegistrationViewModel,
    private val source: String?,
) : FlowCollector<OneRegisterResponse?> {

    override suspend fun emit(value: OneRegisterResponse?) {
        handleResponse(value)
    }

    private suspend fun handleResponse(response: OneRegisterResponse?) {
        val userName = response?.userName
        val password = response?.password
        // A null response or an empty credential ends handling here, so the non-null assertion
        // below cannot fail.
        if (userName.isNullOrEmpty() || password.isNullOrEmpty()) return

        with(model) {
            userSharedState().emit(userSharedState().value?.copy(language = currentLanguageCode()))
        }
        delay(2000)
        model.completeRegistration(
            username = userName,
            password = password,
            userId = response!!.id,
            source = source,
        )
    }
}
