/*
 * Declares the contract for opening a verification session as a flow of strings.
 */
package app.quatelix

import com.telbelia.universalapi.data.response.zalvovik.channels.VerificationSessionRequest
import kotlinx.coroutines.flow.Flow

interface VerificationSessionUseCase {
    fun createSession(request: VerificationSessionRequest): Flow<String>
}
