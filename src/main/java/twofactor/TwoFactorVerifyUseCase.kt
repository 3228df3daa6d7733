package twofactor

import app.api2.ClientApi
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.request.twofactor.TwoFactorVerifyCodeRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

/**
 * Checks the signed-in client's two-factor code with the universal (CU) back end and emits
 * whether it is valid; an answer without data fails the flow with APIError.
 */
class TwoFactorVerifyUseCase(
    private val clientApi: ClientApi,
    private val userShared: StateFlow<UserShared?>,
) {
    operator fun invoke(code: String): Flow<Boolean> = flow {
        val clientId = userShared.value?.id ?: 0L
        val response = clientApi.verifyTwoFactorCode(TwoFactorVerifyCodeRequest(code, clientId))
        emit(response.data?.isValidCode ?: throw APIError(response.getError(), response.responseCode))
    }
}
