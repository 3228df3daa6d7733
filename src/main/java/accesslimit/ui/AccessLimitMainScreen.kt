/*
 * Hosts a nested navigation graph for viewing and editing access limits: a my-limits overview,
 * weekly repetitive limits with a per-day editor, and specific date ranges with a range editor.
 * Every destination reads the one view-model state collected here and writes changes back through
 * view-model calls. Back presses, both top-bar buttons and finished edits all go through listener.
 * listener restores the saved limit when leaving the two list routes, then pops the nested stack
 * or hands back to onBackClick. Dialog effects react to the error and success fields, and the
 * top-bar title follows the current route.
 */
package accesslimit.ui

import android.content.Context
import android.os.Build
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.ui.button.IconButton
import appbar.AppBarConfig
import com.selvetia.casino.domain.entity.profile.accesslimit.AccessLimitRepetitiveDayEntity
import com.selvetia.casino.domain.entity.profile.accesslimit.AccessLimitSpecificDateRangeEntity
import com.selvetia.casino.domain.enums.WeekDay
import com.selvetia.casino.domain.enums.responsible.gaming.AccessLimitType
import com.selvetia.casino.feature.garririo.dynamics.accesslimit.AccessLimitViewModel
import com.selvetia.casino.routing.AccessLimitRoute
import com.selvetia.data.prefs.TranslationsPrefService
import components.AppComponents
import ui.datepicker.showConfirmDialog
import app.ui.loading.LoadingLayout
import app.mapper.toRoute
import app.consent2.AppDialogManager
import garririo.accesslimit.mylimits.AccessLimitMyLimitsScreen
import navanim.animatedComposable
import app.extensions.navigateToRoute
import app.util4.navigateWithBundle
import com.selvetia.casino.feature.garririo.dynamics.accesslimit.repetitive.AccessLimitAddRepetitiveDayScreen
import accesslimit.repetitive.AccessLimitRepetitiveDatesScreen
import app.accesslimit.specific.AccessLimitAddSpecificDateScreen
import app.accesslimit.specific.AccessLimitSpecificDatesScreen

