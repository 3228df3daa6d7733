package app.verification

import kotlinx.coroutines.flow.Flow

interface EmailCodeSender {
    /**
     * Takes one string and returns kotlinx.coroutines.flow.Flow directly, with no continuation.
     */
    fun send(email: String?): Flow<Boolean>
}
