package footer

import androidx.compose.ui.platform.ComposeView
import app.promo.AppTheme
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.MenuData
import footer2.FooterSection

/**
 * Shows the footer sections among [items] in this view. A tap on a menu entry goes to
 * [onMenuClick] with its MenuData, a tap on a link to [onActionClick] with its NavigateAction.
 */
fun ComposeView.bindItems(
    items: List<Any>,
    onActionClick: (Any) -> Unit,
    onMenuClick: (Any) -> Unit,
) {
    setContent {
        AppTheme {
            FooterInformation(
                footerItems = items.filterIsInstance<FooterSection>(),
                onMenuDataClick = { menu: MenuData -> onMenuClick(menu) },
                onNavigateClick = { action: NavigateAction -> onActionClick(action) },
            )
        }
    }
}
