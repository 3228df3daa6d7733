/*
 * A custom Android view that draws the main top app bar with Compose, adapting its title button,
 * icons and action buttons to a section type read from XML attributes. Hosting code drives it by
 * writing into the public LiveData fields and replacing the click lambdas; Content() collects
 * those values on each composition and rebuilds the bar. Scroll values pushed into the scroll
 * field shift the Material3 enter-always scroll state. Taps on the logo and profile become events
 * posted on the injected scope, and deposit taps pass through the verification and period dialogs
 * before navigating.
 */
package com.selvetia.app.application.toolbar

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.ui.button.renderAppBar
import app.ui.button.IconButton
import app.ui.button.TitleContent
import app.navbar2.BottomNavState
import app.theme.toComposeColor
import app.theme.ThemeWrapper
import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.authentication.AuthenticationScreen
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.configs.Config
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.UserShared
import dagger.hilt.android.AndroidEntryPoint
import ui.datepicker.showContextDialog
import app.fenvimex.FeatureFlags
import app.flags4.FlavorHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.navigation3.ActionListener
import app.favorites.NavSection
import app.wiring.StyleableAttributes
import app.promo.AppTheme
import app.util4.activity
import app.util4.findNavController

/**
 * Hilt injects the lateinit fields when the view is constructed, so the click handlers that use
 * them must not run before injection.
 */
@AndroidEntryPoint
class MainAppBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : HiltMainAppBarView(context, attrs, defStyle) {

    @Inject
    lateinit var eventDelegate: EventDelegate

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    @Inject
    lateinit var lorveBexService: LorveBexService

    @Inject
    lateinit var userSharedObservable: StateFlow<UserShared?>

    @Inject
    lateinit var favoriteTeamList: List<@JvmSuppressWildcards Int>

    @Inject
    lateinit var flavorHelper: FlavorHelper

    @Inject
    lateinit var scope: CoroutineScope

    val recyclerView: Void? = null

    /**
     * A non-null value switches the left icon from the burger menu to a back arrow, and the arrow
     * calls this lambda.
     */
    var onBackClick: (() -> Unit)? = null
    private var type: NavSection = NavSection.Main
    /**
     * The click lambdas default to empty functions, so taps do nothing until the host assigns its
     * own handlers.
     */
    var onFavoriteClick: () -> Unit = ::ignoreFavoriteClick
    var onSearchClick: () -> Unit = ::ignoreSearchClick
    var onLiveTvClick: () -> Unit = ::ignoreLiveTvClick
    var onFilterClick: () -> Unit = ::ignoreFilterClick
    var onExpandClick: (Boolean) -> Unit = ::onExpandChanged
    /**
     * Content() treats this value as a scroll amount, where positive values push the bar up and 0
     * leaves it unchanged.
     */
    var scroll = MutableLiveData(0)

    var liveTvSelected = MutableLiveData(false)
    var betsFilterSelected = MutableLiveData(false)

    var filterTextLiveData = MutableLiveData<String?>(null)
    var filterBadgeIcon = MutableLiveData<ImageVector?>(null)

    /**
     * Compose state, so changing it recomposes the title with the new expanded flag.
     */
    var isExpanded by mutableStateOf(true)

