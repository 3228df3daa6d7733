package navbar

import app.navbar.NavBarsConfigEntity
import com.selvetia.data.store.entity.CDCasinoBottomNavItem
import kotlinx.coroutines.flow.Flow

/**
 * Builds the bottom and drawer navigation bars; the casino bar from the general config's items.
 */
interface NavBarSource {
    fun observeNavBars(
        casinoFilters: List<CDCasinoBottomNavItem>?,
        selectDefault: Boolean,
    ): Flow<NavBarsConfigEntity>
}
