/*
 * Resends a mobile verification code in a cold flow. The TWO_STEP_LOGIN build flag chooses between
 * two API calls, and the two-step call ignores the mobile argument and instead identifies the user
 * by partner id and a client id read from the current user state.
 */
package app.verification

import kotlinx.coroutines.flow.StateFlow
import app.account.api.AccountVerificationApi
import app.network.result.Result2
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.request.player.account.ResendVerifyMobileRequest
import kotlinx.coroutines.flow.flow

class ResendMobileCodeImpl(
    private val verifyUserRepository: AccountVerificationApi,
    private val userData: StateFlow<UserShared?>
) : MobileCodeResender {
    override operator fun invoke(mobile: String?) = flow {
        val response = if (!BuildConfigApp.TWO_STEP_LOGIN) {
            verifyUserRepository.resendMobileVerification(ResendVerifyMobileRequest(mobile))
        } else {
            verifyUserRepository.resendMobileCode(
                ResendVerifyMobileRequest(
                    partnerId = BuildConfigApp.PARTNER_ID_PLAT,
                    clientId = getClientId()
                )
            )
        }

        when (response) {
            is Result2.Error -> throw response.error
            is Result2.Success<*> -> emit(response.data)
        }
    }

    /**
     * Reads the state flow's value at call time, so with no user loaded the request carries a null
     * clientId.
     */
    fun getClientId(): Long? = userData.value?.clientId
}