/**
 * System back, the two top-bar buttons, a success result and both editor saves all call listener
 * with the same arguments, so every way out of a route behaves the same.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AccessLimitMainScreen(
    modifier: Modifier = Modifier,
    model: AccessLimitViewModel = hiltViewModel(),
    onLogoClick: () -> Unit = {},
    onTitleChange: (String) -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // Captured for changeLimitsType, which needs a Context to show its confirmation dialog.
    val context: Context = LocalContext.current
    // One scroll behavior is shared by the top bar and the Scaffold's nestedScroll, so scrolling
    // the content collapses the bar.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // Kept as a State rather than a delegated value so changeLimitsType can read the state current
    // at click time; initialState is shown until the flow emits.
    val uiState = model.uiState.collectAsState(model.initialState)
    // This controller owns a back stack separate from any outer navigation, and listener pops only
    // this one.
    val navController = rememberNavController()
    val currentEntry by navController.currentBackStackEntryAsState()
    // Reset the top bar whenever the shown destination changes
    LaunchedEffect(currentEntry) {
        // A heightOffset of 0 is the fully expanded bar; without this reset a new route would open
        // with the bar as collapsed as the previous route left it.
        scrollBehavior.state.heightOffset = 0f
    }

    // Lambdas below capture the destination from the latest recomposition, so listener sees the
    // route that is currently shown.
    val destination = AccessLimitRoute.findByRoute(currentEntry?.destination?.route)
    // Keyed on destination, so the title falls back to the route's own title on every route
    // change; the weekday code below overwrites it after that.
    var title by remember(destination) { mutableStateOf(destination.title) }
    // While this composable is shown it consumes system back, so an outer handler only sees back
    // through onBackClick.
    BackHandler {
        listener(
            destination,
            model,
            navController,
            onBackClick,
        )
    }
    // Keyed on the error value, so the same error reported twice in a row does not show again
    // until the value changes.
    LaunchedEffect(uiState.value.error) {
        AppDialogManager.showError(uiState.value.error)
    }
    LaunchedEffect(uiState.value.limitChangeSuccess) {
        // The effect also restarts when the flag turns false, and only the true case acts.
        if (uiState.value.limitChangeSuccess) {
            AppDialogManager.showSuccess(
                TranslationsPrefService.account.accessLimitSuccessText,
            )
            // Clearing the flag lets the next success change the key and show the dialog again; if
            // the flag stayed true the effect would not restart.
            model.clearLimitChangeSuccess()
            listener(
                destination,
                model,
                navController,
                onBackClick,
            )
        }
    }

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            AppComponents.topBar.Content(
                Modifier.fillMaxWidth(),
                AppBarConfig(
                    title = title,
                    onBackClick = {
                        listener(
                            destination,
                            model,
                            navController,
                            onBackClick
                        )
                    }
                ),
                title,
                IconButton.NavigationButton(
                    onClick = {
                        listener(
                            destination,
                            model,
                            navController,
                            onBackClick
                        )
                    }
                ),
                IconButton.LogoButton(onClick = onLogoClick),
                listOf(
                    IconButton.BalanceButton()
                ),
                scrollBehavior,
            )
        }
    ) { innerPadding ->
        LoadingLayout(
            Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            uiState.value.showLoading
        ) {
            // Routes are matched by the route strings in AccessLimitRoute, and the graph starts on
            // the my-limits overview.
            NavHost(
                navController = navController,
                startDestination = AccessLimitRoute.AccessLimitMyLimitsRoute.route
            ) {
                composable(route = AccessLimitRoute.AccessLimitMyLimitsRoute.route) {
                    // Picking a limit type goes through changeLimitsType, which may ask for
                    // confirmation before navigating.
                    AccessLimitMyLimitsScreen(
                        uiState.value,
                        onAccessLimitTypeClick = { changeLimitsType(context, navController, uiState, it) }
                    )
                }
                animatedComposable(AccessLimitRoute.AccessLimitRepetitiveRoute.route) {
                    // Null when no limit is loaded, and the screen then receives a null entity.
                    val currentLimit = uiState.value.currentAccessLimit?.repetitive

                    // The menu id is matched against WeekDay ordinals; for example id 2 selects
                    // the entry with ordinal 2, and an id with no match does nothing.
                    AccessLimitRepetitiveDatesScreen(
                        initialEntity = currentLimit,
                        initialCode = model.passwordValue,
                        onItemClick = { menu ->
                            val day = WeekDay.entries.firstOrNull { it.ordinal == menu.id }
                            if (day != null) {
                                // The remember keyed on destination resets this as soon as the
                                // route changes, which is why the day route sets the title again.
                                title = day.text
                                // The WeekDay goes into the bundle as a Serializable under "day",
                                // and the day route reads it back under the same key.
                                navController.navigateWithBundle(
                                    AccessLimitRoute.AccessLimitAddRepetitiveDayRoute.route,
                                    bundleOf("day" to day)
                                )
                            }
                        },
                        onLimitChange = model::updateRepetitiveEndDate,
                        onCodeVerifyChange = { pass -> model.setPassword(pass) },
                        onConfirm = { data, password -> model.saveRepetitive(data, password) },
                    )
                }
                animatedComposable(AccessLimitRoute.AccessLimitSpecificDatesRoute.route) {
                    val specificDateLimits = uiState.value.currentAccessLimit?.specificDateLimits

                    // allowEmpty is true only when the overview reports hasSpecificDates; it is
                    // false when the overview is null.
                    AccessLimitSpecificDatesScreen(
                        dateRanges = specificDateLimits,
                        initialText = model.passwordValue,
                        allowEmpty = uiState.value.accessLimitOverview?.hasSpecificDates == true,
                        onTextChanged = { pass -> model.setPassword(pass) },
                        onRangeSelected = { date ->
                            navController.navigateWithBundle(
                                AccessLimitRoute.AccessLimitAddSpecificDateRoute.route,
                                bundleOf("specificDate" to date)
                            )
                        },
                        onAddClick = { navController.navigateToRoute(AccessLimitRoute.AccessLimitAddSpecificDateRoute) },
                        onRemoveIndex = { index -> model.removeSpecificDate(index) },
                        onSave = { data, password -> model.saveSpecificDates(data, password) },
                    )
                }
                animatedComposable(AccessLimitRoute.AccessLimitAddRepetitiveDayRoute.route) {
                    // On API 33 and up the typed getSerializable is used, and older versions cast
                    // the untyped result. A missing or mistyped argument becomes WeekDay.None.
                    val currentDay = it.arguments?.let { arguments ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            arguments.getSerializable("day", WeekDay::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            arguments.getSerializable("day") as? WeekDay
                        }
                    } ?: WeekDay.None
                    // Looks up the day in the repetitive map; when it has no entry, the editor
                    // gets a new entity with only weekDay set.
                    val specificDay = uiState.value.currentAccessLimit?.repetitive?.repetitiveLimits?.get(currentDay)
                        ?: AccessLimitRepetitiveDayEntity(weekDay = currentDay)
                    // Runs during composition of this route, putting the weekday's text back after
                    // the destination-keyed reset.
                    title = currentDay.text

                    // The update goes into the view model first; on this route listener only pops
                    // back to the weekly list, which then shows the edited day.
                    AccessLimitAddRepetitiveDayScreen(
                        dayData = specificDay,
                        onSave = { repetitiveDay ->
                            model.updateRepetitiveDay(repetitiveDay)
                            listener(
                                destination,
                                model,
                                navController,
                                onBackClick,
                            )
                        },
                    )
                }
                animatedComposable(AccessLimitRoute.AccessLimitAddSpecificDateRoute.route) {
                    // Same API split as the day route. The result is null when the route was
                    // opened through the add button, so the editor starts a new range.
                    val specificDateLimits = it.arguments?.let { arguments ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            arguments.getParcelable("specificDate", AccessLimitSpecificDateRangeEntity::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            arguments.getParcelable<Parcelable>("specificDate") as? AccessLimitSpecificDateRangeEntity
                        }
                    }

                    // As with the day editor, the model is updated before listener pops back to
                    // the list of ranges.
                    AccessLimitAddSpecificDateScreen(
                        entity = specificDateLimits,
                        onSubmit = { specificDateLimit ->
                            model.updateSpecificDate(specificDateLimit)
                            listener(
                                destination,
                                model,
                                navController,
                                onBackClick,
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * A null type does nothing. The check uses savedAccessLimit, not the in-progress
 * currentAccessLimit. For example, a saved limit of one type and a click on another type shows the
 * dialog first, while having no saved limit or clicking the same type navigates at once.
 */
