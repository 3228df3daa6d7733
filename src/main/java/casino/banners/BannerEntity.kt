/*
 * Models a banner and turns it into a NavigateAction. resolveNavigateAction picks the path by a
 * build flag: new-platform builds always resolve a URL through DeepLinkResolver, while other
 * builds switch on bannerActionType. Among action types, None, Link and Video fall back to that
 * same URL resolution.
 */
package casino.banners

import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.data.configs.BuildConfigApp
import app.navigation3.DeepLinkResolver
import bannertypes.BannerActionType

data class BannerEntity(
    val bannerId: Int,
    val id: Int = -1,
    val groupName: String? = null,
    val bannerImageUrl: String? = null,
    val redirectUrl: String? = null,
    val gameId: String? = null,
    val description: String? = null,
    val name: String? = null,
    val deepLink: String? = null,
    val lobbyType: LobbyType = LobbyType.Main,
    val lobbyName: String? = null,
    val position: Int = 0,
    val priority: Int = 0,
    val bannerActionType: BannerActionType = BannerActionType.None,
    val webUrl: String? = null,
    val appUrl: String? = null,
) {
    /**
     * Deposit, Registration and Youtube map to fixed actions; Youtube passes an empty string when
     * redirectUrl is null.
     */
    private fun navigateByActionType(): NavigateAction =
        when (bannerActionType) {
            BannerActionType.None -> buildFallbackNavigation()
            BannerActionType.Deposit -> NavigateAction.OpenDeposit()
            BannerActionType.Registration -> NavigateAction.Registration
            BannerActionType.Link -> buildFallbackNavigation()
            BannerActionType.Youtube -> NavigateAction.OpenYoutube(redirectUrl.orEmpty())
            BannerActionType.Video -> {
                buildFallbackNavigation()
            }
        }

    /**
     * Derives the navigation action from redirectUrl, or from appUrl when redirectUrl is empty.
     */
    private fun buildFallbackNavigation(): NavigateAction {
        // appUrl wins only when redirectUrl is null or empty and appUrl is not; otherwise
        // redirectUrl decides, even when it is empty.
        if (redirectUrl.isNullOrEmpty() && appUrl.isNullOrEmpty().not()) {
            return DeepLinkResolver.resolveNavigation(appUrl)
        }

        // For example, redirectUrl "" with appUrl null reaches this call with url "".
        return DeepLinkResolver.resolveNavigation(
            url = redirectUrl,
        )
    }

    /**
     * The flag is a build constant, so every banner in one build takes the same path.
     */
    fun resolveNavigateAction(): NavigateAction {
        return if (BuildConfigApp.IS_NEW_PLAT) {
            buildFallbackNavigation()
        } else {
            navigateByActionType()
        }
    }

    /**
     * Lists only seven fields, so appUrl, webUrl, deepLink, the action type and lobby data are
     * left out of the string form.
     */
    override fun toString(): String =
        "BannerEntity(bannerId=$bannerId, id=$id, groupName=$groupName, name=$name, " +
            "bannerImageUrl=$bannerImageUrl, redirectUrl=$redirectUrl, gameId=$gameId)"
}
