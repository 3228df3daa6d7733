/*
 * Renders the detail view of one bonus: a header with banner, title, progress and action buttons,
 * then the description, conditions and a claim button, with a toolbar faded in on top.
 * EldeNexDetailsDataScreen owns the state: it asks the view model for details, swaps in the
 * detailed bonus when it arrives, and navigates back after a cancel. Layout data flows upward: the
 * header reports its measured image height and how much of it is still on screen. A nested-scroll
 * connection uses that height to stretch the image while the user pulls at the top, and release or
 * fling shrinks it back.
 */
package bonus.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.casino.feature.eldenex.EldeNexViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import app.bonus.ui.DateComponent as BonusHeaderOverlay
import app.bonus.ui.EldeNexStatus as BonusStatusBadge
import common.rememberBonusActionsState
import components.ActiveBonusActions
import components.BonusActions
import components.BonusClaimButton
import eldenex.components.EldeNexDetailPropertiesByType as BonusConditions
import bonus.footer.BonusDescription
import eldenex.components.generalBonusAmountCardByType as BonusInfoLink
import eldenex.components.bonusInfoAndIdText as BonusTitle
import eldenex.components.bonusCasinoProperties as CasinoConditions
import eldenex.components.bonusItem as SportConditions
import conditions.CasinoGamesSection
import conditions.HowBonusWorks
import conditions.SportsSection
import dimens.bottomSpacing
import dimens.contentSpacing
import dimens.horizontalPadding
import dimens.sectionSpacing
import kotlinx.coroutines.coroutineScope
import app.consent2.AppDialogManager as MessageNotifier
import casino.bonus.cu.CUBonusMainCardStateInfoContent as BonusProgress
import androidx.compose.material3.Scaffold as BonusDetailsScaffold
import bottomsheet.BottomSheet
import tabs.SegmentedTabs
import warning.WarningCard
import kotlin.math.max

