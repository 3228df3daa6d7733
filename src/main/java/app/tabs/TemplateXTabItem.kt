/*
 * Renders a tab by forwarding every render input, including the icon data and badge entity, to
 * GameButtons.
 */
package app.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import app.menu.GameButtons

/**
 * TemplateX TabItem implementation.
 */
class TemplateXTabItem : TabItemComponent {

    @Composable
    override fun render(
        modifier: Modifier,
        label: String?,
        entity: BadgeEntity?,
        isSelected: Boolean,
        imageUrl: String?,
        data: IconData?,
        onTabClick: () -> Unit,
    ) {
        // All parameters pass through without change, so GameButtons alone sets the layout, the
        // badge handling and the selected look.
        GameButtons(
            modifier = modifier,
            label = label,
            entity = entity,
            isSelected = isSelected,
            imageUrl = imageUrl,
            data = data,
            onTabClick = onTabClick
        )
    }
}