private fun changeLimitsType(
    context: Context,
    controller: NavHostController,
    uiState: State<AccessLimitState>,
    newLimitType: AccessLimitType?
) {
    newLimitType?.let {
        val currentLimitType = uiState.value.savedAccessLimit?.accessLimitType
        if (currentLimitType != null && newLimitType != currentLimitType) {
            // The dialog dismisses itself after either button.
            showConfirmDialog(
                context,
                title = TranslationsPrefService.account.accessLimitAttention,
                message = TranslationsPrefService.account.accessLimitTypeChange,
                positiveButtonText = TranslationsPrefService.general.confirmButton,
                negativeButtonText = TranslationsPrefService.general.cancelButton,
                onPositiveClick = {
                    controller.navigateToRoute(newLimitType.toRoute())
                },
            )
        } else {
            // toRoute turns the chosen type into its route in the nested graph.
            controller.navigateToRoute(newLimitType.toRoute())
        }
    }
}

// Leaving an editing route drops its changes; when nothing is left to pop, the screen is left
private fun listener(
    destination: AccessLimitRoute,
    model: AccessLimitViewModel,
    controller: NavHostController,
    onBackClick: () -> Unit,
) {
    // Only the two list routes restore the saved limit, so leaving an editor route keeps its
    // update in the model for the list to show.
    if (
        destination == AccessLimitRoute.AccessLimitSpecificDatesRoute ||
        destination == AccessLimitRoute.AccessLimitRepetitiveRoute
    ) {
        model.restoreSavedAccessLimit()
    }

    // When popBackStack returns false, the back action goes to onBackClick.
    if (!controller.popBackStack()) {
        onBackClick()
    }
}
