package app.verification

import kotlinx.coroutines.flow.Flow

interface EmailCodeResender {
    /**
     * Takes one string and returns kotlinx.coroutines.flow.Flow directly, with no continuation.
     */
    operator fun invoke(email: String?): Flow<Any?>
}
