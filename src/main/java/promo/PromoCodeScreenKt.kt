/*
 * Compose screen where the user types a promo code and activates it, then sees the result in a
 * bottom sheet. The screen reads the model's uiState: a success opens the sheet, an error goes to
 * MessageManager, and loading disables the input. Typed text is sanitized before it reaches the
 * model, and both the keyboard Done action and the button go through resetPromoInput. Sheet
 * visibility is one remembered MutableState that every helper reads or writes. Picking a bonus
 * family in the sheet closes it and sends a navigation action through the hosting context.
 */
package promo

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.v2.BonusCategoryV2
import com.selvetia.casino.domain.enums.promocode.PromoCodeUIFamily
import com.selvetia.casino.feature.promo.PromoCodeViewModel
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.prefs.TranslationsPrefService
import components.appComponents
import app.ui.loading.LoadingLayout
import app.consent2.AppDialogManager as MessageManager
import app.navigation3.ActionListener
import androidx.compose.ui.res.painterResource as painterFromResource
import spacer.ColumnSpacer as WeightSpacer
import app.forms.inputs.BaseFormInputOutlined as AppTextField
import app.promo.AppColors
import utils.sanitizeInput

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromoCodeScreen(
    modifier: Modifier = Modifier,
    model: PromoCodeViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The model's initialState gives the first frame a value before the flow emits anything.
    val uiState = model.uiState.collectAsState(model.initialState)
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // Sheet visibility lives in this composition, not in the model, so it survives recomposition
    // but starts false whenever the screen is composed again.
    val sheetVisible = remember { mutableStateOf(false) }

    // Keyed on isSuccess, so this runs only when the flag changes or on first composition. For
    // example, false to true opens the sheet; after the user dismisses it, isSuccess stays true,
    // the key is unchanged, and the sheet stays closed.
    LaunchedEffect(getUiState(uiState).isSuccess) {
        if (getUiState(uiState).isSuccess) {
            setSheetVisible(sheetVisible, true)
        }
    }

    // Runs on first composition and again whenever the error changes, so the message shows for
    // the initial value too. It does not repeat for the same error twice in a row.
    LaunchedEffect(getUiState(uiState).error) {
        MessageManager.showError(getUiState(uiState).error)
    }

    // The Unit key sets this effect up once, so dispose runs only when the screen leaves the
    // composition and not on recomposition.
    DisposableEffect(Unit) {
        BottomSheetDisposable(sheetVisible)
    }

    // The sheet is composed only while the flag is true, so dismissing it or choosing a family
    // removes it entirely.
    if (isSheetVisible(sheetVisible)) {
        ModalBottomSheet(
            onDismissRequest = { hideSheet(sheetVisible) },
            modifier = modifier,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            containerColor = MaterialTheme.colorScheme.background,
            tonalElevation = 0.dp,
            dragHandle = {},
            contentWindowInsets = { WindowInsets.navigationBars },
        ) {
            // Details render only when data is non-null; otherwise the open sheet has no content.
            getUiState(uiState).data?.let {
                // The sheet reports the chosen family, and openBonusPage both closes the sheet and
                // picks the page.
                PromoCodeDetailsSheet(it, Modifier.fillMaxWidth()) { family ->
                    openBonusPage(sheetVisible, context, family)
                }
            }
        }
    }

    LoadingLayout(modifier.fillMaxSize(), getUiState(uiState).showLoading) {
        // While loading, the field is disabled and its placeholder is removed so the input cannot
        // change during a request.
        val inputEnabled = !getUiState(uiState).showLoading
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = AppColors.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            WeightSpacer(weight = 0.6f)
            Image(
                painter = painterFromResource(EmptyState.EmptyPromoCodes.resId),
                contentDescription = "Promo code",
                modifier = modifier.padding(bottom = AppColors.contentPadding),
            )
            Text(
                text = TranslationsPrefService.account.promoCodesText,
                modifier = modifier
                    .padding(bottom = AppColors.contentPadding)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
                style = MaterialTheme.typography.bodyLarge,
            )
            // Length is capped at the upper end of lengthRange; the lower end is not enforced here
            // and is left to activateEnabled. Done activates only when activateEnabled is true;
            // otherwise it only clears focus and hides the keyboard, so nothing is sent.
            AppTextField(
                text = model.promoCode,
                modifier = Modifier
                    .padding(vertical = AppColors.contentPadding)
                    .fillMaxWidth(),
                label = TranslationsPrefService.account.enterYourPromoCode,
                enabled = inputEnabled,
                placeholder = if (inputEnabled) TranslationsPrefService.offers.promoCodeInputHint else null,
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = {
                    if (model.activateEnabled) {
                        resetPromoInput(focusManager, keyboardController, model)
                    } else {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    }
                }),
                maxLength = model.lengthRange.last,
                onValueChange = { text -> model.setPromoCode(sanitizeInput(text)) },
            )
            WeightSpacer()
            // The button shares its enabled flag and its action with the Done key, so both paths
            // activate the code in the same way.
            appComponents().primaryButton.Content(
                TranslationsPrefService.general.activateButton,
                modifier
                    .padding(vertical = AppColors.contentPadding)
                    .fillMaxWidth(),
                model.activateEnabled,
                null,
                { resetPromoInput(focusManager, keyboardController, model) },
            )
        }
    }
}

