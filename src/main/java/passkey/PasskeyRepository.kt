/*
 * Declares the passkey calls as suspend functions. The challenges come back as plain strings, only
 * the login returns a Result2 wrapper, and the rest return their value or nothing.
 */
package passkey

import app.network.result.Result2
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.request.passkey.PasskeyLoginRequest
import com.telbelia.dynamicsapi.data.request.passkey.PasskeyRegistrationResponse
import com.telbelia.dynamicsapi.data.request.player.account.PasskeyPasswordRequest
import passkey.model.PasskeysEntity

/** The player service's passkey calls: login options, registration, login, removal and the list. */
interface PasskeyRepository {
    suspend fun fetchPasskeyChallenge(): String

    /**
     * Unlike fetchPasskeyChallenge, this call needs the player's password to get a challenge.
     */
    suspend fun createPasskeyChallenge(psw: String): String

    suspend fun registerPasskey(response: PasskeyRegistrationResponse)

    suspend fun loginWithPasskey(payload: PasskeyLoginRequest): Result2<UserShared>

    suspend fun updatePasskeyPassword(id: Int, request: PasskeyPasswordRequest)

    suspend fun fetchPasskeys(): PasskeysEntity
}
