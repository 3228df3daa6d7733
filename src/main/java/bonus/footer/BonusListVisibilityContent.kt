/*
 * Renders the bonus list app bar as content of an animated visibility scope and picks one of two
 * bars from what isFilterActive returns for the filter state. One is a simple bar with the bar
 * items' title, back action and, while the banner is visible, a filter button. The other is the
 * app bar from the global config. It gets the title from the title state, a navigation button, a
 * logo button that goes to the landing screen, the drawer screens and the scroll state.
 */
package bonus.footer

import actions.AppBarButton
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ui.appbar.SimpleAppBar
import buttons.filterButton
import com.selvetia.casino.feature.bonus.CUBonusViewModel
import config.AppConfigHolder
import state.ScrollStateHolder
import theme.appBarStyle
import toolbar.BonusBarItems

/**
 * Implements the composable function type, so an instance can be handed directly to anything
 * expecting AnimatedVisibilityScope content.
 */
class BonusListVisibilityContent(
    private val items: BonusBarItems,
    private val navController: NavHostController,
    private val onBack: () -> Unit,
    private val model: CUBonusViewModel,
    private val list: List<Any>,
    private val scrollState: ScrollStateHolder,
    private val filterState: MutableState<Boolean>,
    private val titleState: MutableState<String>,
) : @Composable (AnimatedVisibilityScope) -> Unit
{
    @Composable
    override fun invoke(animatedScope: AnimatedVisibilityScope) {
        renderContent(animatedScope)
    }

    @Composable
    fun renderContent(animatedScope: AnimatedVisibilityScope){
        if (!isFilterActive(filterState)) {
            SimpleAppBar(
                modifier = Modifier.fillMaxWidth(),
                title = items.title(),
                style = appBarStyle(),
                onForwardClick = {
                    if (items.isBannerVisible()) {
                        // The filter button appears in the forward content only while the banner
                        // is visible; otherwise that content stays empty.
                        filterButton(isSelected = items.isFilterSelected(), onClick = items.onFilterClick())
                    }
                },
                onBackClick = items.onBackClick()
            )
        } else {
            // The configured bar comes from the global AppConfigHolder rather than from this
            // class, so its layout can change without touching this code.
            AppConfigHolder.config().appBar().render(
                modifier = Modifier.fillMaxWidth(),
                items = items,
                appBarTitle = getTitle(titleState),
                navigationButton = AppBarButton.NavigationButton(onClick = {
                    // Falls back to the host's back action when nothing could be popped
                    if (!navController.g0()) {
                        onBack()
                    } else {
                        // Reached only when g0 returns true, so the host's onBack is not called on
                        // this path.
                        model.onReady()
                    }
                }),
                logoButton = AppBarButton.LogoButton(onClick = model::navigateToLanding),
                drawerScreens = list,
                scrollState = scrollState
            )
        }
    }
}
