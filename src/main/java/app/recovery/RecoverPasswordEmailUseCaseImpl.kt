/*
 * Builds a cold flow that asks the recovery API to email a reset link for the email and username,
 * then emits one Unit.
 */
package app.recovery

import account2.PasswordRecoveryApi
import com.selvetia.common.exceptions.NotSupportByCDException
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.telbelia.universalapi.data.request.player.account.CURecoverPasswordEmailLinkRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RecoverPasswordEmailUseCaseImpl(
    private val repository: PasswordRecoveryApi
) : SessionFlowProvider {

    override fun createFlow(email: String, username: String): Flow<Unit> = flow {
        // The check runs on each collection, so NotSupportByCDException reaches the collector, not
        // createFlow's caller.
        if (BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCDException()
        } else {
            // Source the web recovery base from Config.
            val base = Config.originUrl.orEmpty().let { if (it.endsWith("/")) it else "$it/" }

            // The base always ends in a slash. A null originUrl becomes "" and then "/".
            val dto = CURecoverPasswordEmailLinkRequest(
                email,
                username,
                base
            )

            repository.sendRecoveryEmail(dto)
            emit(Unit)
        }
    }
}
