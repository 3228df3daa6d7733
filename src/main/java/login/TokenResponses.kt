package login

import androidx.lifecycle.MutableLiveData
import com.selvetia.app.managers.TokenManager
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import retrofit2.Response

/**
 * Stores the access token of a successful token answer where the platform's interceptor reads it,
 * and returns the answer; a failed one becomes APIError with the body and status code.
 */
internal fun Response<LoginResponse>.storeToken(
    sharedPrefs: SharedPrefs,
    loginResponse: MutableLiveData<LoginResponse?>,
): LoginResponse {
    val body = body()
    if (!isSuccessful || body == null) throw APIError(errorBody()?.string(), code())
    loginResponse.postValue(body)
    sharedPrefs.cdAccessTokenType = body.tokenType
    sharedPrefs.cdAccessToken = body.accessToken
    TokenManager.setToken(body.accessToken)
    return body
}
