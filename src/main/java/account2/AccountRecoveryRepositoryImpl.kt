/*
 * Wraps two password-recovery calls on ClientApi and turns any unsuccessful response into an
 * Exception that carries the response's error.
 */
package account2

import app.api2.ClientApi
import com.telbelia.universalapi.data.request.player.account.CURecoverPasswordEmailLinkRequest
import com.telbelia.universalapi.data.request.player.account.CURecoverPasswordViaLinkRequest

class AccountRecoveryRepositoryImpl(
    private val clientService: ClientApi,
) : PasswordRecoveryApi {

    override suspend fun sendRecoveryEmail(request: CURecoverPasswordEmailLinkRequest) {
        val data = clientService.sendResetPasswordLinkToEmail(request)
        // A failure only comes back as a thrown Exception, and success returns Unit with no
        // response data.
        if (!data.isSuccess()) {
            throw Exception(data.getError())
        }
    }

    override suspend fun recoverPassword(email: String, code: String) {
        // Passes the email and code through unchanged, in that constructor order.
        val request = CURecoverPasswordViaLinkRequest(email, code)

        val data = clientService.recoveryClientPassword(request)
        if (!data.isSuccess()) {
            throw Exception(data.getError())
        }
    }
}
