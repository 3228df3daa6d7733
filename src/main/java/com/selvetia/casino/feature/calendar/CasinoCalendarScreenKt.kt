/*
 * Shows a promotions calendar screen with a top bar, an inner navigation host and authentication
 * buttons underneath. The host switches between a promotion list filtered by week day and a
 * promotion detail view. CasinoCalendarScreen collects its state from a calendar view model, which
 * a Hilt factory builds from calendarId and calendarName. It sends list events back to that model:
 * picking a day loads promotions and claiming calls joinCampaign. A promotion moves from the list
 * route to the detail route as a Parcelable under the "promotionData" bundle key. Private
 * composables build the list from two title texts, a week-day chip row and a lazy list inside a
 * loading layout.
 */
package com.selvetia.casino.feature.calendar

import android.os.Build
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.auth.buttons.AuthButtons
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.calendar.CalendarWeekDay
import com.selvetia.casino.feature.authentication.buttons.AuthButtonsViewModel
import com.selvetia.casino.feature.promotions.details.PromotionsDetailScreen
import com.selvetia.casino.routing.PromotionsRoute
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import dimens.chipSpacing as chipPadding
import dimens.contentSpacing
import dimens.itemSpacing as listSpacing
import dimens.headerPadding as sectionPadding
import app.casino.lobby.NoResultView as EmptyStateView
import app.ui.loading.LoadingLayout
import app.util4.navigateToRoute as navigateWithArgs
import navanim.animatedComposable
import promotion.components.PromotionItem
import screen.ScreenContainer
import appbar.AppBarConfig
import app.ui.button.IconButton
import components.AppComponents

/**
 * The default model comes from hiltViewModel with a creationCallback, so the factory receives this
 * call's calendarId and calendarName. The default topBarIcon calls onBack, so passing only onBack
 * still wires the navigation icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CasinoCalendarScreen(
    modifier: Modifier = Modifier,
    calendarId: Long? = null,
    calendarName: String? = null,
    model: CasinoCalendarViewModel = hiltViewModel(
        creationCallback = { factory: CasinoCalendarViewModel.Factory ->
            factory.create(calendarId, calendarName)
        }),
    authModel: AuthButtonsViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    topBarIcon: IconButton.NavigationButton = IconButton.NavigationButton(
        onClick = onBack,
    ),
    onNavigateAction: (NavigateAction) -> Unit = {},
    onPromotionPrimaryClick: ((PromotionEntity) -> Unit)? = null,
    onPromotionSecondaryClick: ((PromotionEntity) -> Unit)? = null,
) {
    val context = LocalContext.current
    authModel.uiState.collectAsState(authModel.initialState)

    ScreenContainer(modifier.fillMaxWidth()) {
        // The controller is remembered inside this composition, so the list and detail back stack
        // belongs to this screen only and is separate from the caller's navigation.
        val navController = rememberNavController()
        // Until the view model's flow emits, the screen renders from initialState.
        val uiState by model.uiState.collectAsState(model.initialState)

        // The detail route reads the promotion back from the "promotionData" argument.
        fun openPromotionDetails(promotion: PromotionEntity) {
            navController.navigateWithArgs(
                PromotionsRoute.PromotionsDetailRoute.route,
                bundleOf("promotionData" to promotion),
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
            val toolbar = AppComponents.topBar
            val refreshItem = IconButton.LogoButton(onClick = { model.onLogoClick() })
            // The toolbar items depend on isLoggedIn. A logged-in user gets a balance button and
            // an account button that opens the profile. Otherwise a single button labelled with
            // the translated join text is shown.
            val toolbarItems = if (uiState.isLoggedIn) {
                listOf(
                    IconButton.BalanceButton(),
                    IconButton.AccountButton(onClick = { model.navigateToProfile() }),
                )
            } else {
                listOf(
                    IconButton.AuthButton(
                        TranslationsPrefService.general.join,
                        onClick = { UserState.logoutUser() },
                    )
                )
            }
            toolbar.Content(
                Modifier.fillMaxWidth(),
                AppBarConfig("", onBackClick = onBack),
                null,
                topBarIcon,
                refreshItem,
                toolbarItems,
                scrollBehavior,
            )

            // weight(1f) gives the host the height left between the toolbar and the AuthButtons,
            // which keeps the buttons at the bottom of the column.
            NavHost(
                navController = navController,
                startDestination = PromotionsRoute.PromotionsMainRoute.route,
                modifier = Modifier.weight(1f),
            ) {
                composable(PromotionsRoute.PromotionsMainRoute.route) {
                    // The caller's modifier is applied to the list screen's root column as well as
                    // to the outer container.
                    PromotionsListScreen(
                        title = uiState.calendarTitle,
                        promotions = uiState.promotions,
                        modifier = modifier,
                        selectedDay = uiState.selectedDay,
                        isLoading = uiState.showLoading,
                        onWeekDayClick = { day -> model.loadPromotions(day) },
                        onPromotionPrimaryClick = { promotion -> onPromotionPrimaryClick?.invoke(promotion) },
                        onPromotionSecondaryClick = { promotion -> openPromotionDetails(promotion) },
                        onTimestampClick = { campaignId -> model.joinCampaign(campaignId) },
                    )
                }
                // Navigation arguments may be absent. On API 33 and later the typed getParcelable
                // is used; earlier versions use the untyped call plus a safe cast, so a missing or
                // wrong-typed value gives null.
                animatedComposable(PromotionsRoute.PromotionsDetailRoute.route) { nav ->
                    val promotion = nav.arguments?.let { bundle ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable("promotionData", PromotionEntity::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable<Parcelable>("promotionData") as? PromotionEntity
                        }
                    }
                    // With no promotion, this route draws nothing and leaves an empty area.
                    if (promotion != null) {
                        // After a claim, the promotions for the currently selected day are
                        // reloaded with forceLoad = true, so the list underneath reflects the
                        // claim. Back pops this route and returns to the list.
                        PromotionsDetailScreen(
                            promotion,
                            Modifier.fillMaxSize(),
                            onEntityClick = { promo -> onPromotionPrimaryClick?.invoke(promo) },
                            onInfoClick = { promo -> onPromotionSecondaryClick?.invoke(promo) },
                            onClaimId = { _ -> model.loadPromotions(model.currentState.selectedDay, forceLoad = true) },
                            onBack = { navController.popBackStack() },
                        )
                    }
                }
            }

            // These sit below the NavHost, so they stay visible on both the list and the detail
            // route. Registration and login taps are forwarded to the caller as NavigateAction
            // values.
            AuthButtons(
                "Promotions",
                Modifier.align(Alignment.CenterHorizontally),
                model = authModel,
                onRegistrationClick = { onNavigateAction(NavigateAction.Registration) },
                onLoginClick = { onNavigateAction(NavigateAction.Login(true)) },
            )
        }
    }
}

/**
 * Holds no state of its own; the title, selected day, loading flag and promotions all come from
 * the caller. Each interaction is passed upward through a callback. Children are spaced by
 * contentSpacing, and the list takes whatever height remains.
 */
