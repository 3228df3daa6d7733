/*
 * Verifies a mobile code inside a cold flow and picks the request by the
 * BuildConfigApp.TWO_STEP_LOGIN flag. When the flag is off, the given mobile and code go to
 * verifyMobile. When it is on, only the code, the partner id and an id read from the current user
 * state go to verifyMobileCode. A success emits its payload once, and an error is thrown to the
 * collector.
 */
package app.verification

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import app.account.api.AccountVerificationApi
import app.network.result.Result2 as Result
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.request.player.account.VerifyMobileRequest

class VerifyMobileUseCaseImpl(
    private val verifyUserRepository: AccountVerificationApi,
    private val userSharedObservable: StateFlow<UserShared?>,
) : VerifyMobileUseCase {

    override operator fun invoke(mobile: String?, code: String?) = flow {
        val result = if (!BuildConfigApp.TWO_STEP_LOGIN) {
            verifyUserRepository.verifyMobile(VerifyMobileRequest(mobile, code))
        } else {
            // The mobile argument is ignored on this path. The id is read from the StateFlow's
            // value when the flow is collected, and it is null when no user is stored.
            verifyUserRepository.verifyMobileCode(
                VerifyMobileRequest(
                    null,
                    null,
                    code,
                    BuildConfigApp.PARTNER_ID_PLAT,
                    resolveUserId(),
                ),
            )
        }

        when (result) {
            is Result.Error -> throw result.error
            is Result.Success -> emit(result.data)
        }
    }

    // On first login the user id is used, otherwise the client id
    fun resolveUserId(): Long? = userSharedObservable.value?.let { user ->
        if (user.firstLogin) user.id else user.clientId
    }
}
