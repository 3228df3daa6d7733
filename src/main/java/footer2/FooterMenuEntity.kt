/*
 * Describes a footer menu entry whose optional nested entries form a tree; navigate resolves its
 * redirect URL through DeepLinkResolver.
 */
package footer2

import com.selvetia.casino.domain.enums.NavigateAction
import app.navigation3.DeepLinkResolver

data class FooterMenuEntity(
    val title: String,
    val fontWeight: Int,
    val redirectUrl: String? = null,
    val nestedMenu: List<FooterMenuEntity>? = null,
) {
    fun navigate(): NavigateAction = DeepLinkResolver.resolveNavigation(this.redirectUrl)
}
