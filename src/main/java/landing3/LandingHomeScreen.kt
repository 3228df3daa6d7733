/*
 * Renders the landing home screen as a Scaffold with a top bar, a snackbar host and a scrollable
 * column of landing sections, with auth buttons laid over the bottom. Each entry of
 * state.landingLayout is drawn through LandingComposer, which receives the click callbacks passed
 * in here; a shimmer placeholder stands in while the list is empty. A remembered boolean links the
 * top bar's deposit action to a verification dialog. One scroll state drives the column and is
 * also provided to descendants through LocalScrollStateHolder.
 */
package landing3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.button.IconButton
import appbar.AppBarConfig
import app.auth.buttons.AuthButtons
import app.auth.buttons.AuthButtonsState
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.authentication.AuthenticationScreen
import com.selvetia.app.application.landing.LandingScreenState
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.SeeAllScreenType
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.app.model.websocket.data.response.Match
import leaderboard.LeaderboardItem
import casino.banners.BannerEntity
import countdown.PelveTecItem
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.extensions.getActivityName
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity
import com.selvetia.melbetgh.R
import components.appComponents
import ui.datepicker.showContextDialog
import dimens.contentSpacerHeight
import dimens.landingSectionSpacing
import drawer.MenuDrawer
import featured.FeaturedProductEntity
import app.landing2.LandingComposer
import debug.DebugInfoDialog
import app.consent2.AppDialogManager as SnackBarController
import scroll.rememberAppScrollState
import scroll.LocalScrollStateHolder
import scroll.ScrollStateHolder
import app.ui.shimmer.ShimmerUI
import app.snackbar.SnackBarHost