/**
 * Entry composable, called inside a SharedTransitionScope so the scaffold can join a
 * shared-element transition. The nullable action callbacks double as switches: a null callback
 * hides the matching button, both here and in the header.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.EldeNexDetailsDataScreen(
    bonusEntity: BonusEntity,
    animatedVisibilityScope: AnimatedVisibilityScope,
    viewModel: EldeNexViewModel,
    expanded: Boolean,
    onBonusInfoClick: ((BonusEntity) -> Unit)? = null,
    onDepositClick: ((BonusEntity) -> Unit)? = null,
    onActivateClick: ((BonusEntity) -> Unit)? = null,
    onCancelClick: ((BonusEntity) -> Unit)? = null,
    onClaimClick: ((BonusEntity) -> Unit)? = null,
    bonusesAllSportsClick: () -> Unit,
    bonusesAllCasinoGamesClick: () -> Unit,
    openGameFromBonusDetailClick: (BonusGameEntity) -> Unit,
    seeAllBonusDetailGames: (BonusDetailsEntity) -> Unit,
    onDestroy: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Until the view model emits, initialState stands in, so details start out as whatever that
    // state holds.
    val state by viewModel.uiState.collectAsState(viewModel.initialState)
    // Local copy of the bonus. It starts as the entity passed in and is later replaced by the
    // bonus from fetched details, so the UI can show the richer data without the caller re-passing
    // it.
    var bonus by remember { mutableStateOf(bonusEntity) }
    // Scaffold background. Both back paths switch it to DetailsBackColor just before navigating
    // away.
    var containerColor by remember { mutableStateOf(Color(0)) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner. A new owner removes the old observer before adding a new one,
    // so onDestroy fires at most once per owner and the observer does not outlive the composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                onDestroy()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Runs once per view model instance. The request uses the original bonusEntity, not the local
    // copy that later changes.
    LaunchedEffect(viewModel) {
        viewModel.fetchBonusDetails(bonusEntity)
    }

    // Null details, or details without a bonus, leave the current copy untouched. A non-null bonus
    // replaces it and recomposes everything that reads bonus.
    LaunchedEffect(state.details) {
        state.details?.bonus?.let { bonus = it }
    }

    // A non-zero id means the bonus was canceled: notify and leave the screen.
    LaunchedEffect(state.bonusCancelledId) {
        // The initial 0L is ignored, so nothing happens until a cancel succeeds. The order
        // matters: the message is shown, updateState is called, the background colour is switched,
        // and only then does the screen navigate back.
        if (state.bonusCancelledId != 0L) {
            MessageNotifier.showSuccess(TranslationsPrefService.offers.cancelBonusSuccess)
            viewModel.updateState()
            containerColor = DetailsBackColor
            onBackClick()
        }
    }

    val scrollState = rememberScrollState()
    // Visible share of the header in the range 0..1, written by the header's position callback and
    // read by the toolbar.
    var toolbarFraction by remember { mutableFloatStateOf(0f) }
    // 0.dp means the banner has not been measured yet. getImageModifier then lays it out at its
    // natural size and reports the real height back here.
    var imageHeight by remember { mutableStateOf(0.dp) }
    // 0.dp means "not stretched". Any other value overrides imageHeight as the header's height.
    var stretchHeight by remember { mutableStateOf(imageHeight) }
    // Tween length for header height changes: 30 ms while stretching, 500 ms after a fling. A
    // release keeps whichever value was set last.
    var animationDuration by remember { mutableIntStateOf(0) }
    var scrollCounter by remember { mutableIntStateOf(1) }
    // Text for the info sheet. A null or empty value hides it, and dismissing the sheet sets it
    // back to null.
    var infoText by remember { mutableStateOf<String?>(null) }

    if (!infoText.isNullOrEmpty()) {
        infoText?.let {
            InfoBottomSheet(it, onDismiss = { infoText = null })
        }
    }

    // Stretches the header image while the content is pulled down at the top.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * A fling resets the stretch. The header target falls back to imageHeight, and the
             * height animates there over 500 ms.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                animationDuration = 500
                stretchHeight = 0.dp
                return super.onPreFling(available)
            }

            /**
             * Runs before the column scrolls, because the connection sits on the parent Box.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                scrollCounter++
                if (scrollState.value == 0 && scrollCounter >= 1) {
                    scrollCounter = 0
                    animationDuration = 30
                    // The first step starts from the measured image height, not from zero, so the
                    // image grows smoothly from its real size.
                    if (stretchHeight == 0.dp) {
                        stretchHeight = imageHeight
                    }
                    // The check happens before the add, so the height can end up one StretchStep
                    // above MaxStretchHeight.
                    if (stretchHeight <= MaxStretchHeight) {
                        stretchHeight += StretchStep
                    }
                    // Consumes all of the x delta and half of the y delta. For available (0, 40)
                    // it returns (0, 20), leaving 20 px for the column.
                    return Offset(available.x, available.y / 2)
                }
                return Offset.Zero
            }
        }
    }

    // Resets the stretch after each gesture ends, whether the pointer is lifted or cancelled.
    // requireUnconsumed = false lets it see presses that the scroll and drag handlers inside have
    // already consumed. The shrink uses the last animationDuration, typically 30 ms after pulling.
    val stretchResetModifier = Modifier.pointerInput(Unit) {
        coroutineScope {
            awaitEachGesture {
                awaitFirstDown(requireUnconsumed = false)
                waitForUpOrCancellation()
                stretchHeight = 0.dp
            }
        }
    }

    // The key is built from bonus.id, so this scaffold pairs with any element that registers the
    // same string key in the shared transition. Bounds animate over 300 ms.
    val sharedContentState = rememberSharedContentState("generalContent/${bonus.id}")
    val boundsTransform = remember { BoundsTransform { _, _ -> tween(300) } }

    BonusDetailsScaffold(
        modifier = Modifier
            .sharedElement(
                state = sharedContentState,
                animatedVisibilityScope = animatedVisibilityScope,
                boundsTransform = boundsTransform,
            )
            .fillMaxWidth(),
        containerColor = containerColor,
    ) {
        // nestedScroll is placed on the Box that wraps the scrolling Column. That placement is
        // what routes the column's scroll deltas through the stretch connection first.
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .nestedScroll(nestedScrollConnection)
                .then(stretchResetModifier)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
            ) {
                EldeNexToolbarGeneralContent(
                    bonus = bonus,
                    expanded = expanded,
                    imageHeight = if (stretchHeight != 0.dp) stretchHeight else imageHeight,
                    animationDuration = animationDuration,
                    onDepositClick = onDepositClick,
                    onActivateClick = onActivateClick,
                    onCancelClick = onCancelClick,
                    onClaimClick = onClaimClick,
                    onBonusInfoClick = onBonusInfoClick,
                    onImageHeightChanged = { imageHeight = it },
                    onToolbarFractionChanged = { toolbarFraction = it },
                    onSwipeDown = onBackClick,
                )

                // The description block is skipped when the text is empty.
                if (bonus.description.isNotEmpty()) {
                    BonusDescription(bonus)
                }

                MoreConditions(
                    bonus = bonus,
                    onInfoClick = { infoText = it },
                    details = state.details,
                    bonusesAllSportsClick = bonusesAllSportsClick,
                    bonusesAllCasinoGamesClick = bonusesAllCasinoGamesClick,
                    openGameFromBonusDetailClick = openGameFromBonusDetailClick,
                    seeAllBonusDetailGames = seeAllBonusDetailGames,
                )

                // For active bonuses, the claim action is already offered by ActiveBonusActions in
                // the header, so this bottom claim button is only for inactive ones.
                if (!bonus.isActive()) {
                    BonusClaimButton(
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding, vertical = contentSpacing)
                            .fillMaxWidth(),
                        state = rememberBonusActionsState(
                            showClaim = bonus.isClaimable() && onClaimClick != null,
                        ),
                        onClick = { onClaimClick?.invoke(bonus) },
                    )
                }

                Spacer(modifier = Modifier.height(bottomSpacing))
            }

            // Starts false and flips to true after the first composition, so the 300 ms fadeIn
            // actually plays when the screen opens. The exit is instant.
            var isToolbarVisible by remember { mutableStateOf(false) }
            LaunchedEffect(Unit) {
                isToolbarVisible = true
            }
            AnimatedVisibility(
                visible = isToolbarVisible,
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(0)),
            ) {
                // Drawn after the Column inside the Box, so it overlays the scrolling content. Its
                // back action switches the background colour before navigating, like the cancel
                // path.
                EldeNexDetailsToolbar(
                    bonus = bonus,
                    toolbarFraction = toolbarFraction,
                    onDepositClick = onDepositClick,
                    onActivateClick = onActivateClick,
                    onCancelClick = onCancelClick,
                    onClaimClick = onClaimClick,
                    onBackClick = {
                        containerColor = DetailsBackColor
                        onBackClick()
                    },
                )
            }
        }
    }
}

/**
 * Header section: banner image, status badge, title, progress, info link, type-specific content
 * and action buttons, with the date overlay stacked on top. It reports its visible fraction and
 * forwards image measurements and swipe-down to the caller.
 */
