/*
 * Looks up the OTP verification setting for one action type. On the new platform it reads brand
 * settings, and otherwise it asks the partner repository. Any path that finds nothing, including a
 * disabled OTP config, falls back to OtpVerificationSettingEntity.default.
 */
package app.verification

import com.selvetia.casino.domain.enums.otp.VerificationActionType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import app.mapping.OtpVerificationSettingMapper
import app.mapping.OtpVerificationSettingsMapper
import app.settings2.BrandSettingsRepository
import otp.OtpVerificationSettingEntity
import partner.gdpr.CuPartnerRepository

class VerificationSettingsImpl(
    private val universalPartnerRepository: CuPartnerRepository,
    private val brandSettingsRepository: BrandSettingsRepository
) : GetVerificationSettingsUseCase {

    override suspend fun invoke(
        verificationActionType: VerificationActionType
    ): OtpVerificationSettingEntity {
        return if (BuildConfigApp.IS_NEW_PLAT) {
                brandSettingsRepository.getSettings().brandSettings?.otpVerificationSettings?.get(
                    verificationActionType.type.toString()
                )?.let {
                    OtpVerificationSettingMapper().map(it)
                }
        } else {
            if (Config.enableOTPConfig) {
                val response = universalPartnerRepository.getOtpVerificationSettings()

                // Only the first matching entry is mapped, and a null list or no match ends in the
                // default.
                response.data?.firstOrNull {
                    it.type == verificationActionType.type
                }?.let {
                    OtpVerificationSettingsMapper().map(it)
                }
            } else {
                otp.OtpVerificationSettingEntity.default
            }
        } ?: otp.OtpVerificationSettingEntity.default
    }
}
