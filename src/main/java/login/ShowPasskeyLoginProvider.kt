package login

import kotlinx.coroutines.flow.Flow

/**
 * Whether the sign-in screen offers passkey login.
 */
interface ShowPasskeyLoginProvider {
    operator fun invoke(): Flow<Boolean>
}
