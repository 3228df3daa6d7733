package app.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import app.badges.BadgeImpl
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
        // Null data yields a null drawable, which is passed on unchanged.
        val imageDrawable = data?.getIconDrawable()
        // Read from the global config on each composition rather than taken as a parameter.
        val badgeEnabled = AppConfigHolder.config().tabs().isBadgeEnabled()
        VerticalTabItem(
            modifier = modifier,
            label = label,
            imageRes = imageDrawable,
            imageUrl = imageUrl,
            isSelected = isSelected,
            badgeEnabled = badgeEnabled,
            topContent = { topModifier ->
                BadgeImpl(
                    entity,
                    topModifier
                )
            },
            onTabClick = onTabClick
        )
    }
}
