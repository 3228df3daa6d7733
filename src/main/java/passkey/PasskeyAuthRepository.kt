package passkey

import androidx.lifecycle.MutableLiveData
import api2.AccountApi
import app.mapping.PasskeyListMapper
import app.network.result.Result2
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.shared.UserState
import com.telbelia.dynamicsapi.data.request.passkey.PasskeyLoginRequest
import com.telbelia.dynamicsapi.data.request.passkey.PasskeyRegistrationResponse
import com.telbelia.dynamicsapi.data.request.player.account.PasskeyPasswordRequest
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import passkey.model.PasskeysEntity

/**
 * Repository for passkey operations backed by the player service.
 */
internal class PasskeyAuthRepository(
    private val playerService: AccountApi,
    private val loginLiveData: MutableLiveData<LoginResponse>
) : PasskeyRepository {

    /**
     * Fetch passkey challenge options from the server.
     * Returns the raw options JSON string.
     */
    override suspend fun fetchPasskeyChallenge(): String {
        val result = playerService.getPasskeyLoginOptions()
        return result.toString()
    }

    /**
     * Fetch passkey registration challenge from the server using the given password.
     * Returns the raw options JSON string.
     */
    override suspend fun createPasskeyChallenge(psw: String): String {
        val passkeyPasswordRequest = PasskeyPasswordRequest(psw)
        val result = playerService.getPasskeyRegisterOptions(passkeyPasswordRequest)
        return result.toString()
    }

    /**
     * Register a new passkey with the server
     */
    override suspend fun registerPasskey(response: PasskeyRegistrationResponse) {
        playerService.registerPasskey(response)
    }

    /**
     * Submit passkey response to the server and complete user login.
     */
    override suspend fun loginWithPasskey(payload: PasskeyLoginRequest): Result2<UserShared> {
        val result = playerService.loginWithPasskey(payload)
        val loginResponse = result.body()

        // A null body takes the error path whatever the status code is.
        return if (loginResponse != null) {
            // postValue is safe off the main thread but delivers later, so observers may see the
            // login after this function has already returned Success.
            loginLiveData.postValue(loginResponse)
            // A null user name becomes an empty string, never null.
            Result2.Success(
                UserShared(
                    0L,
                    loginResponse.userName.orEmpty()
                )
            )
        } else {
            // A missing error body gives a null message alongside the status code.
            val apiError = APIError(
                result.errorBody()?.string(),
                result.code()
            )
            // Only error codes 10006 and 2180 force a logout; for every other error the user stays
            // signed in and the error is just returned to the caller.
            if (apiError.getErrorCode() == 10006 || apiError.getErrorCode() == 2180) UserState.logoutUser(true)
            Result2.Error(apiError)
        }
    }

    /**
     * Send the passkey id together with the password request to the player service.
     */
    override suspend fun updatePasskeyPassword(id: Int, request: PasskeyPasswordRequest) {
        playerService.deletePasskey(id, request)
    }

    /**
     * Fetch all registered passkeys from the server.
     */
    override suspend fun fetchPasskeys(): PasskeysEntity {
        val response = playerService.getPasskeys()
        return PasskeyListMapper().map(response)
    }
}
