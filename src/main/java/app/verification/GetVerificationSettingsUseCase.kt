/*
 * Suspends until the verification settings for the given action type are loaded, then returns
 * them.
 */
package app.verification

import com.selvetia.casino.domain.enums.otp.VerificationActionType
import otp.OtpVerificationSettingEntity

interface GetVerificationSettingsUseCase {
    suspend operator fun invoke(verificationActionType: VerificationActionType): OtpVerificationSettingEntity
}
