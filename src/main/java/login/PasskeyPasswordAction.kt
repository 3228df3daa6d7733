package login

import kotlinx.coroutines.flow.Flow

/** Removes the passkey with this id, confirmed with the player's password; emits Unit once done. */
interface PasskeyPasswordAction {
    fun confirmPasskeyPassword(id: Int, password: String): Flow<Unit>
}
