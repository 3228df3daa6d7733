/*
 * Shows a cashback-request bottom sheet whose content builds its own view model and draws
 * everything from that view model's UI state. The top area shows the current request result, the
 * last request summary, or an empty message. Below it, a warning or a countdown timer sits above a
 * request button that calls requestCashback. The view model lives in a store owner remembered by
 * the content, not in the activity's store, so it exists only while the sheet is composed.
 */
package app.cashback

import android.app.Application
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import app.cashback.ui.CashbackCountdownTimer
import app.cashback.ui.CashbackCurrentRequestView
import app.cashback.ui.CashbackEmptyView
import app.cashback.ui.CashbackLastRequestView
import app.cashback.ui.CashbackWarningView
import app.common.ui.contentPadding
import app.ui.appbar.BottomSheetAppBar
import config.AppConfigHolder
import dimens.defaultCornerRadius
import dimens.defaultSpacing as defaultPadding
import app.viewmodel.ScopedViewModelStoreOwner
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.feature.cashbackrequest.CashbackRequestViewModel
import com.selvetia.data.prefs.TranslationsPrefService

@Composable
private fun CashbackRequestContent(
    // Resolves the view model through a store owner remembered by this composable.
    viewModel: CashbackRequestViewModel = run {
        val context = LocalContext.current
        // Throws if the hosting view tree has no saved-state owner. The owner found on first
        // composition is the one kept, because the extras holding it are remembered.
        val savedStateRegistryOwner = LocalView.current.findViewTreeSavedStateRegistryOwner()
            ?: throw IllegalStateException("No SavedStateRegistryOwner found in the current View tree.")
        // Remembering the owner keeps the same ViewModelStore across recompositions. Without it,
        // get would create a fresh view model, and fresh state, on every recomposition.
        val viewModelStoreOwner = remember { ScopedViewModelStoreOwner() }
        // The factory is rebuilt on each recomposition, but ViewModelProvider only uses it when
        // the store has no CashbackRequestViewModel yet.
        val factory = HiltViewModelFactory(
            context,
            ViewModelProvider.AndroidViewModelFactory.getInstance(context.applicationContext as Application),
        )
        // These extras give the factory the keys it needs to build a SavedStateHandle: the
        // view-tree saved-state owner and the scoped store owner.
        val extras = remember {
            MutableCreationExtras().apply {
                set(SAVED_STATE_REGISTRY_OWNER_KEY, savedStateRegistryOwner)
                set(VIEW_MODEL_STORE_OWNER_KEY, viewModelStoreOwner)
            }
        }
        ViewModelProvider(viewModelStoreOwner.viewModelStore, factory, extras)
            .get(CashbackRequestViewModel::class.java)
    },
    onSeeBonusesClicked: () -> Unit,
) {
    // Seeding with currentState makes the first frame show the view model's latest state instead
    // of waiting for the flow to emit.
    val state by viewModel.uiState.collectAsState(viewModel.currentState)

    ConstraintLayout(
        modifier = Modifier
            .padding(top = defaultPadding)
            .fillMaxWidth()
            .heightIn(min = 380.dp)
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = defaultPadding)
    ) {
        // warningView is shared by the warning and the timer. Only one of them is ever composed,
        // because the warning requires remainingCountDownTime to be null and the timer requires it
        // to be non-null.
        val (emptyView, warningView, buttonView, topView) = createRefs()

        // Top section - current/last status or empty
        val statusModel = state.lastRequestStatus
        // A non-null lastRequestStatus shows request details. Null falls back to the empty view,
        // whatever the other flags are.
        if (statusModel != null) {
            // When showCashbackRequestResult is true, the result of the current request is shown,
            // including the rejection reason. When false, a summary of the last request is shown
            // with its date instead.
            if (state.showCashbackRequestResult) {
                CashbackCurrentRequestView(
                    requestStatus = statusModel,
                    modifier = Modifier.constrainAs(topView) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    rewardType = state.requestRewardType,
                    rejectionReason = state.requestMessage,
                    onSeeBonusesClicked = onSeeBonusesClicked,
                )
            } else {
                // A null lastRequestDate is passed as an empty string rather than hiding this
                // view.
                CashbackLastRequestView(
                    requestStatus = statusModel,
                    lastRequestDate = state.lastRequestDate.orEmpty(),
                    modifier = Modifier.constrainAs(topView) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    rewardType = state.requestRewardType,
                    onSeeBonusesClicked = onSeeBonusesClicked,
                )
            }
        } else {
            CashbackEmptyView(
                message = if (!state.showRequestButton) {
                    TranslationsPrefService.offers.instantCashbackText1
                } else {
                    EmptyState.EmptyCashbackRequests.text
                },
                modifier = Modifier.constrainAs(emptyView) {
                    top.linkTo(parent.top, margin = defaultPadding)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            )
        }

        // Warning
        val warningMsg = state.warningMessage
        // Example: a warning of "limit reached" with a countdown running shows only the timer. The
        // same warning with no countdown shows the orange box.
        if (!warningMsg.isNullOrBlank() && state.remainingCountDownTime == null) {
            CashbackWarningView(
                warningMessage = warningMsg,
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, Color(0x1AFFA726), RoundedCornerShape(defaultCornerRadius))
                    .background(Color(0x1AFFA726), shape = RoundedCornerShape(defaultCornerRadius))
                    .clip(RoundedCornerShape(defaultCornerRadius))
                    .padding(contentPadding)
                    .constrainAs(warningView) {
                        // Anchored 8dp above the button's top, so the warning stacks upward from
                        // the bottom-pinned button rather than down from the top section.
                        bottom.linkTo(buttonView.top, margin = 8.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            )
        }

        // Timer
        if (state.remainingCountDownTime != null) {
            // Takes the same slot and constraints as the warning, so the timer appears exactly
            // where the warning would.
            CashbackCountdownTimer(
                remainingTime = state.remainingCountDownTime.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(warningView) {
                        bottom.linkTo(buttonView.top, margin = 8.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            )
        }

        // Button
        if (state.showRequestButton) {
            // The button's look comes from the app-wide component config. The arguments are, in
            // order: text, modifier, the enabled flag from state, null, and the click handler.
            val buttonBase = AppConfigHolder.components().primaryButton
            buttonBase.Content(
                TranslationsPrefService.offers.instantCashbackButton,
                Modifier
                    .fillMaxWidth()
                    .constrainAs(buttonView) {
                        // Pinned to the bottom with defaultPadding. The heightIn minimum of 380dp
                        // leaves room between it and the top section.
                        bottom.linkTo(parent.bottom, margin = defaultPadding)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                state.enableRequestButton,
                null,
                viewModel::requestCashback,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CashbackRequestSheet(
    onDismissRequest: () -> Unit,
    onSeeBonusesClicked: () -> Unit,
    modifier: Modifier = Modifier,
    isVisible: Boolean = false,
) {
    // When isVisible is false, nothing is composed. The remembered store owner is then forgotten,
    // and the next time the sheet opens it builds a new view model.
    if (isVisible) {
        // Skipping the partial state makes the sheet open straight to full expansion.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        // The sheet only reports dismissal through onDismissRequest. It leaves composition only
        // once the caller passes isVisible as false.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topStart = 8.dp,
                topEnd = 8.dp
            ),
            containerColor = MaterialTheme.colorScheme.background,
            tonalElevation = 0.dp,
            // The sheet's title bar, with no back button.
            dragHandle = {
                BottomSheetAppBar(
                    Modifier.fillMaxWidth(),
                    TranslationsPrefService.general.cashbackRequest,
                    showBackButton = false,
                )
            },
            contentWindowInsets = { WindowInsets(0) },
        ) {
            // Omits viewModel, so the default lookup above supplies a sheet-scoped instance.
            CashbackRequestContent(
                onSeeBonusesClicked = onSeeBonusesClicked
            )
        }
    }
}
