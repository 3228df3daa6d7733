package app.auth.form

import kotlinx.coroutines.flow.Flow

/** Sets the new password with the reset code the player received. */
interface ForgotPassUseCase {
    suspend operator fun invoke(
        newPassword: String,
        confirmNewPassword: String,
        confirmationCode: String,
        emailOrMobile: String?,
        userName: String?,
    ): Flow<Boolean>
}
