/*
 * Hosts the self-assessment flow as one screen whose single view model feeds a collapsing top bar,
 * a snackbar host and an inner NavHost with main, gender-chooser, quiz-sheet and result
 * destinations. UI state is collected from model.uiState, and one-off navigation events from
 * model.events drive the inner nav controller rather than calling it directly. Every destination
 * receives the same model instance, so values such as the chosen gender and the loaded quiz stay
 * available as the user moves between steps.
 */
package selfassessment.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import appbar.AppBarConfig
import app.ui.button.IconButton
import app.authentication.base.BaseChooserScreen
import com.selvetia.casino.feature.selfassessment.SelfAssessmentViewModel
import selfassessment.main.SelfAssessmentMainScreen
import app.selfassessment.sheet.SelfAssessmentQuizSheet
import app.selfassessment.ui.SelfAssessmentResultScreen
import com.selvetia.casino.routing.SelfAssessmentRoute
import com.selvetia.common.arch.NavigationEvent
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import components.appComponents
import app.consent2.AppDialogManager
import app.util4.ObserveAsEvents
import app.util4.navigateToRoute
import navanim.animatedComposable
import app.snackbar.SnackBarHost

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelfAssessmentScreen(
    model: SelfAssessmentViewModel = hiltViewModel(),
    onGetHelpClick: () -> Unit,
    onBackClick: () -> Unit = {},
) {

    // The same scroll behavior instance must reach both the Scaffold's nestedScroll and the top
    // bar, or scrolling content will not collapse the bar.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    // Until uiState emits, the screen renders model.initialState; the lambdas below read
    // state.value so they recompose on each new emission.
    val state = model.uiState.collectAsState(model.initialState)

    // The snackbar host reads this holder's value, so snackbars requested through AppDialogManager
    // appear in this Scaffold.
    val snackBarState = AppDialogManager.stateHolderFlow

    // Remembered across recompositions, so the inner back stack survives while the outer graph is
    // untouched.
    val navController = rememberNavController()

    // Navigation requests arrive as one-off events from the model and drive the inner
    // NavHost, not the outer graph.
    ObserveAsEvents(flow = model.events) { destination ->
        when (destination) {
            is NavigationEvent.Back -> {
                // Leave the screen once the inner back stack is exhausted
                if (!navController.popBackStack()) onBackClick()
            }

            is NavigationEvent.NavigateTo -> {
                // An event with a null route is dropped without navigating.
                destination.route?.let {
                    navController.navigateToRoute(it, destination.args, navOptions(destination.navOptions))
                }
            }
        }
    }

    // Keyed on the error, so the same message is not shown again until the error changes. Null or
    // empty error shows nothing and skips onReady.
    LaunchedEffect(state.value.error) {
        state.value.error?.let {
            if (it.isNotEmpty()) {
                AppDialogManager.showSnackBar(state.value.error)
                // Reached only after a snackbar was actually shown for a non-empty error.
                model.onReady()
            }
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            appComponents.topBar.Content(
                Modifier.fillMaxWidth(),
                AppBarConfig(
                    title = TranslationsPrefService.forms.selfAssessmentTitle,
                    onBackClick = model::navigateBack,
                ),
                TranslationsPrefService.forms.selfAssessmentTitle,
                IconButton.NavigationButton(onClick = model::navigateBack),
                IconButton.LogoButton(onClick = model::onLogoClick),
                if (state.value.isLoggedIn) {
                    // A logged-in user sees balance and account actions; the account action goes
                    // through the model instead of navigating directly.
                    listOf(
                        IconButton.BalanceButton(),
                        IconButton.AccountButton(onClick = { model.openProfile() }),
                    )
                } else {
                    // A guest sees a single join button, whose click calls UserState.logoutUser.
                    listOf(
                        IconButton.AuthButton(
                            TranslationsPrefService.general.join,
                            onClick = { UserState.logoutUser() },
                        )
                    )
                },
                scrollBehavior,
            )
        },
        snackbarHost = {
            SnackBarHost(data = snackBarState.value)
        },
    ) { padding ->
        NavHost(
            navController = navController,
            startDestination = SelfAssessmentRoute.Main.route,
            modifier = Modifier.padding(padding),
        ) {
            composable(SelfAssessmentRoute.Main.route) {
                // Choosing a gender requests navigation through the model, so the event loops back
                // via ObserveAsEvents into this NavHost; the third argument starts loading the
                // quiz.
                SelfAssessmentMainScreen(
                    model,
                    { model.navigateTo(SelfAssessmentRoute.GendersList.route) },
                    model::loadQuiz,
                )
            }
            animatedComposable(SelfAssessmentRoute.GendersList.route) {
                // Items and the current selection come from state, and setGender receives the
                // picked item, so the chooser reflects the model rather than holding its own
                // selection.
                BaseChooserScreen(
                    title = TranslationsPrefService.forms.selfAssessmentGender,
                    items = state.value.genders,
                    showSearch = false,
                    selectedItem = state.value.gender,
                    onItemSelect = model::setGender,
                    onBackClick = model::navigateBack,
                )
            }
            composable(SelfAssessmentRoute.QuizSheet.route) {
                // Both dismissal callbacks map to navigateBack, so closing the sheet and pressing
                // back behave the same.
                SelfAssessmentQuizSheet(
                    model,
                    model::navigateBack,
                    model::navigateBack,
                    model::submitQuiz,
                )
            }
            animatedComposable(SelfAssessmentRoute.Result.route) {
                // Get-help leaves the flow through the caller's callback, while the other action
                // returns to the main step via goToMain.
                SelfAssessmentResultScreen(model, onGetHelpClick, model::goToMain)
            }
        }
    }
}
