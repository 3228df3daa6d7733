/*
 * Verifies account email addresses and mobile numbers, sends and resends verification codes and
 * links, and changes passwords through three remote services. Each public method makes one service
 * call and, for most of them, turns the reply into a Result2. Methods that check
 * BuildConfigApp.IS_NEW_PLAT send new-platform requests as they are, while the other branch
 * rebuilds a smaller request or sends none. Two private helpers reduce the two reply styles,
 * ResponseData bodies and Retrofit Responses, to Result2<Boolean>. prefs is only read, to supply
 * the client identifier in the old-platform mobile code calls.
 */
package app.account.api

import app.api2.ClientApi
import app.api2.ZalvovikApi
import app.network.result.Result2
import api2.AccountApi
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.requests.RegistrationConfirmVerificationPayload
import com.selvetia.data.requests.RegistrationVerificationPayload
import com.telbelia.dynamicsapi.data.request.player.account.AccountVerificationCodeRequest
import com.telbelia.dynamicsapi.data.request.player.account.ChangePasswordNewPlatRequest
import com.telbelia.dynamicsapi.data.request.player.account.ResendVerifyEmailRequest
import com.telbelia.dynamicsapi.data.request.player.account.ResendVerifyMobileRequest
import com.telbelia.dynamicsapi.data.request.player.account.VerificationCodeRequest
import com.telbelia.dynamicsapi.data.request.player.account.VerifyEmailRequest
import com.telbelia.dynamicsapi.data.request.player.account.VerifyMobileRequest
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.request.player.account.SendClientMobileVerifyCodeRequest
import com.telbelia.universalapi.data.request.player.account.VerifyClientMobileCodeRequest
import com.telbelia.universalapi.data.request.player.account.VerifyCodeRequest
import com.telbelia.universalapi.data.request.player.verification.ResendVerificationLinkToEmailRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import retrofit2.Response

/**
 * Routes most calls to AccountApi when BuildConfigApp.IS_NEW_PLAT is set, otherwise to ClientApi.
 * ZalvovikApi and the email-link calls always use a fixed service.
 */
