package app.verification

import kotlinx.coroutines.flow.Flow

interface VerifyKeyUseCase {
    /**
     * Takes one string and returns kotlinx.coroutines.flow.Flow directly, with no continuation.
     */
    fun verify(key: String): Flow<Boolean>
}
