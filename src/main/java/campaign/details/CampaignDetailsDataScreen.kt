/*
 * Shows one campaign's details in a card that shares its bounds with another screen through a
 * shared-element transition, with a stretchable header, a description, a footer and an optional
 * action button. On first composition the passed campaign is handed to the view model to load, and
 * the collected UI state then decides which footer appears and whether the button joins the
 * campaign or passes it to the caller. Vertical drags anywhere on the card change a remembered
 * header offset. An error flow opens a dialog for each token, and a loading flow that emits true
 * closes the screen through the back callback.
 */
package campaign.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.domain.entity.campaign.CampaignEntity
import com.selvetia.casino.feature.campaign.CampaignType
import com.selvetia.casino.feature.campaign.details.CampaignDetailsViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import campaign.footer.CampaignCasinoGamesFooter
import bonus.footer.SportFooterSection
import app.campaign.components.CollapsingToolbarComponent
import app.campaign.components.CampaignDescriptionWebComponent
import themeconfig.ThemeConfig
import app.campaign.ProductType
import app.ui.components.BaseCard
import app.ui.tabs.AppScrollableTabRow
import model.TabModel
import dimens.itemSpacing as TabsTopPadding
import sizes.buttonMinSize as ButtonMinHeight
import app.consent2.AppDialogManager
import app.util4.ObserveAsEvents
import androidx.compose.ui.unit.Dp
import casino.ui.buttons.CloseButton
import com.selvetia.casino.domain.entity.campaign.CampaignDetailsEntity
import com.selvetia.casino.domain.entity.campaign.SportCampaignGameItemEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import kotlinx.coroutines.coroutineScope

