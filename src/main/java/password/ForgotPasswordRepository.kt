/*
 * Sends a username-recovery request to the old client API or the new account API, depending on
 * IS_NEW_PLAT. It returns Result2.Success(true), or Result2.Error wrapping the server's error text
 * in APIError.
 */
package password

import app.api2.ClientApi
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.request.forgotpass.ForgotPassPayload
import api2.AccountApi
import app.network.result.Result2
import app.util4.isEmailAddress

class ForgotPasswordRepository(
    private val platPlayerService: AccountApi,
    private val platClientService: ClientApi,
) : ForgotUsernameRepository {

    /**
     * Both branches call the username-recovery endpoints. Fields without a value are not sent.
     */
    override suspend fun submit(map: Map<String, *>): Result2<Boolean> {
        // Null entries are removed first, so the !! cannot throw.
        val body = map.filterValues { it != null }.mapValues { it.value!! }
        if (!BuildConfigApp.IS_NEW_PLAT) {
            val emailOrMobile = body["EmailOrMobile"].toString()
            // The single identifier goes to email if isEmailAddress accepts it, otherwise to
            // mMobileNumber. The other field stays null.
            val isEmail = emailOrMobile.isEmailAddress()
            val payload = ForgotPassPayload(
                email = if (isEmail) emailOrMobile else null,
                mMobileNumber = if (isEmail) null else emailOrMobile,
            )
            val response = platClientService.forgetUserName(payload)
            return if (response.isSuccess()) Result2.Success(true)
            else Result2.Error(APIError(response.getError()))
        }

        // The new platform receives the filtered map as is.
        val response = platPlayerService.forgotUserName(body)
        return if (response.isSuccessful()) Result2.Success(true)
        else Result2.Error(APIError(response.message()))
    }

    companion object
}
