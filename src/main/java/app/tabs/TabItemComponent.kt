/*
 * Contract for rendering a single tab. Implementations pick the composable that draws it from one
 * shared set of tab inputs.
 */
package app.tabs

import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface TabItemComponent {

    /**
     * Overrides inherit the default Modifier, so callers going through this interface may omit it.
     */
    @Composable
    fun render(
        modifier: Modifier = Modifier,
        label: String?,
        entity: BadgeEntity?,
        isSelected: Boolean,
        imageUrl: String?,
        data: IconData?,
        onTabClick: () -> Unit,
    )
}
