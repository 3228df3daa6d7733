/*
 * Renders the identification start menu. The public composable adds padding, full size and the
 * theme background to the caller's modifier. The private content composable pairs each
 * IdentificationRoute with a translated title in a BetLimitOption and shows them in a
 * SettingsMenuSection inside BaseScreen. No navigation happens here; the selected MenuItemState
 * goes straight to onItemClick.
 */
package app.zalvovik.identify

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.authentication.base.BaseScreen
import app.casino.menu.SettingsMenuSection
import app.menu2.BetLimitOption
import app.menu2.MenuItemState
import app.theme.Dimens
import com.selvetia.casino.routing.IdentificationRoute
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Identification start screen listing the service portal and passport data entries.
 */
@Composable
fun IdentificationHomeScreen(
    modifier: Modifier = Modifier,
    onItemClick: (MenuItemState) -> Unit = {},
) {
    // Padding comes before fillMaxSize and background, so the background is drawn only inside the
    // padded area.
    IdentificationHomeScreenContent(
        modifier = modifier
            .padding(Dimens.screenPadding)
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        onItemClick = onItemClick,
    )
}

@Composable
private fun IdentificationHomeScreenContent(
    modifier: Modifier = Modifier,
    onItemClick: (MenuItemState) -> Unit = {},
) {
    // The list is not remembered, so it is rebuilt and its titles are re-read from
    // TranslationsPrefService on each recomposition.
    val screens = listOf(
        BetLimitOption(
            route = IdentificationRoute.ServicePortalRoute,
            title = TranslationsPrefService.account.portale,
        ),
        BetLimitOption(
            route = IdentificationRoute.PassportDataRoute,
            title = TranslationsPrefService.account.passportDetails,
        ),
    )
    BaseScreen(modifier = modifier.fillMaxSize()) {
        SettingsMenuSection(
            menuItems = screens,
            title = TranslationsPrefService.account.textIdentivication,
            onItemSelected = onItemClick,
        )
    }
}
