package app.auth.form

import com.selvetia.casino.domain.enums.FormInputType
import kotlinx.coroutines.flow.Flow

/** Loads the forgot-password form (page 0): the controls the player fills to ask for a code. */
interface GetForgotPassFormControlsUseCase {
    suspend operator fun invoke(): Flow<List<FormInputType>>
}
