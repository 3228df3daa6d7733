package app.obrovik

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.selvetia.app.application.obrovik.ObroVikViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import app.forms.inputs.BaseFormInput
import bottomsheet.BottomSheet
import ui.button.FilledButton
import app.ui.loading.LoadingLayout
import app.termsandconditions.BaseSheetDialogFragment
import app.consent2.AppDialogManager
import dimens.defaultSpacing
import app.format.logDebug

/**
 * A bottom-sheet dialog used to load a booked bet by its booking id.
 *
 *  • A numeric input field for the booking id
 *  • A “Load” button that requests the booked bet through [ObroVikViewModel.getBet];
 *    once it arrives it is forwarded to the bet slip and the dialog closes
 *  • A loading overlay while the request runs; errors are shown through
 *    the shared [AppDialogManager] utility
 */
class ObroVikBottomSheetDialog : BaseSheetDialogFragment() {

    private val viewModel: ObroVikViewModel by viewModels()

    /**
     * Held on the fragment rather than in remember, so the typed id is read and written here,
     * outside the content composable.
     */
    private var inputText by mutableStateOf("")

    @Composable
    override fun ComposeFragmentView() {
        val betState by viewModel.uiState.collectAsState()

        // --- First side‑effect : error message -----------------------
        val error = betState.error
        // Keyed on the error value, so this runs on first composition and again only when the
        // error changes; the same message arriving twice in a row does not relaunch it.
        LaunchedEffect(error) {
            AppDialogManager.showErrorDialog(error)
        }

        // --- Second side‑effect : deliver coupon & dismiss ------------
        LaunchedEffect(betState.data) {
            // The effect also runs on first composition while data is still null, so the null
            // check keeps the dialog open until a bet has loaded.
            if (betState.data != null) {
                viewModel.jalveDorManagerNew.addItems(betState.data?.jalveDorItems, replaceItems = true) // forwards to the global slip
                // Dismiss comes after handing the coupon over, so the slip receives it before this
                // fragment goes away.
                dismiss()
            }
        }

        BottomSheet(
            modifier = Modifier.fillMaxWidth(),
            title = TranslationsPrefService.sportTranslations.bookedBetsPopUpName,
            showTitle = true,
            showCloseIcon = true,
            onDismiss = ::dismiss
        ) {
            Box(Modifier.fillMaxWidth()) {
                /* central content — input + load button */
                ObroVikScreenContent(
                    data = betState,
                    modifier = Modifier.fillMaxWidth(),
                    onAmountChange = { viewModel.loadCoupon(it) }
                )

                /* full‑width spinner overlay when network call in‑flight */
                if (betState.showLoading)
                    // Declared after the content inside the Box, so it draws on top of the input
                    // and button.
                    LoadingLayout(
                        modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                        isLoading = true,
                        backgroundColor = Color.Transparent,
                        loadingBackgroundColor = Color.Transparent,
                    ) {}
            }
        }
    }

    /**
     * Stateless composable that defines the input + “Load” button.
     *
     * @param data current [ObroVikBottomSheetDataState].
     * @param onAmountChange invoked with the entered booking id when “Load” is pressed.
     */
    @Composable
    private fun ObroVikScreenContent(
        data: ObroVikBottomSheetDataState,
        modifier: Modifier = Modifier,
        onAmountChange: (Long) -> Unit = {}
    ) {
        // Recomputed whenever the text or the loading flag changes; keeping Load disabled during a
        // request stops a second getBet call while one is running.
        val isLoadEnabled by remember(inputText, data.showLoading) {
            derivedStateOf { inputText.length > 0 && !data.showLoading }
        }
        // The input is capped at 18 characters. Eighteen nines, 999,999,999,999,999,999, is below
        // Long.MAX_VALUE (about 9.22 × 10^18), so an all-digit id of that length fits the toLong()
        // call on Load.
        Column(
            modifier
                .fillMaxWidth()
                .padding(defaultSpacing),
            verticalArrangement = Arrangement.spacedBy(defaultSpacing, Alignment.CenterVertically)
        ) {
            /* ---------------- Input field ---------------- */
            BaseFormInput(
                text = inputText,
                modifier = Modifier.fillMaxWidth(),
                label = TranslationsPrefService.sportTranslations.bookingID,
                showError = !data.error.isNullOrEmpty(),
                supportText = data.error,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions.Default,
                maxLength = 18,
                onValueChange = { text ->
                    inputText = text
                }
            )

            /* ---------------- Load button ---------------- */
            FilledButton(
                text = TranslationsPrefService.sportTranslations.bookedBetLoadBtn,
                modifier = Modifier.fillMaxWidth(),
                enabled = isLoadEnabled,
                onClick = {
                    val bookingId = inputText.replace(" ", "")
                    logDebug(bookingId)
                    onAmountChange(bookingId.toLong())
                }
            )
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // The class name serves as the fragment tag for later lookup through the
            // FragmentManager.
            ObroVikBottomSheetDialog()
                .show(fragmentManager, "ObroVikBottomSheetDialog")
        }
    }
}