/**
 * Detail screen for one campaign, run inside a shared transition scope; the view model comes from
 * Hilt by default, and every navigation action is reported through the lambda parameters rather
 * than handled here.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.CampaignDetailsDataScreen(
    campaign: CampaignEntity,
    model: CampaignDetailsViewModel = hiltViewModel(),
    onBackClick: (Boolean) -> Unit,
    allSportsClick: () -> Unit,
    onSportItemClick: (SportCampaignGameItemEntity) -> Unit,
    allCasinoGamesClick: () -> Unit,
    seeCasinoGamesClick: (CampaignDetailsEntity) -> Unit,
    openGameClick: (BaseGameEntity) -> Unit,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onButtonClick: (CampaignEntity) -> Unit
) {
    // Shape of the card; replaced by the default shape when the screen is closed
    var cardShape by remember { mutableStateOf(RoundedCornerShape(0.dp)) }
    // Controls scroll state for the content column
    val scrollState = rememberScrollState()
    // Collects UI state from ViewModel (includes campaign details, loading state, etc.)
    val uiState by model.uiState.collectAsState(initial = model.initialState)
    // Campaign currently held by the UI state, re-derived when the passed campaign changes
    val campaignState by remember(campaign) {
        // Reads the collected state inside derivedStateOf, so it follows each new UI state; the
        // remember key rebuilds it when a different campaign is passed in.
        derivedStateOf { uiState.campaign.details }
    }
    // Has no remember key, so it keeps the type of the first campaign passed even if a later one
    // arrives.
    val campaignType by remember { mutableStateOf(campaign.type) }
    // Stores the current scroll progress reported by the header
    var scrollProgress by remember { mutableFloatStateOf(0f) }
    // Measured height of the header
    var sheetHeight by remember { mutableStateOf(0.dp) }
    // Header height changed by vertical drags
    var sheetOffset by remember { mutableStateOf(sheetHeight) }
    // Tracks which tab is currently selected
    val tabIndexState by remember { mutableIntStateOf(0) }

    // True when the campaign is completed but not claimed yet
    val expanded by remember(uiState.campaign.details?.hasPlayerJoined) {
        // Rebuilt only when hasPlayerJoined changes. For example, hasJoin true with
        // hasPlayerJoined null gives true, while hasPlayerJoined true gives false.
        mutableStateOf(
            uiState.campaign.details?.hasJoin == true && uiState.campaign.details?.hasPlayerJoined != true
        )
    }

    // Every error token from the view model is shown through the shared dialog manager.
    ObserveAsEvents(flow = model.getErrorFlow()) { token ->
        AppDialogManager.showMessage(token)
    }

    // Only a true value closes the screen, passing true to the back callback; false emissions are
    // ignored.
    ObserveAsEvents(flow = model.getLoadingFlow()) {
        if (it)
            onBackClick(true)
    }

    // Keyed on the view model, so the load runs once per view model instance and not on each
    // recomposition.
    LaunchedEffect(model) {
        model.loadCampaign(campaign)
    }

    // Vertical drags grow or shrink the header
    val dragModifier = Modifier.pointerInput(Unit) {
        // The pointerInput key is Unit, so this gesture block starts once and keeps working on the
        // delegated sheetOffset state across recompositions.
        coroutineScope {
            detectVerticalDragGestures(
                onDragEnd = {},
                onVerticalDrag = { change, dragAmount ->
                    change.consume()
                    if (dragAmount > 0f) {
                        // The limit is checked before the step is added. From 0 dp, 52 downward
                        // events reach 416 dp, the 53rd passes the check and gives 424 dp, and
                        // then growth stops.
                        if (sheetOffset <= MaxSheetOffset) {
                            sheetOffset += SheetOffsetStep
                        }
                    } else {
                        // Each upward event removes one step. Because sheetOffset starts at 0 dp,
                        // a first downward drag makes the header 8 dp high rather than growing
                        // from the measured height.
                        sheetOffset -= SheetOffsetStep
                    }
                }
            )
        }
    }

    // The key includes the campaign id, and the other screen's element must use the same key for
    // the card's bounds to animate over 300 ms.
    BaseCard(
        modifier = Modifier
            .sharedElement(
                rememberSharedContentState(key = "generalContent/${campaign.getId()}"),
                animatedVisibilityScope = animatedVisibilityScope,
                boundsTransform = { _, _ -> tween(durationMillis = 300) }
            )
            .fillMaxWidth(),
        shape = cardShape
    ) {
        // Stacks the scrolling content, the close button and the bottom button, and applies the
        // drag handler over the whole card area.
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize()
                .then(dragModifier)
        ) {
            // Whether the bottom action button is shown
            val showButton = campaign.type == CampaignType.Verify ||
                campaign.type == CampaignType.Deposit ||
                expanded

            // The 86 dp bottom padding follows the loaded campaign's type, while showButton uses
            // the passed campaign's type and the expanded flag.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(
                        bottom = if (
                            campaignState?.type == CampaignType.Verify ||
                            campaignState?.type == CampaignType.Deposit
                        ) 86.dp else 0.dp
                    )
            ) {
                // A null bonus type text both empties the subtitle and hides it.
                val text =
                    campaign.progressRequirements?.bonusType?.text
                // Uses the drag offset whenever it is non-zero and otherwise falls back to the
                // measured default height, which the component reports back into sheetHeight.
                CollapsingToolbarComponent(
                    imageUrl = campaign.getBannerUrl(),
                    subtitle = text,
                    showSubtitle = text != null,
                    imageRes = campaignType.titleResId,
                    title = campaign.title,
                    showGift = campaignType == CampaignType.BetCumulative,
                    description = campaign.summary,
                    startDate = campaign.startDate,
                    finishDate = campaign.endDate,
                    imageHeight = if (sheetOffset != 0.dp) sheetOffset else sheetHeight,
                    onImageDefaultHeightCalculated = { sheetHeight = it },
                    onCollapseFraction = { scrollProgress = it },
                    animationDuration = 300,
                )

                // Description text of the campaign
                CampaignDescriptionWebComponent(
                    description = campaign.description,
                )

                // The extra 88 dp keeps the last footer items clear of the overlaid bottom button.
                // Only the casino footer branches receive this modifier.
                val contentModifier = Modifier
                    .padding(12.dp)
                    .padding(bottom = if (showButton) 88.dp else 0.dp)
                    .fillMaxWidth()

                // Handles different UI behavior based on campaign type
                when (campaignState?.type) {
                    // Bet campaigns pick their footer by trigger product: both products get tabs,
                    // sport gets the sport section and casino gets the games footer.
                    CampaignType.Bet, CampaignType.BetCumulative -> {
                        when (campaignState?.betTriggerConditionType) {
                            ProductType.BOTH -> {
                                BetTabsContent(
                                    state = uiState,
                                    allCasinoGamesClick = allCasinoGamesClick,
                                    seeCasinoGamesClick = seeCasinoGamesClick,
                                    openGameClick = openGameClick,
                                    allSportsClick = allSportsClick,
                                    onSportItemClick = onSportItemClick
                                )
                            }
                            // The sport section receives an empty game list and a no-op item
                            // click.
                            ProductType.SPORT -> {
                                SportFooterSection(
                                    allSportsClick = allSportsClick,
                                    onSportBonusItemClick = {},
                                    sportGames = emptyList()
                                )
                            }
                            // A missing trigger type falls back to the casino footer.
                            ProductType.CASINO, null -> {
                                CampaignCasinoGamesFooter(
                                    modifier = contentModifier,
                                    details = uiState.campaign,
                                    allCasinoGamesClick = allCasinoGamesClick,
                                    seeAllGames = seeCasinoGamesClick,
                                    openGameClick = openGameClick
                                )
                            }
                        }
                    }
                    // All-games campaigns always show the casino footer, and every other type
                    // shows no footer.
                    CampaignType.AllGames -> {
                        CampaignCasinoGamesFooter(
                            modifier = contentModifier,
                            details = uiState.campaign,
                            allCasinoGamesClick = allCasinoGamesClick,
                            seeAllGames = seeCasinoGamesClick,
                            openGameClick = openGameClick
                        )
                    }
                    else -> {
                    }
                }
            }

            // The button starts hidden and the effect flips it to visible after the first
            // composition, so it fades in over 300 ms, while the 0 ms exit removes it at once.
            var showCloseButton by remember { mutableStateOf(false) }
            LaunchedEffect(Unit) {
                showCloseButton = true
            }
            AnimatedVisibility(
                visible = showCloseButton,
                enter = fadeIn(tween(durationMillis = 300)),
                exit = fadeOut(tween(durationMillis = 0))
            ) {
                // The card shape is switched to the rounded default before the back callback, so
                // the card recomposes with 8 dp corners as it leaves.
                CloseButton(
                    modifier = Modifier.fillMaxWidth().height(56.dp),
                    onClick = {
                        cardShape = DefaultCardShape
                        onBackClick(false)
                    }
                )
            }

            // The button sits over the bottom of the scroll content, which is why the column and
            // footer reserve bottom padding.
            if (showButton) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(MaterialTheme.colorScheme.background)
                ) {
                    // When expanded, the label is the translated claim text; otherwise it is the
                    // campaign type's own button text.
                    ThemeConfig.current().buttons().SecondaryButton(
                        if (expanded)
                            TranslationsPrefService.offers.claimButton
                        else
                            campaign.type.buttonText,
                        Modifier
                            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 40.dp)
                            .sizeIn(minHeight = ButtonMinHeight)
                            .fillMaxWidth(),
                        true,
                        null
                    ) {
                        // Joining goes through the view model with the current UI state, and any
                        // other press hands the passed campaign to the caller.
                        if (expanded) {
                            model.onJoinCampaign(uiState)
                        } else {
                            onButtonClick(campaign)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows casino and sport footers behind two tabs, starting on casino. The modifier parameter
 * reaches only the casino footer, not the column.
 */
