/*
 * Checks a password by creating a passkey challenge with it on the new platform, then emits the
 * repository's answer.
 */
package login

import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.flow
import passkey.PasskeyRepository

class PasskeyPasswordVerifier(
	private val passkeyRepository: PasskeyRepository,
) : PasskeyPasswordVerifierProvider {
	override fun verifyPassword(password: String) = flow {
		if (!BuildConfigApp.IS_NEW_PLAT) {
			throw NotSupportByCUException()
		}
		// That call's return value is emitted unchanged.
		val isValid = passkeyRepository.createPasskeyChallenge(psw = password)
		emit(isValid)
	}
}
