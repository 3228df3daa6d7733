/*
 * Bundles the screen's navigation inputs (drawer items, bottom items, selected route, bottom
 * controller, start destination) with an optional balance, promotion ids and link, font case and
 * language code in one value. No field has a default, so callers must supply every one.
 */
package selviren

import androidx.navigation.NavHostController
import balance.BalanceEntity
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.NavigationMenuRoute

data class SelviRenScreenState(
    val drawerNavBarItems: List<MenuData>,
    val selectedMenu: NavigationMenuRoute,
    val bottomNavBarItems: List<NavigationMenuRoute>,
    val bottomNavCtrl: NavHostController,
    val balance: BalanceEntity?,

    val promotionTypeId: Long,
    val promotionId: Long,
    val promotionLink: String?,
    val fontCase: FontCase,
    val startDest: String,
    val languageCode: String,
)
