package usecase

import api2.AccountApi
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Saves the edited profile fields, with the SMS code when two-factor asked for one. */
class EditDataUseCase(private val accountApi: AccountApi) {
    operator fun invoke(fields: Map<String, String?>, code: String?): Flow<Boolean> = flow {
        val body = HashMap<String?, Any?>(fields).apply { if (code != null) put("Code", code) }
        val response = accountApi.editProfile(body)
        if (response == null || !response.isSuccessful) throw APIError(response?.errorBody()?.string())
        emit(true)
    }
}