    init {
        // The TypedArray is recycled right after reading, so it cannot be used outside this block.
        context.obtainStyledAttributes(attrs, StyleableAttributes.MainAppBar).apply {
            // The first attribute of the styleable selects the section type
            type = NavSection.entries[
                this.getInt(
                    0,
                    NavSection.Main.ordinal
                )
            ]
            recycle()
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        AppTheme {
            // Each LiveData is turned into Compose State so that a new value recomposes the bar.
            val itemCount = scroll.asFlow().collectAsState(0)
            val isLoading = liveTvSelected.asFlow().collectAsState(false)
            val isButtonColor = betsFilterSelected.asFlow().collectAsState(false)
            val isButtonColor1 = filterTextLiveData.observeAsState()
            val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
            val appBarState = scrollBehavior.state
            val maxHeight = 200f

            // The derived offset is remembered per scroll value, so a new scroll value makes it be
            // computed again.
            val vo = remember(readScroll(itemCount)) {
                derivedStateOf {
                    computeScrollOffset(appBarState, maxHeight, itemCount)
                }
            }

            // A zero result is not written back. A bar that is already fully shown therefore stays
            // as it is, and so does a bar updated only by the scroll behavior itself.
            if (readFloat(vo) != 0f) {
                appBarState.heightOffset = readFloat(vo)
            }

            // Spaces are removed before matching, so "10 Min" becomes "10Min", the regex splits it
            // into "10" and "Min", and the button shows "10m". Text that does not start with
            // digits followed by letters, such as "All", is shown unchanged, and a null filter
            // text becomes an empty string.
            val filterText = readFilterText(isButtonColor1)?.replace(" ", "") ?: ""
            val buttonText = "^(\\d+)(\\p{L}+).*".toRegex()
                .find(filterText)
                ?.destructured
                ?.let { (prefix, suffix) ->
                    prefix + suffix.first().lowercase()
                } ?: filterText

            // A section without a title passes a null title to the bar. For Live with streaming
            // enabled the button shows the live TV label, Sport and ESportPreMatch show the
            // shortened filter text, and other sections get no button text.
            val title = type.title?.let {
                TitleContent.TitleOnly(
                    it,
                    buttonTitle = if (type == NavSection.Live && Config.isLiveStreamEnabled)
                        TranslationsPrefService.sportTranslations.liveTV
                    else if (type == NavSection.Sport || type == NavSection.ESportPreMatch) buttonText else null,
                    buttonIcon = buttonIconOf(this), collapseIcon = collapseIconOf(this), badgeIcon = filterBadgeIconOf(this),
                    enabled = isButtonEnabledOf(this), isExpanded = isExpanded, titleColor = if (readFlag(isLoading))
                        ThemeWrapper.sportColors.gold
                    else
                        ThemeWrapper.sportColors.textTint,
                    buttonOnClick = onLiveTvClick, onExpandClick = onExpandClick)
            }

            renderAppBar(
                modifier = Modifier,
                color = ThemeWrapper.sportColors.mainBase.toComposeColor(),
                title = title,
                leftItem = if (onBackClick == null) {
                    IconButton.NavigationButton(
                        icon = IconData(com.selvetia.melbetgh.R.drawable.ic_burger_menu),
                        onClick = ::onMenuClick
                    )
                } else {
                    IconButton.NavigationButton(
                        icon = IconData(com.selvetia.melbetgh.R.drawable.ic_back),
                        onClick = { onBackPressed() }
                    )
                }, mainIcon = IconButton.LogoButton(
                    onClick = { onLogoClick() }
                ),
                items = buildActions(readFlag(isLoading), isButtonColor), scrollBehavior = scrollBehavior
            )
        }
    }

    /**
     * Replaces the LiveData object itself rather than posting a value, so the bar then follows the
     * caller's instance and not the one set in the field initializer.
     */
    fun setInitialTvState(liveTvSelected: MutableLiveData<Boolean>) {
        this.liveTvSelected = liveTvSelected
    }

    /**
     * The filter badge is shown only for the Sport section. It comes from filterBadgeIcon when the
     * bar is composed.
     */
    private fun filterBadgeIconOf(view: MainAppBar): ImageVector? {
        return if (view.type == NavSection.Sport) view.filterBadgeIcon.value
        else null
    }

    /**
     * The Live icon requires the live-stream config flag, and the filter icon is used for both
     * Sport and ESportPreMatch. Every other case gets no icon.
     */
    private fun buttonIconOf(view: MainAppBar): ImageVector? {
        return when {
            view.type == NavSection.Live && Config.isLiveStreamEnabled -> ImageVector.vectorResource(null, view.resources, com.selvetia.melbetgh.R.drawable.ic_live_tv)
            view.type == NavSection.Sport || view.type == NavSection.ESportPreMatch -> {
                ImageVector.vectorResource(null, view.resources, com.selvetia.melbetgh.R.drawable.ic_filter)
            }
            else -> null
        }
    }

    private fun collapseIconOf(view: MainAppBar): ImageVector? {
        return when {
            view.type == NavSection.Live && Config.isLiveStreamEnabled -> ImageVector.vectorResource(null, view.resources, com.selvetia.melbetgh.R.drawable.ic_collapse)
            else -> null
        }
    }

    /**
     * Sport always has an enabled button, while every other section follows the live-stream config
     * flag.
     */
    private fun isButtonEnabledOf(view: MainAppBar): Boolean {
        return if (view.type == NavSection.Sport) true
        else Config.isLiveStreamEnabled
    }

    private fun readScroll(state: State<Int>): Int {
        return state.value
    }

    @OptIn(ExperimentalMaterial3Api::class)
    private fun computeScrollOffset(appBarState: TopAppBarState, maxHeightDp: Float, scrollState: State<Int>): Float {
        val baseOffset: Float = appBarState.heightOffset

        // Without a scroll value the current offset is kept
        if (readScroll(scrollState) == 0) return baseOffset

        return (baseOffset - (readScroll(scrollState) * 0.2f)).coerceIn(-maxHeightDp, 0f)
    }

    private fun readFlag(state: State<Boolean>): Boolean {
        return state.value
    }

    private fun readFilterText(state: State<String?>): String? {
        return state.value
    }

    private fun readFloat(state: State<Float>): Float {
        return state.value
    }

    private fun onBackPressed() {
        onBackClick?.invoke()
    }

    private fun onMenuClick(){
        // Passes true to the shared bottom-navigation state. It does not open any menu from this
        // view.
        BottomNavState.updateCollapsed(true)
    }

    private fun onLogoClick() {
        // Runs as fire-and-forget on the injected scope, and listeners of the event delegate
        // decide what a logo tap does.
        scope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    private fun getFavoriteTournamentList(): List<Int> {
        return userSharedObservable.value?.userSettings?.championshipIds ?: emptyList()
    }

    private fun getFavoriteMatchList(): List<Int> {
        return userSharedObservable.value?.userSettings?.allEventIds ?: emptyList()
    }

    /**
     * Buttons are added in a fixed order: balance, then search, then filter, then account, then
     * join. Balance and account appear when the user is logged in or has limited access. Search
     * appears in every section except DraveNor. The filter button appears only in DraveNor and
     * only for logged-in users, and its active state is read from the bets filter value when the
     * list is built.
     */
    private fun buildActions(isLiveTv: Boolean, isBetsSelected: State<Boolean>): List<IconButton> = buildList {
        if (FeatureFlags.isLoggedIn() || FeatureFlags.isLimitedAccess()) {
            add(
                IconButton.BalanceButton(
                    onClick = { showDepositFlow() }
                )
            )
        }
        if (type != NavSection.DraveNor) {
            add(IconButton.SearchButton(onClick = onSearchClick))
        }
        if (type == NavSection.DraveNor) {
            if (FeatureFlags.isLoggedIn()) {
                add(
                    IconButton.FilterButton(
                        isActive = isBetsSelected.value,
                        onClick = onFilterClick,
                    )
                )
            }
        }
        if (FeatureFlags.isLoggedIn() || FeatureFlags.isLimitedAccess()) {
            add(IconButton.AccountButton(onClick = { onProfileClick() }))
        }
        if (FeatureFlags.isLoggedOut()) {
            add(IconButton.AuthButton(TranslationsPrefService.general.join, { onLoginClick() }))
        }
    }

    private fun onLoginClick() {
        // Opens the authentication activity on the login screen.
        AuthenticationActivity.launchSection(context, AuthenticationScreen.Login, true)
    }

    private fun onProfileClick() {
        scope.launch {
            eventDelegate.postEvent(AppEvent.NavigateToProfile())
        }
    }

    private fun showDepositFlow() {
        // The checks run in order and each dialog path returns early, so only one dialog is shown
        // per tap. Deposit navigation is reached only when neither dialog applies.
        if (flavorHelper.shouldShowAlertDialogForUnverifiedUserOnPaymentClick()) {
            val userShared: UserShared? = userSharedObservable.value
            // A missing user counts as unverified, so the verification dialog is shown when no
            // user data has loaded.
            if (userShared == null || !userShared.isDocumentVerified) {
                context.showContextDialog(
                    title = TranslationsPrefService.account.verificationForm,
                    message = TranslationsPrefService.account.verificationText1,
                    positiveText = TranslationsPrefService.account.verifyButton,
                    negativeText = TranslationsPrefService.general.cancelButton,
                    positiveButtonAction = { it1: DialogInterface ->
                        startKycFlow(it1)
                    },
                    negativeButtonAction = { it: DialogInterface -> dismissVerificationDialog(it) },
                    dismissListener = { it2: DialogInterface -> dismissVerificationCancel(it2) }
                )
                return
            }
        }
        // A non-empty stored period text blocks the deposit and is shown as the dialog message.
        // The dialog cannot be cancelled, so it closes only through its buttons.
        if (sharedPrefs.elroRoPeriod.isNotEmpty()) {
            context.showContextDialog(
                title = TranslationsPrefService.account.elroRoSection,
                message = sharedPrefs.elroRoPeriod,
                positiveText = TranslationsPrefService.account.gotItButton,
                negativeText = "",
                cancelable = false,
                positiveButtonAction = { it: DialogInterface -> dismissElroRoDialog(it) },
                negativeButtonAction = { it: DialogInterface -> dismissElroRoInfo(it) }
            )
            return
        }
        // Navigation goes through the hosting activity only if it implements ActionListener, and
        // nothing happens otherwise.
        val activity = context.activity
        (activity as? ActionListener)?.onActionEvent(NavigateAction.OpenDeposit(), null, findNavController())
    }

    private fun onExpandChanged(value: Boolean) {
    }

    private fun ignoreSearchClick() {
    }

    private fun ignoreFavoriteClick() {
    }

    private fun ignoreLiveTvClick() {
    }

    private fun ignoreFilterClick() {
    }

    private fun startKycFlow(dialog: DialogInterface) {
        // The dialog is dismissed before the KYC route is resolved through the hosting activity's
        // ActionListener.
        dialog.dismiss()
        context.activity.apply {
            (this as? ActionListener)?.resolveAction(
                ProfileMenuRoute.KycToolStartFlow.route,
                null,
                this@MainAppBar.findNavController()
            )
        }
    }

    private fun dismissElroRoDialog(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    private fun dismissVerificationCancel(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    private fun dismissVerificationDialog(it: DialogInterface) {
        it.dismiss()
    }

    private fun dismissElroRoInfo(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }
}
