package app.auth.form

import kotlinx.coroutines.flow.Flow

/** Asks the back end to send a password reset code for the filled forgot-password form. */
interface GetForgotPassCodeUseCase {
    suspend operator fun invoke(params: Map<String, Any?>): Flow<Boolean>
}
