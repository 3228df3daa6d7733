/*
 * Shows a date-range picker dialog whose bounds depend on a partner setting, and reports the
 * chosen range through callbacks. The companion derives three ranges from Config once, when the
 * class is initialised. show builds the fragment, puts the reset flags into arguments and the
 * callbacks and ranges into fields. RenderContent then turns all of these into a
 * RangeDatePickerConfigs. selectedRangeState holds the current selection as Compose state.
 * Confirming and selecting both write it before calling onRangeSelected, passing true for confirm
 * and false for select. The dialog also dismisses itself when the WebSocket client's
 * observeMessage emits true.
 */
package com.selvetia.app.base.view.widgets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentManager
import app.dialog.ui.ComposeDialogFragment
import app.di3.WebSocketClient
import app.theme.ThemeWrapper
import app.util4.daysAgo
import app.util4.monthsAgo
import app.util4.today
import app.util4.withLastMinuteOfDay
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import ui.datepicker.RangeDatePicker
import ui.datepicker.RangeDatePickerConfigs

class DateRangeCalendarDialogFragment : ComposeDialogFragment() {

    companion object {
        /**
         * Read once at companion initialisation, so later changes to Config do not reach this
         * value.
         */
        private val longDraveNorEnabled = Config
            .partnerSettings.systemSettings?.isLongDraveNorEnabled == true

        /**
         * With the flag on, the range runs from six months ago (via monthsAgo) to the last minute
         * of today. With the flag off, it starts three months ago.
         */
        private val defaultRange = LongRange(
            (if (longDraveNorEnabled) 6 else 3).monthsAgo().timeInMillis,
            today().withLastMinuteOfDay().timeInMillis
        )

        /**
         * Runs from 29 days ago to the end of today. It is the fallback selection when no
         * initialRange is given or the picker confirms with null.
         */
        private val maxRange = LongRange(
            29.daysAgo().timeInMillis,
            today().withLastMinuteOfDay().timeInMillis
        )

        /**
         * With the flag on, this equals defaultRange.first. Otherwise it is 30 days ago. It is
         * passed to the picker as rangeSelectionAllowedFrom.
         */
        private val defaultRangeEnd = if (longDraveNorEnabled)
            defaultRange.first else 30.daysAgo().timeInMillis

        fun show(
            fragmentManager: FragmentManager,
            showReset: Boolean,
            enableReset: Boolean,
            initialRange: LongRange?,
            initialMonths: Int?,
            onDismiss: () -> Unit,
            onRangeSelected: ((LongRange, Boolean) -> Unit)?,
            onReset: ((LongRange?) -> Unit)?,
        ) {
            DateRangeCalendarDialogFragment().apply {
                this@apply.arguments = Bundle().apply {
                    putBoolean("showReset", showReset)
                    putBoolean("enableReset", enableReset)
                }
                this@apply.onDismissed = onDismiss
                this@apply.onRangeSelected = onRangeSelected
                this@apply.onReset = onReset
                // selectedRangeState is built at construction, so it can be assigned here, before
                // the fragment is attached.
                selectedRangeState.value = initialRange ?: maxRange
                // A month count replaces the selectable range. For example, 2 gives two months ago
                // through the end of today. Null keeps defaultRange.
                initialMonths?.let {
                    this@apply.initialRange =
                        LongRange(initialMonths.monthsAgo().timeInMillis,
                            today().withLastMinuteOfDay().timeInMillis
                        )
                }
                this@apply.isCancelable = true
            }.show(fragmentManager, DateRangeCalendarDialogFragment::class.java.name)
        }
    }

    private var onRangeSelected: ((LongRange, Boolean) -> Unit)? = null

    private var onReset: ((LongRange?) -> Unit)? = null

    private var onDismissed: () -> Unit = {}

    private val selectedRangeState = mutableStateOf(maxRange)

    private var initialRange = defaultRange


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(STYLE_NO_FRAME, R.style.LightBottomSheetStyle)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
    }

    @androidx.compose.runtime.Composable
    override fun RenderContent() {
        // Starts at false, so nothing closes until the client emits a value.
        val shouldCloseDialog by WebSocketClient.getInstance().observeMessage.observeAsState(false)
        // Keyed on the value, so the effect reruns on each change, and only true triggers dismiss.
        LaunchedEffect(key1 = shouldCloseDialog) {
            if (shouldCloseDialog) {
                dismiss()
            }
        }

        val isDarkTheme = ThemeWrapper.isDarkMode
        // If arguments or a key is missing, the flag reads as false.
        val showReset = arguments?.getBoolean("showReset") == true
        val enableReset = arguments?.getBoolean("enableReset") == true

        val betID = TranslationsPrefService.sportTranslations.betID
        val textReset = TranslationsPrefService.sportTranslations.textReset
        val ok = TranslationsPrefService.sportTranslations.draveNorSearchBtnOk
        val cancel = TranslationsPrefService.sportTranslations.searchBtnCancle

        // enableTertiaryButton receives the negation of enableReset.
        val config = RangeDatePickerConfigs(
            selectableDateRange = initialRange,
            defaultSelectedDateRange = maxRange,
            userSelectedDateRange = selectedRangeState.value,
            rangeSelectionAllowedFrom = defaultRangeEnd,
            darkTheme = isDarkTheme,
            title = "",
            positiveButtonText = ok,
            negativeButtonText = cancel,
            tertiaryButtonText = textReset,
            searchLabel = betID,
            enableSearch = false,
            showTertiaryButton = showReset,
            enableTertiaryButton = enableReset.not(),
        )

        RangeDatePicker(
            config = config,
            onDismiss = {
                onDismissed()
                dismiss()
            },
            onConfirm = {
                selectedRangeState.value = it ?: maxRange
                onRangeSelected?.invoke(selectedRangeState.value, true)
                dismiss()
            },
            onReset = onReset,
            onSelect = {
                selectedRangeState.value = it
                onRangeSelected?.invoke(it, false)
                dismiss()
            }
        )
    }
}
