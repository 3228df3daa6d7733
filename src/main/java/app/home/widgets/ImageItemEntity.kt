/*
 * Pairs an image with a link and an ordering priority.
 */
package app.home.widgets

import com.selvetia.casino.domain.enums.NavigateAction
import app.navigation3.DeepLinkResolver

data class ImageItemEntity(
    val id: Long,
    val imageUrl: String?,
    val url: String?,
    val priority: Int
) {
    /**
     * Resolved from url on every read and left out of equals and copy.
     */
    val navigateAction: NavigateAction
        get() = DeepLinkResolver.resolveNavigation(url)
}