@Composable
private fun EldeNexToolbarGeneralContent(
    bonus: BonusEntity,
    expanded: Boolean,
    imageHeight: Dp,
    modifier: Modifier = Modifier,
    animationDuration: Int,
    onDepositClick: ((BonusEntity) -> Unit)? = null,
    onActivateClick: ((BonusEntity) -> Unit)? = null,
    onCancelClick: ((BonusEntity) -> Unit)? = null,
    onClaimClick: ((BonusEntity) -> Unit)? = null,
    onBonusInfoClick: ((BonusEntity) -> Unit)? = null,
    onImageHeightChanged: (Dp) -> Unit,
    onOverlayClick: () -> Unit = {},
    onToolbarFractionChanged: (Float) -> Unit = {},
    onSwipeDown: () -> Unit = {},
) {
    val density = LocalDensity.current
    Box(
        modifier = modifier.onGloballyPositioned { coordinates ->
            with(density) {
                // Share of the content that is still visible below the top of the root.
                val height = coordinates.size.height.toFloat()
                // Worked example: height 600 px at root y = -150 gives (600 - 150) / 600 = 0.75.
                // At any y ≥ 0 the max term is 0, so the result is 1.
                onToolbarFractionChanged(
                    ((height - max(0f, -1 * coordinates.positionInRoot().y)) / height).coerceIn(0f, 1f)
                )
            }
        }
    ) {
        Column {
            Box {
                // The sizing modifier sits under the drag detector. Both the banner and the
                // fallback image reuse the same combined modifier.
                val imageModifier = Modifier.getImageModifier(imageHeight, animationDuration, onImageHeightChanged)
                // dragOffset adds up the signed vertical movement. isSwipeHandled stays true once
                // set, because nothing in this composable clears it.
                var dragOffset by remember { mutableFloatStateOf(0f) }
                var isSwipeHandled by remember { mutableStateOf(false) }
                // A downward drag of more than 200 px on the image triggers the swipe callback once.
                val swipeModifier = imageModifier.then(
                    Modifier.pointerInput(Unit) {
                        detectVerticalDragGestures { _, dragAmount ->
                            if (!isSwipeHandled) {
                                dragOffset += dragAmount
                                if (dragOffset > 200f) {
                                    isSwipeHandled = true
                                    onSwipeDown()
                                    dragOffset = 0f
                                }
                            }
                        }
                    }
                )

                // A remote banner is used when a URL exists. Otherwise a local drawable chosen
                // from the bonus type is shown, cropped to the same box.
                if (bonus.mobileBannerUrl.isNotEmpty()) {
                    AsyncImage(
                        model = bonus.mobileBannerUrl,
                        contentDescription = bonus.mobileBannerUrl,
                        modifier = swipeModifier,
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Image(
                        painter = painterResource(bonus.getTypeLabelRes()),
                        contentDescription = "Item Image",
                        modifier = swipeModifier,
                        contentScale = ContentScale.Crop,
                    )
                }

                // The status badge is shown only for active bonuses, pinned to the bottom-start
                // corner of the image.
                if (bonus.isActive()) {
                    BonusStatusBadge(
                        bonus,
                        Modifier
                            .padding(start = 8.dp, bottom = 24.dp)
                            .align(Alignment.BottomStart),
                    )
                }
            }

            BonusTitle(bonus, Modifier)
            BonusProgress(
                bonus,
                Modifier.padding(start = horizontalPadding, top = sectionSpacing, end = horizontalPadding),
            )
            BonusInfoLink(bonus, onBonusInfoClick)
            BonusTypeAssociatedContent(bonus, expanded, Modifier)

            // Active bonuses offer only cancel and claim. Inactive ones may also get activate or
            // deposit.
            if (bonus.isActive()) {
                val actionsState = rememberBonusActionsState(
                    showClaim = bonus.isClaimable() && onClaimClick != null,
                    showCancel = bonus.isCancelable() && onCancelClick != null,
                )
                ActiveBonusActions(
                    modifier = Modifier
                        .padding(start = horizontalPadding, top = sectionSpacing, end = horizontalPadding)
                        .fillMaxWidth(),
                    state = actionsState,
                    onCancelClick = { onCancelClick?.invoke(bonus) },
                    onClaimClick = { onClaimClick?.invoke(bonus) },
                )
            } else {
                val actionsState = rememberBonusActionsState(
                    showActivate = bonus.isActivatable() && !bonus.isDepositRequired() && onActivateClick != null,
                    showDeposit = bonus.isActivatable() && bonus.isDepositRequired() && onDepositClick != null,
                    showClaim = bonus.isClaimable() && onClaimClick != null,
                    showCancel = bonus.isCancelable() && onCancelClick != null,
                )
                BonusActions(
                    modifier = Modifier
                        .padding(start = horizontalPadding, top = sectionSpacing, end = horizontalPadding)
                        .fillMaxWidth(),
                    state = actionsState,
                    onDepositClick = { onDepositClick?.invoke(bonus) },
                    onActivateClick = { onActivateClick?.invoke(bonus) },
                    onCancelClick = { onCancelClick?.invoke(bonus) },
                )
            }
        }

        // Placed after the Column in the outer Box, so the overlay is drawn over the header
        // content.
        BonusHeaderOverlay(bonus, onOverlayClick)
    }
}

/**
 * Chooses between two sizing modes. Height 0.dp measures the natural size. A non-zero height is
 * animated with a tween of the given length.
 */
@Composable
private fun Modifier.getImageModifier(
    height: Dp,
    animationDuration: Int,
    onHeightChanged: (Dp) -> Unit,
): Modifier {
    return if (height == 0.dp) {
        // Natural size: report the measured height once laid out.
        val density = LocalDensity.current
        // The 1.85 width-to-height ratio fixes the natural height. For example, a width of 370 dp
        // gives 200 dp, which is reported as the new imageHeight.
        fillMaxWidth()
            .wrapContentHeight()
            .aspectRatio(1.85f)
            .onGloballyPositioned { coordinates ->
                onHeightChanged(with(density) { coordinates.size.height.toDp() })
            }
    } else {
        // Once the caller passes a non-zero height, this branch takes over. The first target is
        // also the animation's starting value, so switching branches causes no jump.
        val animatedHeight by animateDpAsState(
            targetValue = height,
            animationSpec = tween(animationDuration),
            label = "heightAnimation",
        )
        fillMaxWidth().height(animatedHeight)
    }
}

/**
 * Conditions section: a heading, at most one warning card, then either casino/sport tabs for
 * WagerMixedV2 bonuses or the generic conditions with the how-it-works block. Info taps pass their
 * text up through onInfoClick.
 */
@Composable
private fun MoreConditions(
    bonus: BonusEntity,
    onInfoClick: (String) -> Unit = {},
    details: BonusDetailsEntity?,
    bonusesAllSportsClick: () -> Unit,
    bonusesAllCasinoGamesClick: () -> Unit,
    openGameFromBonusDetailClick: (BonusGameEntity) -> Unit,
    seeAllBonusDetailGames: (BonusDetailsEntity) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = horizontalPadding)
    ) {
        Text(
            text = TranslationsPrefService.offers.bonusMoreConditions,
            modifier = Modifier.padding(top = 24.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The abuse warning takes precedence. The one-time-bet warning appears only when the abuse
        // check is off.
        if (bonus.bonusAbuseCheck) {
            WarningCard(
                title = TranslationsPrefService.offers.bonusAbuse,
                text = TranslationsPrefService.offers.restrictedBonusAbuseText,
                modifier = Modifier.padding(top = sectionSpacing),
            )
        } else if (bonus.oneTimeBetAllowed) {
            WarningCard(
                title = TranslationsPrefService.offers.restrictedOneTimeBet,
                text = TranslationsPrefService.offers.restrictedOneTimeBetText,
                modifier = Modifier.padding(top = sectionSpacing),
            )
        }

        if (bonus.uiType == BonusUIType.WagerMixedV2) {
            val sections = listOf(
                TranslationsPrefService.offers.casinoSection,
                TranslationsPrefService.offers.sportSection,
            )
            // Index 0 is the casino tab and 1 the sport tab, matching the order of sections. The
            // selection starts on casino.
            var selectedSection by remember { mutableIntStateOf(0) }
            SegmentedTabs(
                items = sections,
                modifier = Modifier
                    .padding(top = contentSpacing, bottom = 6.dp)
                    .fillMaxWidth(),
                spacing = 8.dp,
                selectedIndex = selectedSection,
                onSelect = { selectedSection = it },
            )
            if (selectedSection == 0) {
                CasinoConditions(bonus, onInfoClick)
                // details may still be null while loading. It is passed through unchanged for the
                // games section to handle.
                CasinoGamesSection(
                    details,
                    bonusesAllCasinoGamesClick,
                    openGameFromBonusDetailClick,
                    seeAllBonusDetailGames,
                )
            } else {
                SportConditions(bonus, onInfoClick)
                SportsSection(bonus, bonusesAllSportsClick)
            }
        } else {
            // Every UI type other than WagerMixedV2 takes this untabbed layout.
            BonusConditions(bonus, onInfoClick)
            HowBonusWorks(
                bonus,
                details,
                bonusesAllSportsClick,
                bonusesAllCasinoGamesClick,
                openGameFromBonusDetailClick,
                seeAllBonusDetailGames,
            )
        }
    }
}

/**
 * Full-screen bottom sheet that shows one block of condition info text. Dismissal is reported
 * through onDismiss, which the screen uses to clear infoText.
 */
@Composable
private fun InfoBottomSheet(
    text: String,
    onDismiss: () -> Unit = {}
) {
    BottomSheet(
        modifier = Modifier.fillMaxSize(),
        onDismiss = onDismiss,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(contentSpacing),
            color = MaterialTheme.colorScheme.onSurface,
            lineHeight = 24.sp,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
