/*
 * Wraps the token refresh call of a LoginDataSource in a cold Flow that emits the success entity,
 * which may be null, or throws the error.
 */
package app.auth3

import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import player.login.LoginDataSource
import sport.api.service.LoginType

class RefreshTokenSourceImpl(private val repository: LoginDataSource) : RefreshTokenSource {
    override fun refreshToken(refreshToken: String, clientId: String?, grantType: LoginType): Flow<TemporaryAuthResponseModel?> {
        return flow {
            val refreshTokenResult = repository.refreshToken(refreshToken, clientId, grantType)
            // The error is thrown inside the flow, so collectors must handle it with catch or a
            // surrounding try.
            when (refreshTokenResult) {
                is Result2.Error -> throw refreshTokenResult.error
                is Result2.Success -> emit(refreshTokenResult.entity)
            }
        }
    }
}
