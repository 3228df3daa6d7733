/*
 * Checks a verification key through AccountVerificationApi inside a cold flow, emitting the result
 * once, or emitting false without any request when BuildConfigApp.IS_NEW_PLAT is set.
 */
package app.verification

import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.flow
import app.network.result.Result2 as Result
import app.account.api.AccountVerificationApi

class VerifyKeyUseCaseImpl(
    private val verifyUserRepository: AccountVerificationApi,
) : VerifyKeyUseCase {

        override fun verify(key: String) = flow {
            if (BuildConfigApp.IS_NEW_PLAT) {
                emit(false)
            } else {
                // Only the part before the first dot is sent, so "abc.def" sends "abc"; a key
                // without a dot is sent whole.
                when (val verifyResult =
                    verifyUserRepository.verifyEmailLink(key.substringBefore("."))) {
                    is Result.Error -> throw verifyResult.error
                    is Result.Success -> emit(verifyResult.data)
                }
            }
        }
    }
