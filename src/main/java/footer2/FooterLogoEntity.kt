/*
 * Pairs a footer logo's image URL with a redirect URL that resolves into a navigation action.
 */
package footer2

import com.selvetia.casino.domain.enums.NavigateAction
import app.navigation3.DeepLinkResolver

data class FooterLogoEntity(
    val logoUrl: String?,
    val redirectUrl: String?
) {
    fun navigate(): NavigateAction = DeepLinkResolver.resolveNavigation(this.redirectUrl)
}
