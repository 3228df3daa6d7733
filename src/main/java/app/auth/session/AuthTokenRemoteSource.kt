package app.auth.session

import app.auth.repository.Resolver
import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Session source that resolves user data through the auth repository and exposes it as a flow.
 */
class AuthTokenRemoteSource(
    private val authRepository: Resolver
) : AuthTokenSource {

    /**
     * Emits the resolved data on success. On error, the underlying error is rethrown.
     */
    override suspend fun fetchAuthToken(authToken: String): Flow<UserResponse?>  = flow {
        // The flow is cold, so resolution runs on each collection rather than on this call, and
        // errors reach the collector.
        when (val result = authRepository.resolve(token = authToken)) {
            is Result2.Error -> throw result.error
            is Result2.Success -> emit(result.data)
        }
    }
}
