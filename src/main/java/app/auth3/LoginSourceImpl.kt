/*
 * Adapts the login call of a LoginDataSource into a cold Flow that emits the success entity once
 * or throws the carried error to the collector.
 */
package app.auth3

import app.network.result.Result2
import auth.CaptchaAuth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import player.login.LoginDataSource

class LoginSourceImpl(private val loginRepository: LoginDataSource) : LoginSource {

    override fun login(
        username: String,
        password: String,
        clientId: String?,
        deviceId: String?,
        captchaAuth: CaptchaAuth?
    ): Flow<AuthorizeResponse> {
        // Nothing runs until the flow is collected, and each collection repeats the login request.
        return flow {
            when (val result = loginRepository.login(username, password, clientId, deviceId, captchaAuth)) {
                is Result2.Success -> emit(result.entity)
                is Result2.Error -> throw result.error
            }
        }
    }
}
