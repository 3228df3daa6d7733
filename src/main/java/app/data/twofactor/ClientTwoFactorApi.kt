package app.data.twofactor

import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.twofactor.TwoFactorGeneratedKeyResponse
import com.telbelia.universalapi.data.response.twofactor.TwoFactorStateResponse
import com.telbelia.universalapi.data.response.twofactor.TwoFactorValidCodeResponse

/**
 * The client's two-factor authenticator on the universal back end (CU): its setup key, checking a
 * code, and turning it on with a code or off.
 */
interface ClientTwoFactorApi {
    suspend fun generateKey(): ResponseData<TwoFactorGeneratedKeyResponse>

    suspend fun validateCode(code: String): ResponseData<TwoFactorValidCodeResponse>

    suspend fun verifyCode(code: String): ResponseData<TwoFactorStateResponse>

    suspend fun getTwoFactorState(): ResponseData<TwoFactorStateResponse?>
}