class VerificationRepositoryImpl(
    private val cdPlayerService: AccountApi,
    private val cuClientService: ClientApi,
    private val zalvovikService: ZalvovikApi,
    private val prefs: SharedPrefs
) : AccountVerificationApi {

    /**
     * Does not check IS_NEW_PLAT and always calls AccountApi; login becomes userName, token
     * becomes emailOrMobile and codeType becomes type.
     */
    override suspend fun requestVerificationCode(
        login: String,
        token: String,
        codeType: Int,
    ) =
        cdPlayerService.getVerificationCode(
            VerificationCodeRequest(
                userName = login,
                emailOrMobile = token,
                type = codeType,
            )
        )

    /**
     * Also ignores IS_NEW_PLAT and hands the request to AccountApi unchanged, returning the raw
     * service reply.
     */
    override suspend fun checkVerificationCode(
        request: AccountVerificationCodeRequest,
    ) =
        cdPlayerService.verifyAccountCode(request)

    /**
     * toMutableMap copies the entries into a new map; the cast is not checked at runtime because
     * of type erasure, so entries whose value is null are sent as they are.
     */
    override suspend fun submitParams(
        request: Map<String, Any?>,
    ) =
        @Suppress("UNCHECKED_CAST")
        cdPlayerService.verifyRegistrationData(request.toMutableMap() as Map<String, Any>)

    override suspend fun resendEmailVerification(
        request: ResendVerifyEmailRequest,
    ): Result2<Boolean> {
        // Only the new-platform branch uses the request; the old-platform call takes no arguments,
        // so the request content is dropped.
        return if (BuildConfigApp.IS_NEW_PLAT) {
            cdPlayerService.resendEmailVerification(request).toRetrofitResult()
        } else {
            cuClientService.sendVerificationCodeToEmail().toResult()
        }
    }

    override suspend fun verifyEmail(
        request: VerifyEmailRequest,
    ): Result2<Boolean> {
        return if (BuildConfigApp.IS_NEW_PLAT) {
            cdPlayerService.verifyEmail(request).toRetrofitResult()
        } else {
            // Only the verification code is carried over, as the key of the old-platform request;
            // the other fields of the request are not sent.
            val verifyCodeRequest = VerifyCodeRequest(
                key = request.verificationCode
            )
            cuClientService.verifyClientEmail(verifyCodeRequest).toResult()
        }
    }

    override suspend fun resendMobileVerification(
        request: ResendVerifyMobileRequest,
    ): Result2<Boolean> {
        // As with email, the old-platform call takes no request, so only the new-platform branch
        // sends it.
        return if (BuildConfigApp.IS_NEW_PLAT) {
            cdPlayerService.resendMobileVerification(request).toRetrofitResult()
        } else {
            cuClientService.sendVerificationCodeToMobileNumber().toResult()
        }
    }

    override suspend fun verifyMobile(
        request: VerifyMobileRequest,
    ): Result2<Boolean> {
        return if (BuildConfigApp.IS_NEW_PLAT) {
            cdPlayerService.verifyMobile(request).toRetrofitResult()
        } else {
            val verifyCodeRequest = VerifyCodeRequest(
                key = request.verificationCode
            )
            cuClientService.verifyClientMobileNumber(verifyCodeRequest).toResult()
        }
    }

    override suspend fun confirmRegistration(
        value: String,
        field: String,
    ): Boolean {
        // The new branch passes value then field in that order to the payload; the old branch
        // treats value as the code and field as the mobile number and adds the stored client
        // identifier.
        return if (BuildConfigApp.IS_NEW_PLAT) {
            cdPlayerService.confirmRegistrationVerificationCode(
                RegistrationConfirmVerificationPayload(value, field)
            )
        } else {
            cuClientService.verifyClientMobileCode(
                VerifyClientMobileCodeRequest(
                    clientIdentifier = prefs.uniqueId,
                    mobileNumber = field,
                    code = value,
                )
            ).isSuccess()
        }
    }

    /**
     * The password argument is not used; only the email goes into the request.
     */
    override suspend fun resendEmailVerificationLink(
        email: String,
        password: String,
    ): Result2<Boolean> = cuClientService.resendVerificationLinkToEmail(
        ResendVerificationLinkToEmailRequest(email = email)
    ).let { response ->
        if (response.isSuccess()) {
            // A successful reply with no data still yields Success(false), so callers must read
            // the boolean and not only the result type.
            Result2.Success(
                response.data?.isVerified ?: false
            )
        } else {
            // This error carries only the error text, with no response code, unlike the one built
            // by toResult.
            Result2.Error(APIError(response.getError()))
        }
    }

    override suspend fun resendMobileCode(
        request: ResendVerifyMobileRequest,
    ): Result2<Boolean> {
        val response = zalvovikService.sendVerificationCode(request)
        // Success needs data to be exactly true; both false and null become an Error built from
        // getError().
        return if (response.data == true) {
            Result2.Success(true)
        } else {
            Result2.Error(APIError(response.getError()))
        }
    }

    /**
     * No return type is declared, so it is inferred from the two service calls in the branches.
     */
    override suspend fun sendMobileVerifyCode(value: String, field: String) =
        if (BuildConfigApp.IS_NEW_PLAT) {
            // Here value is sent as the verification type and field as the email or mobile; the
            // other branch uses only field, as the mobile number, and ignores value.
            cdPlayerService.sendRegistrationVerificationCode(
                RegistrationVerificationPayload(verificationType = value, emailOrMobile = field)
            )
        } else {
            cuClientService.sendClientMobileVerifyCode(
                SendClientMobileVerifyCodeRequest(
                    clientIdentifier = prefs.uniqueId,
                    mobileNumber = field,
                )
            )
        }

    override suspend fun verifyMobileCode(
        request: VerifyMobileRequest
    ): Result2<Boolean> {
        val response = zalvovikService.checkVerificationCode(request)
        // Same rule as resendMobileCode: anything other than data equal to true is reported as an
        // Error.
        return if (response.data == true) {
            Result2.Success(true)
        } else {
            Result2.Error(APIError(response.getError()))
        }
    }

    override suspend fun verifyEmailLink(
        code: String,
    ): Result2<Boolean> = cuClientService.verifyClientLinkEmail(
        VerifyCodeRequest(
                key = code)
    ).let { response ->
        if (response.isSuccess()) {
            // As in resendEmailVerificationLink, missing data gives Success(false) rather than an
            // error.
            Result2.Success(
                response.data?.isVerified ?: false
            )
        } else {
            Result2.Error(APIError(response.getError()))
        }
    }

    override suspend fun changePassword(
        request: ChangePasswordNewPlatRequest,
    ): Result2<Unit> {
        return if (BuildConfigApp.IS_NEW_PLAT) {

            // A new request is built from four fields of the given one; oldPassword is not copied
            // into it.
            val response = cdPlayerService.changePassword(
                ChangePasswordNewPlatRequest(
                    confirmPassword = request.confirmPassword,
                    code = request.code,
                    currentPassword = request.currentPassword,
                    newPassword = request.newPassword
                )
            )
            // On failure the Error comes from toRetrofitResult, holding the error body text and
            // the HTTP code.
            if (response.isSuccessful) Result2.Success(Unit) else
                response.toRetrofitResult() as? Result2.Error
                    ?: Result2.Error(APIError(response.errorBody()?.string()))
        } else {

            // The old platform receives only newPassword and oldPassword; confirmPassword, code
            // and currentPassword are left out.
            val response = cuClientService.resetPassword(
                ChangePasswordNewPlatRequest(
                    newPassword = request.newPassword,
                    oldPassword = request.oldPassword,
                )
            )
            // Success(true) from toResult becomes Success(Unit), and an Error is passed back as it
            // is.
            when (val result = response.toResult()) {
                is Result2.Success -> Result2.Success(Unit)
                is Result2.Error -> result
            }
        }
    }

    /**
     * Unlike the direct APIError calls above, this error also holds the response code from the
     * reply body.
     */
    private fun ResponseData<*>.toResult(): Result2<Boolean> =
        if (isSuccess()) Result2.Success(true) else Result2.Error(APIError(getError(), responseCode))

    // Maps a Retrofit response to a result, using the error body text and HTTP code on failure
    private fun Response<*>.toRetrofitResult(): Result2<Boolean> =
        if (isSuccessful) Result2.Success(true) else Result2.Error(APIError(errorBody()?.string(), code()))
}
