/*
 * Forwards login form requests, with their parameters unchanged, to the wrapped NavBarSource and
 * exposes it as a LoginFormSource.
 */
package app.login.data

import ag0.g_2
import navbar.NavBarSource

class LoginFormRepositoryAdapter(
    private val repository: NavBarSource
) : LoginFormSource {

    override fun fetchLoginForms(
        params: List<KeyContainer>,
        isFromRegistration: Boolean
    ): g_2<NavBarOutcome> {
        return repository.fetchLoginForms(params, isFromRegistration)
    }
}
