/*
 * Holds one featured product's display data and derives its icon and image path from the stored
 * fields.
 */
package featured

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.selvetia.casino.domain.enums.FeaturedProduct
import app.icons3.loadStoryIcon
import app.icons.IconResolver

data class FeaturedProductEntity constructor(
    val id: Long = -1,
    val icon: String? = null,
    val name: String? = null,
    val url: String? = null,
    val product: FeaturedProduct? = null,
    val showLoggedIn: Boolean = false,
    val imageHostPath: String? = null,
    val image: String? = null,
    val imageAlt: String? = null,
    val showName: Boolean
) {

    // Uses the bundled icon when one matches, otherwise resolves it by name.
    val iconVector: ImageVector
        /**
         * Only readable inside composition, because vectorResource needs a composable context.
         */
        @Composable
        get() = loadStoryIcon(icon) ?: ImageVector.vectorResource(IconResolver.resolve(icon).getIconResId())

    /**
     * Concatenates host path and file name without adding a separator, e.g. "img/" plus "a.png"
     * gives "img/a.png".
     */
    fun getImagePath(): String =
        if (!image.isNullOrEmpty() && !imageHostPath.isNullOrEmpty()) {
            imageHostPath + image
        } else {
            // Reached when either part is null or empty.
            imageHostPath + imageAlt
        }
}
