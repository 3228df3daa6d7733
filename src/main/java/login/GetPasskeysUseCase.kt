/*
 * A cold flow that emits the fetched passkeys once, at collection.
 */
package login

import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import passkey.PasskeyRepository
import passkey.model.PasskeysEntity

/** The player's registered passkeys; only the new platform has them. */
class GetPasskeysUseCase(
    private val passkeyRepository: PasskeyRepository,
) {
    operator fun invoke(): Flow<PasskeysEntity?> = flow {
        // On the old platform, collection fails here before any fetch is made.
        if (!BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCUException()
        }
        // A null from the repository is emitted as is.
        emit(passkeyRepository.fetchPasskeys())
    }
}
