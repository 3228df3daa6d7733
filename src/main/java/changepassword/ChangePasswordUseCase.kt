package changepassword

import api2.AccountApi
import com.telbelia.dynamicsapi.data.request.player.account.ChangePasswordNewPlatRequest
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Changes the player's password; a refused change reaches the collector as an APIError. */
class ChangePasswordUseCase(private val accountApi: AccountApi) {
    operator fun invoke(request: ChangePasswordNewPlatRequest): Flow<Boolean> = flow {
        val response = accountApi.changePassword(request)
        if (!response.isSuccessful) throw APIError(response.errorBody()?.string(), response.code())
        emit(true)
    }
}
