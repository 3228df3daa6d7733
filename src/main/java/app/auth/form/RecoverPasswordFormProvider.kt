package app.auth.form

import com.selvetia.casino.domain.enums.FormInputType
import kotlinx.coroutines.flow.Flow

/** Loads the recover-password form (page 1): the reset code and the new password. */
interface RecoverPasswordFormProvider {
    suspend fun loadRecoverPasswordForm(): Flow<List<FormInputType?>>
}
