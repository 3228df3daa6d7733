/*
 * Renders a tab through VerticalTabItem, passing its label, image URL, selection state and click
 * handler straight through. A LabelBadge goes in the indicator slot only when the app
 * configuration enables tab badges.
 */
package app.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import badge.LabelBadge
import config.AppConfigHolder
import app.ui.tabs.VerticalTabItem

/**
 * Default TabItem implementation.
 */
class DefaultTabItem : TabItemComponent {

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
        // Read from the global config holder each time render composes.
        val badgeEnabled = AppConfigHolder.config().tabs().isBadgeEnabled()
        // The indicator lambda is handed a modifier by VerticalTabItem and places the badge with
        // it; when badges are off, the slot draws nothing.
        VerticalTabItem(
            modifier = modifier,
            title = label,
            iconUrl = imageUrl,
            isSelected = isSelected,
            indicator = { topModifier ->
                if (badgeEnabled) LabelBadge(
                    entity,
                    topModifier
                )
            },
            onClick = onTabClick
        )
    }
}
