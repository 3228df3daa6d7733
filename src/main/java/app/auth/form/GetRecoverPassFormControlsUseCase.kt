package app.auth.form

import com.selvetia.casino.domain.enums.FormInputType
import kotlinx.coroutines.flow.Flow

/** Loads the form that recovers the password through an e-mailed link. */
interface GetRecoverPassFormControlsUseCase {
    suspend operator fun invoke(): Flow<List<FormInputType>>
}