@Composable
fun BetTabsContent(
    modifier: Modifier = Modifier,
    state: CampaignDetailsState,
    allCasinoGamesClick: () -> Unit,
    seeCasinoGamesClick: (CampaignDetailsEntity) -> Unit,
    openGameClick: (BaseGameEntity) -> Unit,
    allSportsClick: () -> Unit,
    onSportItemClick: (SportCampaignGameItemEntity) -> Unit
) {
    // The tab order sets the index meaning: 0 is casino and 1 is sport.
    val tabs = listOf(
        TranslationsPrefService.offers.casinoSection,
        TranslationsPrefService.offers.sportSection
    )

    // Kept only while this composable is in composition, so the selection resets to casino when it
    // is recreated.
    val selectedTabIndex = remember { mutableIntStateOf(0) }

    Column(modifier = Modifier) {
        AppScrollableTabRow(
            tabs = tabs.map { TabModel(it) },
            modifier = Modifier
                .padding(start = 12.dp, top = TabsTopPadding, end = 12.dp, bottom = 6.dp)
                .fillMaxWidth(),
            selectedTabIndex = selectedTabIndex.intValue,
            onTabSelected = {
                selectedTabIndex.intValue = it
            }
        )
        // The content box stays 250 dp high whichever tab is selected.
        Box(modifier = Modifier.animateContentSize().height(250.dp)) {
            // Any index other than 0 shows the sport section.
            if (selectedTabIndex.intValue == 0) {
                CampaignCasinoGamesFooter(
                    modifier = modifier,
                    details = state.campaign,
                    allCasinoGamesClick = allCasinoGamesClick,
                    seeAllGames = seeCasinoGamesClick,
                    openGameClick = openGameClick
                )
            } else {
                // Like the sport branch above, this passes an empty list and a no-op item click.
                SportFooterSection(
                    allSportsClick = allSportsClick,
                    onSportBonusItemClick = {},
                    sportGames = emptyList()
                )
            }
        }
    }
}

/** How far a drag may stretch the header, the step of each drag event, and the card's shape once closed. */
private val MaxSheetOffset: Dp = 420.dp
private val SheetOffsetStep: Dp = 8.dp
private val DefaultCardShape = RoundedCornerShape(8.dp)
