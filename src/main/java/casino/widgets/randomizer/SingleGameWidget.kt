/*
 * Renders a single-game promo card: a cropped background image under a darkening gradient, a
 * favorite toggle in the top-right corner, the title, an optional cover image, and a row with a
 * favorites counter and a play button. The content composable gets two Hilt view models.
 * GameDetailsViewModel, keyed by the game's raw title, supplies the refreshed entity, its favorite
 * flag and its count. GameLauncherViewModel prepares a launch when Play is tapped, and an effect
 * then navigates to the game activity and calls onReady. Every field shown is read from the
 * details view model's entity, not from the gameData argument, and favorite changes go through
 * only for logged-in users.
 */
package casino.widgets.randomizer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import animations.R as AnimationsR
import buttons.PrimaryButton
import coil.compose.AsyncImage
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.game.details.GameDetailsViewModel
import com.selvetia.casino.feature.game.launcher.GameLauncherViewModel
import com.selvetia.casino.ui.icons.getFavoritesIconOutlined
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import components.ToggleCounterButton
import dimens.buttonPadding
import dimens.contentPadding
import dimens.horizontalPadding
import dimens.itemSpacing
import drawables.R as DrawablesR
import images.ImageLoad
import lottie.LottieAnim
import painters.rememberIconPainter
import sizes.buttonHeight
import utils.findNavigator

/**
 * Used as the card's fixed height in SingleGameWidgetContent, not as a width.
 */
private val widgetWidth = 325.dp

/**
 * Public entry point that forwards to the private content, so the view models there are resolved
 * through their Hilt defaults rather than by callers.
 */
@Composable
fun SingleGameWidget(
    gameData: BaseGameEntity,
    modifier: Modifier = Modifier,
    coverImage: String? = null,
    backgroundImage: String? = null
) {
    SingleGameWidgetContent(
        entity = gameData,
        modifier = modifier,
        coverImage = coverImage,
        backgroundImage = backgroundImage
    )
}

/**
 * The details view model is keyed by entity.rawTitle, so each distinct title gets its own instance
 * built by the assisted factory, and two widgets with the same title share one.
 */
@Composable
private fun SingleGameWidgetContent(
    entity: BaseGameEntity,
    modifier: Modifier = Modifier,
    coverImage: String? = null,
    backgroundImage: String? = null,
    viewModel: GameLauncherViewModel = hiltViewModel(),
    detailsViewModel: GameDetailsViewModel = hiltViewModel<GameDetailsViewModel, GameDetailsViewModel.Factory>(
        key = entity.rawTitle
    ) { factory -> factory.create(entity, true, null, null) }
) {
    // Starts from initialState until the first emission, so the gameData check below always has a
    // value to read.
    val state by viewModel.uiState.collectAsState(viewModel.initialState)
    val activity = LocalContext.current
    val gameDetailsState by detailsViewModel.uiState.collectAsState(detailsViewModel.initialState)
    // Recomputed whenever getEntity() returns a different object, which makes refreshed details
    // replace the values from the passed entity.
    val game by remember(gameDetailsState.getEntity()) { derivedStateOf { gameDetailsState.getEntity() } }
    val favoritesCount by remember(gameDetailsState) { derivedStateOf { game.favoritesCount } }
    // Keyed on the value of isLoggedIn() read during composition, so a login change shows here
    // only when this composable recomposes.
    val isButtonEnabled by remember(viewModel.isLoggedIn()) { derivedStateOf { viewModel.isLoggedIn() } }
    // Local copy that lets the top-right heart flip as soon as it is tapped. It starts from
    // game.favorite and is re-seeded whenever game.isFavorite changes.
    var isFavorite by remember(game.isFavorite) { mutableStateOf(game.favorite) }

    // Runs once per distinct entity, so recomposition with the same game does not refetch details.
    LaunchedEffect(entity) { detailsViewModel.refreshDetails() }

    // Opens the game once the launcher has prepared it
    LaunchedEffect(state.gameData) {
        // When findNavigator() returns null, the navigation is skipped but onReady() is still
        // called, so a prepared launch is consumed either way.
        state.gameData?.let {
            activity.findNavigator()?.navigate(NavigateAction.OpenGameActivity(it, game))
            viewModel.onReady()
        }
    }

    // Layers are ordered by zIndex: the background image has the default 0, the gradient 1 and the
    // content column 10, so the title and buttons draw above the gradient.
    Box(
        modifier = modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth()
            .height(widgetWidth),
        contentAlignment = Alignment.Center
    ) {
        BackgroundImage(
            modifier = Modifier.fillMaxSize(),
            imageUrl = backgroundImage,
            contentDescription = game.rawTitle
        )

        // Runs from transparent at the top to 50% scrim at the bottom, darkening the lower area
        // behind the text and buttons. The large shape matches the clip on the background image.
        val gradientColor = MaterialTheme.colorScheme.scrim
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(1f)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            gradientColor.copy(alpha = 0f),
                            gradientColor.copy(alpha = 0.35f),
                            gradientColor.copy(alpha = 0.5f)
                        )
                    ),
                    shape = MaterialTheme.shapes.large
                )
        )

        // For a logged-in user, a tap updates the local flag first, then sends the change through
        // updateFavorite. For anyone else it calls UserState.logoutUser and leaves the favorite
        // state as it is.
        FavoriteButton(
            checked = isFavorite,
            modifier = Modifier
                .padding(itemSpacing)
                .align(Alignment.TopEnd),
            onCheckedChange = {
                if (isButtonEnabled) {
                    isFavorite = it
                    detailsViewModel.updateFavorite(game.id, it)
                } else {
                    UserState.logoutUser(true, true)
                }
            }
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .zIndex(10f),
            verticalArrangement = Arrangement.spacedBy(itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleText(
                text = game.title,
                modifier = Modifier
            )
            // Without a cover image, a 198.dp spacer takes the cover's place, so the buttons sit
            // at the same height either way.
            coverImage?.let {
                CoverImage(it, Modifier.weight(1f))
            } ?: Spacer(Modifier.height(198.dp))
            // The counter's toggle goes through setFavorite, while the top-right button uses
            // updateFavorite, so the two favorite controls call different view model methods.
            Buttons(
                isLaunchEnabled = game.isLaunchEnabled,
                favoritesCount = favoritesCount,
                isButtonEnabled = isButtonEnabled,
                onPlay = {
                    viewModel.launchGameEntity(game, false)
                },
                onFavorite = { detailsViewModel.setFavorite(game.id, it) },
            )
        }
    }
}

