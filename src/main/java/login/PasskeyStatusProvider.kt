package login

import kotlinx.coroutines.flow.Flow

/**
 * The passkey login options: the request JSON that the credential prompt is opened with.
 */
interface PasskeyStatusProvider {
    operator fun invoke(): Flow<String?>
}
