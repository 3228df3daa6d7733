/*
 * Renders a grid of games with buttons to pick a random one, then play it or try again.
 * XGamesRandomizer keeps two local flags. isRevealed is set by the game-click callback given to
 * the section config and cleared by its play callback. openGame records, each time isRevealed
 * becomes false, whether data.game holds a pick. While isRevealed is true, every button is
 * disabled and randomize requests are ignored. Independently, any new launchGame in the view
 * model's launch state is sent to the host activity as an open-game navigation action.
 */
package casino.widgets.randomizer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.game.launcher.GameLauncherViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import app.home.layout.SectionHost
import app.home.layout.SectionStyleConfig
import g60.GameItemSize
import jackpot.GameItem
import app.extensions.findActivity
import app.home.widgets.RandomGamesState
import ui.button.AppButton
import t2.AppTheme
import v10.widgetComponents
import app.promo.buttonsSpacing
import app.promo.screenHorizontalPadding
import app.game.launcher.GameLauncherState

/**
 * The view model is keyed by gameId, so each randomizer with a distinct gameId gets its own
 * GameLauncherViewModel instance and launch state.
 */
@Composable
fun XGamesRandomizer(
    gameId: Long,
    data: RandomGamesState,
    modifier: Modifier = Modifier,
    model: GameLauncherViewModel =
        hiltViewModel(key = gameId.toString()),
    gameType: String? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = screenHorizontalPadding),
    isEnabled: Boolean = false,
    onRandomize: (() -> Unit)? = null,
    onGameItemClick: (gameEntity: BaseGameEntity, navBackStackEntry: Any?) -> Unit,
) {
    val context = LocalContext.current
    var isRevealed by remember {
        mutableStateOf(false)
    }
    // Buttons stay enabled only while isRevealed is false, so they re-enable as soon as the play
    // callback clears it.
    val isButtonEnabled by remember { derivedStateOf { !isRevealed } }
    // Keyed on data.game because the inner lambda reads a plain value; a new pick only reaches
    // randomGame through this key.
    val randomGame by remember(data.game) { derivedStateOf { data.game } }
    val sportSectionTitle = TranslationsPrefService
        .lobbyHomeWidgets
        .randomGameText
    val sportSectionSubTitle = TranslationsPrefService
        .lobbyHomeWidgets
        .randomGameText1
    var openGame by remember {
        mutableStateOf(false)
    }
    // Until the flow emits, the launch state is model.initialLaunchState.
    val provider: GameLauncherState by model.launchState.collectAsState(model.initialLaunchState)

    // Once the randomizer has stopped, the play button shows only if a game was picked.
    LaunchedEffect(isRevealed) {
        // The effect also runs on first composition, so openGame starts as data.game != null. The
        // pick is read only when isRevealed changes. For example, with data.game set, a
        // true-to-false change makes openGame true and shows Try again plus Play.
        if (!isRevealed) {
            openGame = randomGame != null
        }
    }

    val launchGame = provider.launchGame

    LaunchedEffect(
        launchGame
    ) {
        // Rerun only when launchGame changes, so an unchanged item is not dispatched twice. If
        // findActivity returns null, nothing is sent.
        provider.launchGame?.let { item ->
            context.findActivity()?.dispatchAction(
                NavigateAction.OpenGameActivity(item)
            )
        }
    }

    // A new random game is requested only while the randomizer is idle.
    fun getRandomGame() {
        // Calls made while isRevealed is true are dropped, so repeated taps cannot request another
        // game mid-animation.
        if (!isRevealed) {
            onRandomize?.invoke()
        }
    }

    // Setting isRevealed here disables all three buttons until onPlay clears it.
    val onGameClick: () -> Unit = { isRevealed = true }
    // Clearing isRevealed reruns the first effect, which refreshes openGame from the current pick.
    val onPlay: () -> Unit = { isRevealed = false }

    SectionHost(
        data.games,
        SectionStyleConfig.Randomizer(
            data.rowCount,
            data.columnCount,
            data.totalCount,
            sportSectionTitle,
            sportSectionSubTitle,
            onGameClick,
            onPlay,
            gameType,
            {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(buttonsSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both buttons call getRandomGame; only the label changes once a game has been
                    // picked.
                    if (!openGame) {
                        RandomizeButton(
                            isEnabled = isButtonEnabled,
                            onRandomize = ::getRandomGame
                        )
                    } else {
                        TryAgainButton(
                            isEnabled = isButtonEnabled,
                            onTryAgain = ::getRandomGame
                        )
                    }
                    // The Play button animates in and out with openGame rather than appearing or
                    // disappearing at once.
                    AnimatedVisibility(
                        visible = openGame
                    ) {
                        // With no current pick, tapping Play does nothing.
                        PlayGameButton(
                            isEnabled = isButtonEnabled,
                            onPlayNow = {
                                randomGame?.let { item ->
                                    onGameItemClick(item, null)
                                }
                            }
                        )
                    }
                }
            },
        ),
        modifier,
        contentPadding = contentPadding,
        itemContent = { game, orientation, size ->
            val selected = randomGame
            GameItem(
                game,
                isEnabled,
                orientation = orientation,
                isSmall = size == GameItemSize.Small,
                isSelected = selected != null && game.id == selected.id,
                onClick = { item ->
                    val current = randomGame
                    if (current != null && item.id == current.id) {
                        // This runs only when the clicked tile's id equals the current pick's id;
                        // clicks on other tiles, or on any tile with no pick, are ignored.
                        onGameItemClick(item, null)
                    }
                },
            )
        },
    )
}

@Composable
private fun PlayGameButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onPlayNow: () -> Unit
) {
    val primaryButton = TranslationsPrefService
        .lobbyHomeWidgets
        .playNowButton
    // All three buttons use a minimum width of 150 dp, so the row stays even when labels differ in
    // length.
    AppButton(
        primaryButton,
        modifier.widthIn(min = 150.dp),
        isEnabled,
        AppTheme.colors.textHighPriority,
        AppTheme.colors.brandPrimary,
        icon = painterResource(app.icons5.R.drawable.ic_play_colored),
        iconTint = AppTheme.colors.textHighPriority,
        onClick = onPlayNow,
    )
}

@Composable
private fun RandomizeButton(
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onRandomize: () -> Unit
) {
    // Randomize and Try again share the same icon and differ only in their label and button
    // component.
    widgetComponents().buttons.RandomizeButton(
        TranslationsPrefService
            .lobbyHomeWidgets
            .randomWidgetButton,
        modifier.widthIn(min = 150.dp),
        isEnabled,
        painterResource(app.resources.R.drawable.ic_randomize_new),
        onRandomize,
    )
}

@Composable
private fun TryAgainButton(
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onTryAgain: () -> Unit
) {
    widgetComponents().buttons.TryAgainButton(
        TranslationsPrefService
            .lobbyHomeWidgets
            .tryAgainButton,
        modifier.widthIn(min = 150.dp),
        isEnabled,
        painterResource(app.resources.R.drawable.ic_randomize_new),
        onTryAgain,
    )
}
