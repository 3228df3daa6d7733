/*
 * Loads the app restriction type and publishes it as the value of serviceStatusRaw.
 */
package com.selvetia.app.application.authentication

class LoadValueCoroutine(
    private val model: AuthenticationViewModel
) {
    suspend operator fun invoke() {
        val serviceLive = model.serviceStatusRaw
        val restriction = model.appRestrictionType.load()
        serviceLive.value = restriction
    }
}