@Composable
private fun TitleText(
    text: String?,
    modifier: Modifier = Modifier,
) {
    // A null title shows as empty text, and long titles are cut off after two lines.
    Text(
        text = text ?: "",
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = (-0.41).sp,
        textAlign = TextAlign.Center,
        lineHeight = 28.sp,
        maxLines = 2,
        style = MaterialTheme.typography.bodyLarge,
    )
}

@Composable
private fun BackgroundImage(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    contentDescription: String? = null
) {
    // Crop fills the whole card area, and the large-shape clip keeps the image corners rounded to
    // match the gradient above it.
    AsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        modifier = modifier.clip(MaterialTheme.shapes.large),
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun Buttons(
    isLaunchEnabled: Boolean,
    modifier: Modifier = Modifier,
    favoritesCount: Int = 0,
    isButtonEnabled: Boolean = false,
    onPlay: () -> Unit = {},
    onFavorite: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier.height(buttonHeight),
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Arguments are passed by position in the order ToggleCounterButton declares them, with
        // showCounter forcing the favorites count to be displayed.
        ToggleCounterButton(
            isButtonEnabled,
            Modifier
                .fillMaxHeight()
                .width(120.dp),
            isLaunchEnabled,
            favoritesCount,
            showCounter = true,
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            onCheckedChange = onFavorite
        )
        // Has a minimum width of 120.dp, so it can grow to fit a longer translated label.
        PlayButton(
            modifier = Modifier
                .widthIn(min = 120.dp)
                .fillMaxHeight(),
            icon = rememberIconPainter(DrawablesR.drawable.ic_play_colored),
            onClick = onPlay
        )
    }
}

@Composable
private fun CoverImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // The click handler is enabled only when onClick is non-null, and the only call in this file
    // passes none, so the cover does not respond to taps here. Its 198.dp height matches the
    // spacer used when no cover is given.
    ImageLoad(
        imageUrl,
        modifier
            .padding(start = 28.dp, end = 28.dp)
            .fillMaxWidth()
            .height(198.dp)
            .clip(MaterialTheme.shapes.large)
            .clickable(
                enabled = onClick != null
            ) {
                onClick?.invoke()
            },
        contentDescription = "Game",
        shape = MaterialTheme.shapes.large,
        contentScale = ContentScale.FillWidth
    )
}

@Composable
private fun FavoriteButton(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // Each click reports the opposite of checked, and the caller decides whether to apply it, so
    // the icon changes only once checked itself changes.
    Button(
        onClick = { onCheckedChange.invoke(!checked) },
        modifier = modifier.size(36.dp),
        enabled = true,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f),
            contentColor = MaterialTheme.colorScheme.onSurface
        ),
        contentPadding = PaddingValues(buttonPadding)
    ) {
        // Re-created from checked whenever checked changes. The effect keyed on Unit runs only on
        // first composition and writes the same value again.
        var isFavorite by remember(checked) { mutableStateOf(checked) }
        LaunchedEffect(Unit) { isFavorite = checked }
        // A checked state plays the favorite Lottie animation tinted with the error color, while
        // an unchecked state shows the outlined favorites icon.
        if (checked) {
            LottieAnim(
                AnimationsR.raw.favorite_lottie_anim,
                Modifier.fillMaxSize(),
                false,
                isFavorite,
                MaterialTheme.colorScheme.error
            )
        } else {
            Icon(
                painter = getFavoritesIconOutlined(),
                contentDescription = "Favorite Game",
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

@Composable
private fun PlayButton(
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    onClick: () -> Unit = {}
) {
    // The label is read from the translations preferences on each composition of this button.
    val playButton = TranslationsPrefService.offers.playButton
    PrimaryButton(
        playButton,
        modifier,
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        icon = icon,
        onClick = onClick
    )
}
