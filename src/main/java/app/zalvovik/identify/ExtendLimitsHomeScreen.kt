/*
 * Shows a screen with two options for extending limits, with an optional notice banner above them.
 * ExtendLimitsHomeScreen pads the given modifier, fills the space and paints the theme background,
 * then hands off to a private content composable. That composable places the banner section and a
 * settings menu inside a BaseScreen column. The banner section reads the status response, while
 * the menu items and the info text come from TranslationsPrefService. Picking a menu item passes
 * its state straight to the caller's onBackClick.
 */
package app.zalvovik.identify

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.authentication.base.BaseScreen
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import app.casino.menu.SettingsMenuSection
import banners.InfoBanner as NotificationText
import app.menu2.BetLimitOption
import app.menu2.MenuItemState
import app.promo.AppColors
import app.promo.AppTheme
import app.theme.toColorLong
import app.theme.withOpacityPercent
import app.theme.ThemeWrapper
import com.selvetia.casino.routing.ExtendLimitsRoute
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.universalapi.data.response.zalvovik.channels.ZalvovikClientStatusResponse

@Composable
fun ExtendLimitsHomeScreen(
    modifier: Modifier = Modifier,
    response: ZalvovikClientStatusResponse?,
    onBackClick: (MenuItemState) -> Unit = {},
) {
    ExtendLimitsHomeScreenContent(
        modifier = modifier.padding(AppColors.horizontalPadding())
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        onBackClick = onBackClick,
        response = response
    )
}

@Composable
private fun ExtendLimitsHomeScreenContent(
    modifier: Modifier = Modifier,
    response: ZalvovikClientStatusResponse?,
    onBackClick: (MenuItemState) -> Unit = {},
) {
    // remember has no keys, so the two options and their translated titles are built once and are
    // not rebuilt if the translations change later.
    val settingsMenuItems = remember {
        mutableStateOf(
            listOf(
                BetLimitOption(
                    route = ExtendLimitsRoute.ServicePortalLimitRoute,
                    title = TranslationsPrefService.account.portale,
                ),
                BetLimitOption(
                    route = ExtendLimitsRoute.TinkOffIdRoute,
                    title = TranslationsPrefService.account.tId,
                ),
            )
        )
    }


    BaseScreen(
        modifier = modifier.fillMaxSize(),
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(AppColors.horizontalPadding()),
            ) {

                // InfoBanner also emits a Spacer and a Text outside its own Column, so those land
                // directly in this Column and also get the spacedBy gap.
                InfoBanner(response)
                // The empty title is passed as is. Selecting an item hands its MenuItemState to
                // onBackClick, so the caller decides where to navigate.
                SettingsMenuSection(
                    menuItems = settingsMenuItems.value,
                    title = "",
                    onItemSelected = onBackClick
                )
            }
        }
    )

}


@Composable
private fun InfoBanner(
    response: ZalvovikClientStatusResponse?,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        when {
            // A null response, a null text or an empty text all make this check false, so no
            // banner is drawn and the when falls through with no other branch.
            !response?.alternativNotificationText.isNullOrEmpty() -> {
                val annotatedString = buildAnnotatedString {
                    // The branch above already proved the text is non-empty, but it is read
                    // through response?. again, so the fallback is needed only to satisfy the
                    // compiler.
                    append(response?.alternativNotificationText ?: "")
                }
                // The accent colour is set to 10 percent opacity and packed into a long. It is
                // later turned back into a Compose Color through its ULong constructor.
                val bg = ThemeWrapper.sportColors.accentColor.withOpacityPercent(
                        10
                    ).toColorLong()

                NotificationText(
                    text = annotatedString,
                    modifier = Modifier
                        .padding(
                            start = AppColors.horizontalPadding(),
                            top = AppColors.verticalPadding,
                            end = AppColors.horizontalPadding(),
                        ),
                    backgroundColor = Color(bg.toULong()),
                )

            }
        }
    }
    // These run whether or not the banner was shown, so the limits info text always appears below
    // the banner area.
    Spacer(Modifier.height(8.dp))
    val twoBlocksLimitText = TranslationsPrefService.account.increaseLimitsInfo

    Text(
        text = twoBlocksLimitText,
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.bodyMedium,
    )

}
