/*
 * Requests recovery tokens and resets passwords against either the old client API or the new
 * account API, chosen by IS_NEW_PLAT. Both methods return Result2.Success(true) on success, or
 * Result2.Error carrying the server's error text. Old-platform branches build a ForgotPassPayload
 * and split one identifier into email or mMobileNumber using isEmailAddress. New-platform branches
 * pass the inputs straight to the account service.
 */
package password

import app.api2.ClientApi
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.request.player.account.ResetPasswordRequest
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.request.forgotpass.ForgotPassPayload
import api2.AccountApi
import app.network.result.Result2
import app.util4.isEmailAddress

class PasswordRecoveryRepository(
    private val platPlayerService: AccountApi,
    private val platClientService: ClientApi,
) : PasswordRecovery {

    override suspend fun forgotPassword(body: Map<String, Any>): Result2<Boolean> {
        if (!BuildConfigApp.IS_NEW_PLAT) {
            // UserName is optional, and null is sent when the key is absent.
            val userName = body["UserName"]?.toString()
            val emailOrMobile = body["EmailOrMobile"].toString()
            val isEmail = emailOrMobile.isEmailAddress()

            val payload = ForgotPassPayload(
                userName = userName,
                email = if (isEmail) emailOrMobile else null,
                mMobileNumber = if (isEmail) null else emailOrMobile,
            )
            val response = platClientService.sendRecoveryToken(payload)
            return if (response.isSuccess())
                Result2.Success(true)
            else
                Result2.Error(APIError(response.getError()))
        }

        // The map goes unchanged. On failure the error text is the raw error body, or null when
        // there is no body.
        return platPlayerService.forgotPassword(body).run {
            if (isSuccessful())
                Result2.Success(true)
            else
                Result2.Error(APIError(errorBody()?.string()))
        }
    }



    override suspend fun resetPassword(
        email: String,
        mobile: String,
        userName: String,
        token: String,
        password: String
    ): Result2<Boolean>
    {
        if (!BuildConfigApp.IS_NEW_PLAT) {
            val isEmail = userName.isEmailAddress()

            val payload = ForgotPassPayload(
                mobile,
                email,
                email = if (isEmail) userName else null,
                mMobileNumber = if (isEmail) null else userName)

            val response = platClientService.forgetPassword(payload)
            return if (response.isSuccess())
                Result2.Success(true)
            else
                Result2.Error(APIError(response.getError()))
        }

        // The five values go to ResetPasswordRequest in the order token, userName, mobile, email,
        // password.
        return platPlayerService.recoverPassword(ResetPasswordRequest(
            token,
            userName,
            mobile,
            email,
            password)
        ).run {
            if (isSuccessful())
                Result2.Success(true)
            else
                Result2.Error(APIError(errorBody()?.string()))
        }


    }
}
