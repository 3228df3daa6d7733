package bonus.footer

import android.content.Context
import android.os.Build
import androidx.compose.animation.o_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import bonusdetails.bonusDetailsScreen
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.feature.bonus.CUBonusViewModel
import com.selvetia.casino.feature.game.launcher.GameLauncherViewModel
import com.selvetia.casino.routing.BonusRoute
import navigation.navigateToRoute
import transition.ContentScope

/**
 * Holds the navigation, view models and callbacks for the bonus details destination. Content draws
 * one back-stack entry.
 */
internal class BonusDetailsComposable(
    private val state: State<CUBonusState>,
    private val controller: NavHostController,
    private val animationScope: o_2,
    private val model: CUBonusViewModel,
    private val onTopAction: (BonusEntity?) -> Unit,
    private val context: Context,
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
    private val gameModel: GameLauncherViewModel,
    private val onPopBack: () -> Unit
) {

    @Composable
    fun Content(
        animatedVisibilityScope: ContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val signalClick = state.value.signalClick
        val signalNetUrl = state.value.signalNetUrl

        // The effect restarts whenever either signal value changes, so each new signal triggers
        // another check in BonusBackNavigationCoroutine.
        LaunchedEffect(
            key1 = signalClick,
            key2 = signalNetUrl
        ) {
            BonusBackNavigationCoroutine(
                controller = controller,
                state = state
            )
        }

        // The bonus travels in the entry's arguments under "bonus". If there are no arguments or
        // no BonusEntity, it is null and nothing is drawn.
        val bonusEntity = navBackStackEntry.arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed getParcelable overload exists only from API 33. Older releases use the
                // untyped call, and the safe cast turns a mismatched value into null.
                bundle.getParcelable("bonus", BonusEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("bonus") as? BonusEntity
            }
        }

        // Both the join and back callbacks remove "bonus" and clear the model's details, so a
        // later recomposition of this entry draws nothing.
        bonusEntity?.let { bonus ->
            bonusDetailsScreen(
                animationScope = animationScope,
                bonusEntity = bonus,
                animatedVisibilityScope = animatedVisibilityScope,
                model = model,
                onTopAction = onTopAction,
                onPauseBonus = { bonusEntity -> model.resumeBonus(bonusEntity) },
                onCancelBonus = { bonusEntity -> pauseBonus(context, model, bonusEntity) },
                onResumeBonus = { bonusEntity -> selectBonusEntity(model, bonusEntity) },
                onActivateBonus = { bonusEntity ->
                    activateBonus(
                        model,
                        context,
                        bonusEntity
                    )
                },
                onDeleteBonus = { bonusEntity -> cancelBonus(model, context, bonusEntity) },
                onBack = onBack,
                onClose = onClose,
                onPlayLiveGame = { gameEntity ->
                    gameModel.launchGameById(
                        gameName = gameEntity.gameName.orEmpty(),
                        gameId = gameEntity.id,
                        providerId = gameEntity.providerId,
                        isDemoMode = false
                    )
                },
                onShowMorePromotionGames = { bonusDetails ->
                    controller.navigateToRoute(
                        route = BonusRoute.CUBonusDetailsAllGames.route,
                        args = bundleOf("bonus_details" to bonusDetails)
                    )
                },
                onPopBackAfterJoin = {
                    navBackStackEntry.arguments?.remove("bonus")
                    model.updateBonusDetails(null)
                },
                onBackNavigation = {
                    if (!controller.g0()) {
                        // onPopBack runs only when controller.g0() returns false. The argument and
                        // the details are cleared in either case.
                        onPopBack()
                    }
                    navBackStackEntry.arguments?.remove("bonus")
                    model.updateBonusDetails(null)
                }
            )
        }
    }
}
