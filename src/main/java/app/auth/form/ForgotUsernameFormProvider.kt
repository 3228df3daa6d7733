package app.auth.form

import com.selvetia.casino.domain.enums.FormInputType
import kotlinx.coroutines.flow.Flow

/** Loads the forgot-username form's controls. */
interface ForgotUsernameFormProvider {
    suspend fun getControls(): Flow<List<FormInputType>>
}
