/*
 * Picks the channel a verification code goes to and reports the outcome as a ChangePasswordResult
 * in a cold flow. An explicit verificationType wins. Otherwise the non-empty values choose the
 * channel, and the ambiguous or empty cases emit a result and end without calling the API.
 */
package app.verification

import api2.AccountApi
import com.selvetia.casino.domain.enums.ChangePasswordResult
import com.selvetia.data.enums.VerificationType
import com.telbelia.dynamicsapi.data.request.player.account.AccountVerificationCodeRequest
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.flow

class SendVerificationCodeImpl(
    private val verifyUserRepository: AccountApi
) : VerificationCodeSender {
    override fun sendCode(
        emailOrMobile: String?,
        mobileAlias: String?,
        verificationType: VerificationType?,
        codeType: Int
    ) =
        flow {

            val request = when {
                verificationType != null -> {
                    val isEmail = verificationType == VerificationType.Email
                    // True selects email and false selects mobile, and on this path emailOrMobile
                    // and mobileAlias are never read.
                    AccountVerificationCodeRequest(isEmail, codeType)
                }

                else -> when {
                    // When both values are non-empty, NeedChoose is emitted so the caller can ask
                    // which channel to use, and no request is sent.
                    !emailOrMobile.isNullOrEmpty() && !mobileAlias.isNullOrEmpty() -> {
                        emit(ChangePasswordResult.NeedChoose)
                        return@flow
                    }
                    !emailOrMobile.isNullOrEmpty() -> {
                        AccountVerificationCodeRequest(true, codeType)
                    }
                    !mobileAlias.isNullOrEmpty() -> {
                        AccountVerificationCodeRequest(false, codeType)
                    }
                    else -> {
                        emit(ChangePasswordResult.HasNoVerifiedEmailAndMobile)
                        return@flow
                    }
                }
            }

            val response = verifyUserRepository.verifyAccountCode(request)

            // A non-successful HTTP status fails the flow with the raw error body text, which may
            // be null.
            if (!response.isSuccessful) {
                throw APIError(response.errorBody()?.string())
            } else {
                emit(ChangePasswordResult.CodeSent)
            }
        }
}
