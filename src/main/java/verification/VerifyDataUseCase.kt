package verification

import com.selvetia.casino.domain.enums.ChangePasswordResult
import com.selvetia.data.enums.VerificationType
import kotlinx.coroutines.flow.Flow

/** Sends a verification code to the chosen contact, or tells that the player must choose one. */
interface VerifyDataUseCase {
    fun sendVerificationCode(
        emailOrMobile: String?,
        mobileAlias: String?,
        verificationType: VerificationType?,
        codeType: Int,
    ): Flow<ChangePasswordResult>
}
