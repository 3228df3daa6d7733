/*
 * Invoked with an email and a code, both nullable; returns a Boolean flow.
 */
package app.verification

import kotlinx.coroutines.flow.Flow

interface VerifyEmailUseCase {
    operator fun invoke(email: String?, code: String?): Flow<Boolean>
}