/**
 * Only state, authState and the banner, action, game, match, statistics, login and countdown
 * callbacks are required; the other callbacks default to empty lambdas, so a caller that omits one
 * gets a tap that does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LandingHomeScreen(
    state: LandingScreenState,
    authState: AuthButtonsState,
    modifier: Modifier = Modifier,
    onJackpotClick: (DirectJackpotsWrapperEntity) -> Unit = {},
    onFeaturedProductClick: (FeaturedProductEntity) -> Unit = {},
    onSeeAllClick: (SeeAllScreenType) -> Unit = {},
    onBannerClick: (BannerEntity) -> Unit,
    onActionClick: (NavigateAction) -> Unit,
    onGameClick: (BaseGameEntity, List<BaseGameEntity>?) -> Unit,
    onMatchClick: (Match, Boolean) -> Unit,
    onStatisticsClick: (Match) -> Unit,
    onLoginClick: () -> Unit,
    onMenuItemClick: (MenuData) -> Unit = {},
    onRegisterClick: () -> Unit = {},
    onNotificationClick: () -> Unit = {},
    onCountDownClick: (PelveTecItem) -> Unit,
    onDynamicRouteClick: (LeaderboardItem) -> Unit = {},
    onRefresh: () -> Unit = {},
    onProfileClick: () -> Unit = {},
) {
    // Used to show the verification and debug dialogs and to launch the authentication activity
    // from the auth buttons.
    val context = LocalContext.current
    // Its value is read inside the snackbarHost slot, so the host shows whatever the controller
    // currently holds.
    val snackBarState = SnackBarController.stateHolderFlow
    // Survives recomposition through remember; onDepositClick sets it to true and each exit path
    // of the dialog sets it back to false.
    var isVerificationDialogVisible by remember { mutableStateOf(false) }

    // Shown when a deposit is requested by a user who still has to pass verification
    if (isVerificationDialogVisible) {
        // The dialog is opened from composition while the flag is true, so every exit (positive,
        // negative or a plain dismiss) clears the flag. The positive button also routes to
        // ProfileMenuRoute.KycToolStartFlow through onMenuItemClick.
        context.showContextDialog(
            title = TranslationsPrefService.account.verificationForm,
            message = TranslationsPrefService.account.verificationText1,
            positiveText = TranslationsPrefService.account.verifyButton,
            negativeText = TranslationsPrefService.general.cancelButton,
            positiveButtonAction = { dialog ->
                dialog.dismiss()
                isVerificationDialogVisible = false
                onMenuItemClick(ProfileMenuRoute.KycToolStartFlow)
            },
            negativeButtonAction = { dialog ->
                dialog.dismiss()
                isVerificationDialogVisible = false
            },
            dismissListener = { _ ->
                isVerificationDialogVisible = false
            },
        )
    }

    // The Scaffold's inner padding is applied to the content Box below, so the sections start
    // under the top bar.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            val onDepositClick: () -> Unit = {
                if (state.shouldShowDialogForUnverifiedUser) {
                    // If shouldShowDialogForUnverifiedUser is true, a balance tap only opens the
                    // dialog. If it is false, the same tap goes straight to the deposit route.
                    isVerificationDialogVisible = true
                } else {
                    // A new NavigationMenuRoute.Deposit instance is created on each tap.
                    onMenuItemClick(NavigationMenuRoute.Deposit())
                }
            }
            appComponents.topBar.Content(
                Modifier,
                AppBarConfig(
                    onMenuClick = { MenuDrawer.isOpen = !MenuDrawer.isOpen },
                    onLogoLongPress = { DebugInfoDialog.show(context) },
                ),
                null,
                IconButton.NavigationButton(
                    icon = IconData(R.drawable.ic_burger_menu),
                    onClick = { MenuDrawer.isOpen = !MenuDrawer.isOpen },
                ),
                IconButton.LogoButton(onClick = {}),
                if (state.hasUserShared()) {
                    // When logged in, the trailing item is the balance, which opens the deposit.
                    // Otherwise a single text button is shown.
                    listOf(IconButton.BalanceButton(onClick = onDepositClick))
                } else {
                    // Logged-out branch. The label comes from the translations, and the click
                    // calls UserState.logoutUser(). Both branches give a list with exactly one
                    // trailing item.
                    listOf(
                        IconButton.AuthButton(
                            title = TranslationsPrefService.general.join,
                            onClick = { UserState.logoutUser() },
                        ),
                    )
                },
                null,
            )
        },
        snackbarHost = {
            SnackBarHost(data = snackBarState.value)
        },
    ) { padding ->
        Box(
            modifier = modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(padding)
                .fillMaxSize(),
        ) {
            // The same state drives verticalScroll on the column and is wrapped for
            // LocalScrollStateHolder, so both refer to one scroll position.
            val scrollState = rememberAppScrollState()
            // A new ScrollStateHolder is built on each recomposition, but it always wraps the
            // remembered scrollState.
            CompositionLocalProvider(
                LocalScrollStateHolder provides ScrollStateHolder(scrollState = scrollState),
            ) {
                // spacedBy puts landingSectionSpacing between every child, including the spacers
                // and the shimmer, not just between sections.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.spacedBy(landingSectionSpacing),
                ) {
                    // Top spacer of contentSpacerHeight. A matching spacer closes the column.
                    ShowContentSpacer()
                    val layouts = state.landingLayout
                    // An empty layout list shows the shimmer in place of any sections. For
                    // example, with zero layouts the column holds the top spacer, the shimmer, the
                    // footer spacer and the bottom spacer.
                    if (layouts.isEmpty()) {
                        ShimmerUI()
                    } else {
                        // Sections are drawn in list order. hasUserShared() is passed first by
                        // position, and onLoginClick is passed on as onRequireAuth so a section
                        // can ask for login.
                        layouts.forEach { layout ->
                            layout.LandingComposer(
                                state.hasUserShared(),
                                onFeaturedProductClick = onFeaturedProductClick,
                                onBannerClick = onBannerClick,
                                onActionClick = onActionClick,
                                onJackpotClick = onJackpotClick,
                                onSeeAllClick = onSeeAllClick,
                                onGameItemClick = onGameClick,
                                onMatchClick = onMatchClick,
                                onMatchStatClick = onStatisticsClick,
                                onRequireAuth = onLoginClick,
                                onMenuItemClick = onMenuItemClick,
                                onCountDownClick = onCountDownClick,
                            )
                        }
                    }
                    // Keeps the last section clear of the auth buttons overlay
                    Spacer(modifier = Modifier.height(authState.footerHeight.dp))
                    // Bottom spacer, added after the footer-height spacer. The last section
                    // therefore sits above the overlay with extra room.
                    ShowContentSpacer()
                }
            }
            // Drawn after the column inside the Box and aligned to BottomCenter, so it sits over
            // the scrolled content. Register calls onRegisterClick before launching the Register
            // screen. Login launches the Login screen directly and does not call this screen's
            // onLoginClick. Both launches pass true and the current activity name.
            AuthButtons(
                "Landing",
                Modifier.align(Alignment.BottomCenter),
                onRegistrationClick = {
                    onRegisterClick()
                    AuthenticationActivity.launchSectionWithScreen(
                        context,
                        AuthenticationScreen.Register,
                        true,
                        context.getActivityName(),
                    )
                },
                onLoginClick = {
                    AuthenticationActivity.launchSectionWithScreen(
                        context,
                        AuthenticationScreen.Login,
                        true,
                        context.getActivityName(),
                    )
                },
            )
        }
    }
}

/**
 * Fixed-height spacer of contentSpacerHeight, used once at the top and once at the bottom of the
 * landing column.
 */
@Composable
private fun ShowContentSpacer() {
    Spacer(modifier = Modifier.height(contentSpacerHeight))
}
