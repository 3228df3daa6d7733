/*
 * One call takes an email or mobile, alias, verification type and int code type, returning a
 * ChangePasswordResult flow.
 */
package app.verification

import com.selvetia.casino.domain.enums.ChangePasswordResult
import com.selvetia.data.enums.VerificationType
import kotlinx.coroutines.flow.Flow

interface VerificationCodeSender {
    fun sendCode(
        emailOrMobile: String?,
        mobileAlias: String?,
        verificationType: VerificationType?,
        codeType: Int
    ): Flow<ChangePasswordResult>
}
