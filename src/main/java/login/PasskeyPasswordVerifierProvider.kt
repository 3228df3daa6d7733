package login

import kotlinx.coroutines.flow.Flow

/** Checks the player's password and emits the options that a new passkey is created with. */
interface PasskeyPasswordVerifierProvider {
    fun verifyPassword(password: String): Flow<String>
}
