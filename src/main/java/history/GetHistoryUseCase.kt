package history

import api2.SessionsApi
import app.mapper.toSessionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import security.SecurityLogEntity

/**
 * The player's login history, latest first as the back end lists it; an answer without a body
 * gives an empty list.
 */
class GetHistoryUseCase(private val sessionsApi: SessionsApi) {
    operator fun invoke(): Flow<List<SecurityLogEntity>> = flow {
        emit(sessionsApi.getSecurityHistory().body().orEmpty().map { it.toSessionInfo() })
    }
}
