package password

import app.api2.ClientApi
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.request.forgotpass.ForgotPassPayload
import player.PlayerApi
import result.ApiResult
import validation.isEmailAddress

class ForgotPasswordRepository(
    private val platPlayerService: PlayerApi,
    private val platClientService: ClientApi,
) : ForgotPassword {

    /**
     * Both branches call the username-recovery endpoints.
     */
    override suspend fun forgotPassword(body: Map<String, Any>): ApiResult<Boolean> {
        if (!BuildConfigApp.IS_NEW_PLAT) {
            val emailOrMobile = body["EmailOrMobile"].toString()
            // Input not recognised as an email is sent as mobile, so exactly one field is set.
            val isEmail = emailOrMobile.isEmailAddress()
            val payload = ForgotPassPayload(
                email = if (isEmail) emailOrMobile else null,
                mobile = if (isEmail) null else emailOrMobile,
            )
            val response = platClientService.forgetUserName(payload)
            return if (response.isSuccess) ApiResult.Success(true)
            else ApiResult.Error(APIError(response.error))
        }

        // Errors here carry the HTTP status message rather than the error body.
        val response = platPlayerService.forgotUserName(body)
        return if (response.isSuccessful()) ApiResult.Success(true)
        else ApiResult.Error(APIError(response.message()))
    }

    companion object
}
