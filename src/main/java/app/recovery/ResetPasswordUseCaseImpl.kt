/*
 * Builds a cold flow that sends the new password and its reset token to the recovery API, or
 * throws on new-platform builds.
 */
package app.recovery

import account2.PasswordRecoveryApi
import com.selvetia.common.exceptions.NotSupportByCDException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResetPasswordUseCaseImpl(
    private val repository: PasswordRecoveryApi
) : SessionFlowSource {

    override fun createFlow(
        password: String,
        token: String
    ): Flow<Unit> = flow {

        if (BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCDException()
        } else {
            repository.recoverPassword(password, token)
            // Unit is emitted only after recoverPassword returns, so a thrown error skips it.
            emit(Unit)
        }
    }
}
