package app.drawer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.MenuData

/** The side menu of a UI template, drawn by the main activities over their content. */
interface DrawerMenu {
    @Composable
    fun Content(
        modifier: Modifier,
        onNavigateToAnimatedItem: (MenuData) -> Unit,
        disableClick: Boolean,
        customTopMenu: @Composable () -> Unit,
        shouldShowLiveCounter: (Boolean) -> Unit,
        footer: @Composable () -> Unit,
        navActionEvent: (NavigateAction) -> Unit,
        drawerSubItems: List<MainNavRoute>,
        onCashEvent: (() -> Unit)?,
    )
}
