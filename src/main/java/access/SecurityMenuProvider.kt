/*
 * Builds the security menu entries as a flow that emits one list each time it is collected. Off
 * the new platform, local config decides the entries. On the new platform, brand settings and a
 * string resource decide which of active sessions, history, a two-factor screen and passkey
 * appear. Entries keep the order in which they are added.
 */
package access

import app.menu2.BetLimitOption
import app.resources.StringIds
import app.settings2.BrandSettingsRepository
import com.selvetia.casino.routing.SecurityRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.resources.ResourceProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SecurityMenuProvider(
    private val brandSettingsRepository: BrandSettingsRepository,
    private val resourceProvider: ResourceProvider
) : FlowProvider<List<BetLimitOption>> {

    override fun invoke(): Flow<List<BetLimitOption>> = flow {
        val options = mutableListOf<BetLimitOption>()

        if (!BuildConfigApp.IS_NEW_PLAT) {

            if (Config.isMultiSignIn) {
                options.add(BetLimitOption(route = SecurityRoute.SecurityActiveSessions))
            }

            options.add(BetLimitOption(route = SecurityRoute.SecurityHistory))

        } else {
            // Settings are requested with forceRefresh on every collection of the flow.
            val brandSettings = brandSettingsRepository.getSettings(forceRefresh = true).brandSettings

            if (brandSettings?.isMultiSignInEnabled == true) {
                options.add(BetLimitOption(route = SecurityRoute.SecurityActiveSessions))
            }

            options.add(BetLimitOption(route = SecurityRoute.SecurityHistory))

            // At most one two-factor entry is added, and a non-blank web URL string takes
            // precedence over the twoFALogin feature flag.
            if (resourceProvider.getString(StringIds.two_fa_web_url).isNotBlank()) {
                options.add(BetLimitOption(route = SecurityRoute.SecurityDralaTiaView))
            } else if (brandSettings?.features?.twoFALogin == true) {
                options.add(BetLimitOption(route = SecurityRoute.SecurityTwoFactorMain))
            }

            if (brandSettings?.showLoginWithPasskey == true) {
                options.add(BetLimitOption(route = SecurityRoute.SecurityPasskey))
            }
        }

        // Emits a copy of the list, so later changes to the builder list do not reach collectors.
        emit(options.toList())
    }
}
