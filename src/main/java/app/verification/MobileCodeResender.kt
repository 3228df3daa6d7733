package app.verification

import kotlinx.coroutines.flow.Flow

interface MobileCodeResender {
    /**
     * Takes one string and returns kotlinx.coroutines.flow.Flow directly, with no continuation.
     */
    operator fun invoke(mobile: String?): Flow<Any?>
}
