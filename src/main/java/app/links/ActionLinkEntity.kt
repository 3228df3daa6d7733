/*
 * Holds a link with an optional name, URL and icon, and turns its possibly null url into a
 * navigation action through the deep-link resolver.
 */
package app.links

import app.navigation3.DeepLinkResolver
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.NavigateAction

data class ActionLinkEntity(
    val id: Long,
    val name: String? = null,
    val url: String? = null,
    val iconUrl: String? = null,
    val icon: IconData = IconData(),
) {
    fun toNavigateAction(): NavigateAction = DeepLinkResolver.resolveNavigation(url)
}
