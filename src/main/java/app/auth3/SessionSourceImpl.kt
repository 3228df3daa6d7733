/*
 * Turns the session check of a LoginDataSource into a cold Flow that emits one AuthorizeResponse
 * or fails with the returned error.
 */
package app.auth3

import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import player.login.LoginDataSource

class SessionSourceImpl(private val loginRepository: LoginDataSource) : SessionSource {

    override suspend fun checkSession(clientId: String?, refreshToken: Long): Flow<AuthorizeResponse> {
        // The repository call waits until collection, even though this function is suspend.
        return flow {
            when (val result = loginRepository.checkSession(clientId, refreshToken)) {
                is Result2.Success -> emit(result.entity)
                is Result2.Error -> throw result.error
            }
        }
    }
}