@Composable
private fun PromotionsListScreen(
    title: String,
    promotions: List<PromotionEntity>,
    modifier: Modifier = Modifier,
    selectedDay: CalendarWeekDay = CalendarWeekDay.ALL,
    isLoading: Boolean = false,
    onWeekDayClick: (CalendarWeekDay) -> Unit = {},
    onPromotionPrimaryClick: (PromotionEntity) -> Unit = {},
    onPromotionSecondaryClick: (PromotionEntity) -> Unit = {},
    onTimestampClick: (Long) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CalendarTitleText(text = title, modifier = Modifier.padding(vertical = sectionPadding))
        // The subtitle comes from translated preferences and, like the title, is cut to a single
        // line by CalendarTitleText.
        CalendarTitleText(
            text = TranslationsPrefService.general.calendarSubtitleText,
            modifier = Modifier.padding(bottom = sectionPadding),
        )
        CalendarWeekDays(
            modifier = Modifier
                .padding(vertical = sectionPadding)
                .fillMaxWidth(),
            day = selectedDay,
            onDaySelected = onWeekDayClick
        )
        // weight(1f) gives the LazyColumn a bounded height below the chips. Its fillMaxSize then
        // fills that space instead of growing with its content.
        PromotionList(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            promotions = promotions,
            isLoading = isLoading,
            onPromotionPrimaryClick = onPromotionPrimaryClick,
            onPromotionSecondaryClick = onPromotionSecondaryClick,
            onTimestampClick = onTimestampClick,
        )
    }
}

/**
 * isEmpty defaults to promotions.isEmpty(), evaluated on every call, so the empty view follows the
 * list unless a caller overrides it.
 */
@Composable
private fun PromotionList(
    modifier: Modifier = Modifier,
    promotions: List<PromotionEntity>,
    isLoading: Boolean = false,
    isEmpty: Boolean = promotions.isEmpty(),
    onPromotionPrimaryClick: (PromotionEntity) -> Unit = {},
    onPromotionSecondaryClick: (PromotionEntity) -> Unit = {},
    onTimestampClick: (Long) -> Unit = {},
) {
    // The empty view and the list are both content of LoadingLayout, which receives isLoading. An
    // empty result while loading therefore still goes through it.
    LoadingLayout(modifier, isLoading) {
        if (isEmpty) {
            // For example, a day with no promotions gives an empty list and shows the
            // EmptyCalendarItems view instead of the LazyColumn.
            EmptyStateView(EmptyState.EmptyCalendarItems)
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(listSpacing),
                verticalArrangement = Arrangement.spacedBy(listSpacing),
            ) {
                // No key is given, so items are identified by position. The Long from onClaimClick
                // is passed on to onTimestampClick, which the main screen sends to joinCampaign.
                items(promotions) { promotion ->
                    PromotionItem(
                        promotion,
                        onPrimaryAction = onPromotionPrimaryClick,
                        onCardClick = onPromotionSecondaryClick,
                        onClaimClick = onTimestampClick,
                    )
                }
            }
        }
    }
}

/**
 * Draws one chip for each CalendarWeekDay entry, in declaration order. A chip is marked selected
 * only when its entry equals day; with the default ALL, only the ALL chip is selected. A tap only
 * reports the day, so the highlight moves when the caller passes a new day back, here through
 * uiState.selectedDay.
 */
@Composable
private fun CalendarWeekDays(
    modifier: Modifier = Modifier,
    day: CalendarWeekDay = CalendarWeekDay.ALL,
    onDaySelected: (CalendarWeekDay) -> Unit = {},
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = contentSpacing),
    ) {
        items(CalendarWeekDay.entries) { weekDay ->
            FilterChip(
                selected = weekDay == day,
                onClick = { onDaySelected(weekDay) },
                label = { Text(weekDay.text) },
                modifier = Modifier.padding(horizontal = chipPadding),
            )
        }
    }
}

/**
 * Shared style for the calendar's headings: centered, medium weight, titleMedium with its line
 * height set to 20sp, and limited to one line so longer text is cut.
 */
@Composable
private fun CalendarTitleText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onBackground,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp,
        maxLines = 1,
        style = MaterialTheme.typography.titleMedium,
    )
}
