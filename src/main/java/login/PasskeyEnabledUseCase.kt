/*
 * Emits once whether passkeys are enabled, limited to the new platform.
 */
package login

import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.flow
import passkey.PasskeyRepository

class PasskeyEnabledUseCase(
	private val passkeyRepository: PasskeyRepository,
) : PasskeyEnabledProvider {
	override fun invoke() = flow {
		// Checked on collection; on other platforms the collector gets NotSupportByCUException and
		// no value.
		if (!BuildConfigApp.IS_NEW_PLAT) {
			throw NotSupportByCUException()
		}
		emit(passkeyRepository.isPasskeyEnabled())
	}
}
