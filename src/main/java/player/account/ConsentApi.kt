package player.account

import app.network.result.Result2
import com.telbelia.dynamicsapi.data.response.player.register.SavePdfRequest
import com.telbelia.dynamicsapi.data.response.player.register.SendEmailResponse
import okhttp3.ResponseBody
import retrofit2.Response

/** The player's registration calls: register, one-click register, checks and one-click credentials. */
interface ConsentApi {
    suspend fun sendEmail(response: SendEmailResponse): Response<ResponseBody>

    suspend fun savePdf(request: SavePdfRequest): Response<ResponseBody>

    /** Registers the player from the form's values; the result is the new player's id. */
    suspend fun register(map: MutableMap<String, Any?>, isOneClickRegister: Boolean): Result2<Long>

    /** One-click registration: the result is the created account's credentials. */
    suspend fun login(map: MutableMap<String, Any?>): Result2<Any?>

    /** Throws an APIError when a value is already taken. */
    suspend fun checkUniqueness(map: MutableMap<String, Any?>)

    /** Checks a step's values with the back end before the form moves on. */
    suspend fun verifyAccount(map: MutableMap<String, Any?>): Result2<Boolean>
}
