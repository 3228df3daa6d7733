/*
 * Results come back in three shapes, and each needs its own error handling. A Retrofit Response
 * leaves the caller to check the status and read the body. A Result2 already separates success
 * from error. confirmRegistration returns a bare Boolean.
 */
package app.account.api

import app.network.result.Result2
import com.telbelia.dynamicsapi.data.request.player.account.AccountVerificationCodeRequest
import com.telbelia.dynamicsapi.data.request.player.account.ChangePasswordNewPlatRequest
import com.telbelia.dynamicsapi.data.request.player.account.ResendVerifyEmailRequest
import com.telbelia.dynamicsapi.data.request.player.account.ResendVerifyMobileRequest
import com.telbelia.dynamicsapi.data.request.player.account.VerifyEmailRequest
import com.telbelia.dynamicsapi.data.request.player.account.VerifyMobileRequest
import com.telbelia.dynamicsapi.data.response.base.BaseNewPlatResponse
import com.telbelia.dynamicsapi.data.response.player.account.RefreshResponse
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The account's verification calls: codes, email and mobile checks, registration data and the
 * password change. Every call suspends.
 */
interface AccountVerificationApi {

    // ── Codes and registration data ─────────────────────────────────────

    suspend fun requestVerificationCode(login: String, token: String, codeType: Int): Response<RefreshResponse>

    /**
     * Takes the whole code request. Success is read from the Response status and its
     * BaseNewPlatResponse body.
     */
    suspend fun checkVerificationCode(request: AccountVerificationCodeRequest): Response<BaseNewPlatResponse>

    /**
     * The params go as an untyped map. The body comes back unparsed as a ResponseBody, which the
     * caller decodes and closes.
     */
    suspend fun submitParams(request: Map<String, Any?>): Response<ResponseBody>

    /**
     * Returns a plain Boolean, not a Response or Result2, so no error detail comes back through
     * the return value.
     */
    suspend fun confirmRegistration(value: String, field: String): Boolean

    // ── Email ───────────────────────────────────────────────────────────

    suspend fun resendEmailVerification(request: ResendVerifyEmailRequest): Result2<Boolean>

    suspend fun verifyEmail(request: VerifyEmailRequest): Result2<Boolean>

    /**
     * Takes the email and password as plain strings instead of a request object, unlike
     * resendEmailVerification.
     */
    suspend fun resendEmailVerificationLink(email: String, password: String): Result2<Boolean>

    /**
     * Only the code string is passed; no email goes with it.
     */
    suspend fun verifyEmailLink(code: String): Result2<Boolean>

    // ── Mobile ──────────────────────────────────────────────────────────

    suspend fun resendMobileVerification(request: ResendVerifyMobileRequest): Result2<Boolean>

    suspend fun verifyMobile(request: VerifyMobileRequest): Result2<Boolean>

    /**
     * Takes the same request type as resendMobileVerification.
     */
    suspend fun resendMobileCode(request: ResendVerifyMobileRequest): Result2<Boolean>

    /**
     * Returns a raw Response like submitParams. Its value and field arguments mirror
     * confirmRegistration's.
     */
    suspend fun sendMobileVerifyCode(value: String, field: String): Response<ResponseBody>

    /**
     * Takes the same VerifyMobileRequest as verifyMobile.
     */
    suspend fun verifyMobileCode(request: VerifyMobileRequest): Result2<Boolean>

    // ── Change password ─────────────────────────────────────────────────

    suspend fun changePassword(request: ChangePasswordNewPlatRequest): Result2<Unit>
}
