/*
 * Works out which access restriction applies. The build flag picks the source: the brand settings'
 * restriction type on the new platform, or otherwise the partner client settings, whose block
 * flags are folded into one restriction.
 */
package access

import app.restriction.AccessRestriction
import app.settings2.BrandSettingsRepository
import com.selvetia.data.configs.BuildConfigApp
import partner.gdpr.CuPartnerRepository

class RestrictionStatusProvider(
    private val brandSettingsRepository: BrandSettingsRepository,
    private val cuPartnerRepository: CuPartnerRepository
) : OnCompleteCallback {

    override suspend fun getRestrictionStatus(): AccessRestriction {
        // The build constant is read on each call, so each call queries only one repository.
        return if (BuildConfigApp.IS_NEW_PLAT) fetchNewPlatRestrictionType() else fetchLegacyRestrictionType()
    }

    private suspend fun fetchNewPlatRestrictionType(): AccessRestriction {
        val restrictionType = brandSettingsRepository.getSettings().brandSettings?.restrictionType
        return AccessRestriction.fromValue(restrictionType)
    }

    private suspend fun fetchLegacyRestrictionType(): AccessRestriction {
        // If there is no client settings data, the result is no restriction.
        val restrictionStatus = cuPartnerRepository.fetchClientSettings().data ?: run {
            return AccessRestriction.None
        }

        // Checks run from broadest to narrowest, and a nullable flag counts only when it is
        // exactly true. For example, login and register both blocked gives LoginAndRegistration,
        // not Login.
        return when {
            restrictionStatus.isBrandBlocked == true -> {
                AccessRestriction.FullBlock
            }

            restrictionStatus.isRegisterBlocked == true && restrictionStatus.isLoginBlocked == true -> {
                AccessRestriction.LoginAndRegistration
            }

            restrictionStatus.isLoginBlocked == true -> {
                AccessRestriction.Login
            }

            restrictionStatus.isRegisterBlocked == true -> {
                AccessRestriction.Registration
            }

            else -> {
                AccessRestriction.None
            }
        }
    }
}
