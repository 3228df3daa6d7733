/*
 * Renders a Compose top app bar inside a view, with a back button, a logo, an optional title and a
 * row of right-side buttons. The setters store colors, flags, title and callbacks in fields.
 * Content() reads those fields on each composition, collects the scroll LiveData to shift the
 * bar's height offset, and hands everything to renderAppBar. buildItems picks the right-side
 * buttons from a feature flag and the show flags. The lateinit fields sharedPrefs, eventDelegate
 * and scope must be assigned before the buttons that read them are clicked, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.selvetia.app.application.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.navigation3.ActionListener
import app.promo.AppTheme
import app.fenvimex.FeatureFlags
import app.theme.ThemeWrapper
import app.theme.toColorLong
import app.theme.toComposeColor
import app.ui.button.IconButton
import app.ui.button.TitleContent
import app.ui.button.renderAppBar
import app.util4.findNavController
import app.util4.activity
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.authentication.AuthenticationScreen
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.datepicker.showContextDialog

class SimpleAppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HiltSimpleAppBarView(context, attrs, defStyleAttr) {

    /**
     * Read only when the balance button is clicked, in openElroRoOrDeposit.
     */
    lateinit var sharedPrefs: SharedPrefs

    private var iconsTintColor: Int = ThemeWrapper.sportColors.textColor
    private var logoColor: Color = Color.Unspecified
    private var logoIcon: IconData = IconData(
        outlined = R.drawable.ic_logo,
        filled = R.drawable.ic_logo,
        colored = R.drawable.ic_logo
    )
    /**
     * The default back action navigates up through the nav controller found from this view; if
     * none is found, the safe call does nothing.
     */
    private var onBackClick: (() -> Unit) = { findNavController()?.navigateUp() }
    private var backgroundColor: Color = ThemeWrapper.sportColors.mainBase.toComposeColor()

    /**
     * Snapshot state, so a setTitleParts call triggers recomposition; most other configuration
     * fields are plain vars.
     */
    private var title: TitleContent? by mutableStateOf(null)
    /**
     * A null value hides the whole bar, because Content renders only when this is non-null; an
     * empty list still renders, and buildItems may add buttons to it.
     */
    var rightItems by mutableStateOf<List<IconButton>?>(emptyList())
    private var showProfileIcon: Boolean = true
    private var showLoginButton: Boolean = true
    private var showBalance: Boolean = true
    var scroll: MutableLiveData<Int> = MutableLiveData(0)
        private set

    /**
     * The JVM name differs from the property's own setter signature, so Java callers use
     * replaceScroll to swap in another LiveData.
     */
    @JvmName("replaceScroll")
    fun setScroll(scroll: MutableLiveData<Int>) {
        this.scroll = scroll
    }

    /**
     * Three outcomes. With the account-menu flag off and no login button, items pass through
     * unchanged. With the flag off and a login button, only the login button is returned and items
     * are dropped. Otherwise the list holds balance, then items, then profile, depending on the
     * show flags.
     */
    private fun buildItems(items: List<IconButton>): List<IconButton> {
        when {
            !FeatureFlags.isDisableAccountMenu() && !showLoginButton -> {
                return items
            }

            !FeatureFlags.isDisableAccountMenu() && showLoginButton -> {
                val authItem = IconButton.AuthButton(
                    title = TranslationsPrefService.general.loginButton,
                    onClick = {
                        AuthenticationActivity.launchSection(context, AuthenticationScreen.Login, false)
                    }
                )
                return SnapshotStateList<IconButton>().apply { add(authItem) }
            }

            else -> {
                return SnapshotStateList<IconButton>().apply {
                    if (showBalance) {
                        // An unspecified logo color falls back to the theme colors
                        val iconHighlight = logoColor.takeIf { it != Color.Unspecified }?.value?.toLong()
                            ?: ThemeWrapper.themeColors.secondary.toColorLong()

                        val textColor = logoColor.takeIf { it != Color.Unspecified }?.value?.toLong()
                            ?: ThemeWrapper.sportColors.textColor.toColorLong()

                        // When a logo color is set, the text color and the icon highlight both
                        // take it, so the balance button is drawn in a single color.
                        val elroRoOrDepositItem = IconButton.BalanceButton(
                            textColor = textColor,
                            iconHighlight = iconHighlight,
                            onClick = { openElroRoOrDeposit() }
                        )

                        add(elroRoOrDepositItem)
                    }

                    addAll(items)

                    if (showProfileIcon) {
                        val accountItem = IconButton.AccountButton(
                            iconTint = iconsTintColor.toColorLong(),
                            onClick = {
                                scope.launch {
                                    eventDelegate.postEvent(AppEvent.NavigateToProfile())
                                }
                            }
                        )

                        add(accountItem)
                    }
                }
            }
        }
    }

    /**
     * A non-empty elroRoPeriod blocks the deposit: a non-cancelable dialog shows that text
     * instead. Otherwise the deposit action goes to the host activity, and nothing happens if the
     * activity is not an ActionListener.
     */
    private fun openElroRoOrDeposit() {
        when {
            sharedPrefs.elroRoPeriod.isNotEmpty() ->
                context.showContextDialog(
                    title = TranslationsPrefService.account.elroRoSection,
                    message = sharedPrefs.elroRoPeriod,
                    positiveText = TranslationsPrefService.account.gotItButton,
                    negativeText = "",
                    cancelable = false,
                    positiveButtonAction = { dialogInterface -> dialogInterface.dismiss() },
                    negativeButtonAction = { dialogInterface -> dialogInterface.dismiss() }
                )

            else -> {
                val activity = context.activity
                if (activity is ActionListener) {
                    activity.onActionEvent(
                        NavigateAction.OpenDeposit(),
                        null,
                        findNavController()
                    )
                }
            }
        }
    }

    private var emptyAction: () -> Unit = {}

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        AppTheme {
            // This is the maximum distance in pixels the bar is pushed up by scrolling.
            val offsetLimit = 200f
            // Starts at 0 until the LiveData emits its current value.
            val scrollState by scroll.asFlow().collectAsState(0)
            val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
            val state = scrollBehavior.state
            // Shifts the bar by a fraction of the scroll, kept between -offsetLimit and 0
            val offset by remember(scrollState) {
                derivedStateOf {
                    val heightOffset = state.heightOffset
                    if (scrollState == 0) {
                        heightOffset
                    } else {
                        (heightOffset - scrollState * 0.2f).coerceIn(-offsetLimit, 0.0f)
                    }
                }
            }

            // A result of 0 is not written back, so heightOffset keeps its current value in that
            // case.
            if (offset != 0.0f) {
                state.heightOffset = offset
            }

            if (rightItems != null) {
                renderAppBar(
                    modifier = Modifier,
                    color = backgroundColor,
                    title = title,
                    leftItem = IconButton.NavigationButton(
                        iconTint = iconsTintColor.toColorLong(),
                        icon = IconData(
                            outlined = R.drawable.ic_back,
                            filled = R.drawable.ic_back,
                            colored = R.drawable.ic_back,
                        ),
                        onClick = onBackClick
                    ),
                    mainIcon = IconButton.LogoButton(
                        icon = logoIcon,
                        onClick = {
                            scope.launch {
                                eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
                            }
                        },
                        tintColor = logoColor.takeIf { it != Color.Unspecified }?.value?.toLong(),
                    ),
                    items = buildItems(rightItems ?: emptyList()),
                    scrollBehavior = scrollBehavior,
                )
            }
        }
    }

    /**
     * One part yields a title with an optional button, and imageDrawable is ignored. Two parts
     * yield a title with a subtitle, or with an image when imageDrawable is given, and the button
     * arguments are ignored. Any other count leaves the current title unchanged.
     */
    fun setTitleParts(
        args: Array<String>,
        imageDrawable: Drawable? = null,
        buttonTitle: String? = null,
        buttonIcon: Int? = null,
        buttonEnabled: Boolean = true,
        buttonOnClick: (() -> Unit)? = null,
    ) {
        if (args.size == 1) {
            title = TitleContent.TitleOnly(
                title = args[0],
                buttonIcon = buttonIcon?.let {
                    // The vector is inflated from this view's resources with no theme, at the
                    // moment the setter is called.
                    ImageVector.vectorResource(theme = null, res = resources, resId = it)
                },
                buttonTitle = buttonTitle,
                enabled = buttonEnabled,
                buttonOnClick = buttonOnClick
            )
        } else if (args.size == 2) {
            title = if (imageDrawable == null)
                TitleContent.TitleWithSubtitle(
                    title = args[0],
                    subtitle = args[1]
                )
            else
                TitleContent.TitleWithImage(
                    title = args[0],
                    subtitle = args[1],
                    image = imageDrawable
                )
        }
    }

    /**
     * This field and those set by the setters below are not snapshot state. A change appears only
     * at the next recomposition, for example one triggered by a new title, new rightItems or a
     * scroll.
     */
    fun setBackgroundColorApp(color: Int) {
        backgroundColor = color.toComposeColor()
    }

    fun setShowProfileIcon(isShow: Boolean) {
        showProfileIcon = isShow
    }

    fun setIconsTintColor(color: Int) {
        iconsTintColor = color
    }

    fun setLogoColor(color: Int) {
        logoColor = color.toComposeColor()
    }

    fun setOnBackClick(onClick: (() -> Unit)) {
        onBackClick = onClick
    }

    /**
     * Drops every FavoriteButton. Because rightItems is state, this recomposes; a null list stays
     * null.
     */
    fun removeHiddenRightItems() {
        rightItems = rightItems?.filter { it !is IconButton.FavoriteButton }
    }

    fun setShowLoginButton(isShow: Boolean) {
        showLoginButton = isShow
    }

    fun setShowBalance(isShow: Boolean) {
        showBalance = isShow
    }

    /**
     * Used by the logo and profile button clicks to post navigation events.
     */
    lateinit var eventDelegate: EventDelegate

    /**
     * The coroutine scope in which the event posts are launched.
     */
    lateinit var scope: CoroutineScope
}