/**
 * Hides the sheet when the screen leaves the composition.
 */
private class BottomSheetDisposable(
    private val sheetVisible: MutableState<Boolean>,
) : DisposableEffectResult {
    /**
     * Clears the flag when the screen is disposed.
     */
    override fun dispose() {
        setSheetVisible(sheetVisible, false)
    }
}

/**
 * Closes the sheet and opens the bonus page that matches the promo code family.
 */
private fun openBonusPage(
    sheetVisible: MutableState<Boolean>,
    context: Context,
    family: PromoCodeUIFamily,
) {
    // The sheet closes first for every family, including the one that leads nowhere.
    setSheetVisible(sheetVisible, false)
    // Casino and FreeSpin both open the casino bonuses route and differ only in BonusFamily; every
    // page opens on the New category. RealMoneyBonus maps to null, so choosing it only closes the
    // sheet.
    val page = when (family) {
        PromoCodeUIFamily.SportBonus -> NavigateAction.OpenProfileBonusPage(
            ProfileMenuRoute.SportBonuses.route,
            BonusFamily.Sport,
            BonusCategoryV2.New,
        )
        PromoCodeUIFamily.CasinoBonus -> NavigateAction.OpenProfileBonusPage(
            ProfileMenuRoute.CasinoBonuses.route,
            BonusFamily.Casino,
            BonusCategoryV2.New,
        )
        PromoCodeUIFamily.FreeSpinBonus -> NavigateAction.OpenProfileBonusPage(
            ProfileMenuRoute.CasinoBonuses.route,
            BonusFamily.FreeSpin,
            BonusCategoryV2.New,
        )
        PromoCodeUIFamily.RealMoneyBonus -> null
    }
    // Navigation happens only when the context implements ActionListener; any other context gets
    // no page change.
    if (page != null && context is ActionListener) {
        context.onActionEvent(page, null, null)
    }
}

/**
 * Hide the sheet.
 */
private fun hideSheet(sheetVisible: MutableState<Boolean>) {
    setSheetVisible(sheetVisible, false)
}

/**
 * Returns the current UI state.
 */
private fun getUiState(state: State<PromoUiState>): PromoUiState = state.value

/**
 * Returns the sheet visibility.
 */
private fun isSheetVisible(sheetVisible: MutableState<Boolean>): Boolean = sheetVisible.value

/**
 * Sets the sheet visibility.
 */
private fun setSheetVisible(sheetVisible: MutableState<Boolean>, visible: Boolean) {
    sheetVisible.value = visible
}

/**
 * Clears focus, hides the keyboard and activates the entered promo code.
 */
private fun resetPromoInput(
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    model: PromoCodeViewModel,
) {
    // Focus and keyboard are dismissed before activation starts; a null keyboard controller skips
    // only the hide step.
    focusManager.clearFocus()
    keyboardController?.hide()
    model.activatePromoCode()
}
