package app.verification

import com.selvetia.casino.domain.enums.otp.VerificationActionType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import app.mapping.OtpVerificationSettingMapper
import app.mapping.OtpVerificationSettingsMapper
import app.settings2.BrandSettingsRepository
import otp.OtpVerificationSetting2
import partner.gdpr.CuPartnerRepository

class VerificationSettingsImpl(
    private val universalPartnerRepository: CuPartnerRepository,
    private val brandSettingsRepository: BrandSettingsRepository
) : GetVerificationSettingsUseCase {

    /**
     * This never returns null. A missing entry, an unmatched type or a disabled OTP config all
     * fall back to the default setting.
     */
    override suspend fun fetchVerificationSettings(
        verificationType: VerificationActionType
    ): OtpVerificationSetting2 {
        return if (BuildConfigApp.IS_NEW_PLAT) {
                // New-platform settings are keyed by the action type's value as a string. The
                // legacy path instead compares the type field directly.
                brandSettingsRepository.fetchSettings().brandSettings?.otpVerificationSettings?.get(
                    verificationType.type.toString()
                )?.let {
                    OtpVerificationSettingMapper().toVerificationSetting(it)
                }
        } else {
            if (Config.enableOTPConfig) {
                val response = universalPartnerRepository.getOtpVerificationSettings()

                response.data?.firstOrNull {
                    it.type == verificationType.type
                }?.let {
                    OtpVerificationSettingsMapper().toVerificationSettings(it)
                }
            } else {
                otp.OtpVerificationSetting2.default
            }
        } ?: otp.OtpVerificationSetting2.default
    }
}
