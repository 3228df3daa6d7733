/*
 * Shows a form of three numeric fields for favourite bet amounts. Each field starts from the
 * matching entry of favoriteBets, or from a BuildConfigApp default when the array is too short.
 * Each edit passes through formatAmount before it is stored in that field's state, and it also
 * sets hasChanged, which is passed to the update button. Both the button and the keyboard's done
 * action call submitBets, which always sends three parsed amounts to onChange as one array.
 */
package settings.favoritebets

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.authentication.base.BaseScreen
import app.forms.inputs.NumericInput
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import spacer.ColumnSpacer
import app.util4.formatOptionalDecimals
import app.util4.parseDoubleOr
import themeconfig.ThemeConfig
import app.promo.AppColors

@Composable
fun favoriteBetsSettings(
    favoriteBets: DoubleArray,
    modifier: Modifier = Modifier,
    onChange: (DoubleArray) -> Unit = { _ -> },
) {
    val view = LocalSoftwareKeyboardController.current
    // The state is keyed on the formatted starting value. If the caller passes a favoriteBets with
    // a different first amount, the field resets to it and drops any unsaved typing. If
    // favoriteBets is empty, FAVORITE1 is used instead.
    var betOne by remember(
        if (favoriteBets.isNotEmpty()) favoriteBets[0].formatOptionalDecimals() else BuildConfigApp.FAVORITE1.formatOptionalDecimals(),
    ) {
        mutableStateOf(
            if (favoriteBets.isNotEmpty()) {
                favoriteBets[0].formatOptionalDecimals()
            } else {
                BuildConfigApp.FAVORITE1.formatOptionalDecimals()
            },
        )
    }
    var betTwo by remember(
        if (1 < favoriteBets.size) favoriteBets[1].formatOptionalDecimals() else BuildConfigApp.FAVORITE2.formatOptionalDecimals(),
    ) {
        mutableStateOf(
            if (1 < favoriteBets.size) {
                favoriteBets[1].formatOptionalDecimals()
            } else {
                BuildConfigApp.FAVORITE2.formatOptionalDecimals()
            },
        )
    }
    var betThree by remember(
        if (2 < favoriteBets.size) favoriteBets[2].formatOptionalDecimals() else BuildConfigApp.FAVORITE3.formatOptionalDecimals(),
    ) {
        mutableStateOf(
            if (2 < favoriteBets.size) {
                favoriteBets[2].formatOptionalDecimals()
            } else {
                BuildConfigApp.FAVORITE3.formatOptionalDecimals()
            },
        )
    }

    // Starts false and has no key, so it does not reset when favoriteBets changes.
    var hasChanged by remember { mutableStateOf(false) }
    // Hides the keyboard first, then reports all three fields together, so one field's done action
    // also sends the other two as they stand.
    fun submitBets() {
        view?.hide()
        // Each field is parsed with parseDoubleOr. Its fallback is the incoming amount at that
        // index, or the build default when the array lacks that index, so the result always has
        // three elements.
        onChange(
            doubleArrayOf(betOne.parseDoubleOr(favoriteBets.getOrElse(0) { BuildConfigApp.FAVORITE1 }), betTwo.parseDoubleOr(favoriteBets.getOrElse(1) { BuildConfigApp.FAVORITE2 }), betThree.parseDoubleOr(favoriteBets.getOrElse(2) { BuildConfigApp.FAVORITE3 })),
        )
    }

    // Strips an extra decimal point and falls back to the default for amounts outside 0..max
    fun String.formatAmount(
        default: Double,
        max: Float,
    ): String {
        // An empty string is kept so the user can clear a field while typing.
        if (isEmpty()) return ""
        // Only a trailing dot is removed, so typing "1.5." gives "1.5". Text with a second dot
        // elsewhere, such as "1.2.3", is returned unchanged.
        if (count { it == '.' } > 1) return removeSuffix(".")
        val amount = toFloatOrNull()
        // Text that does not parse, such as a lone ".", is kept as typed. Every caller passes
        // Float.MAX_VALUE as max, so in practice only negatives are replaced: "-5" becomes
        // default.toString(), for example "10.0" for a default of 10.
        return if (amount != null && amount !in 0f..max) default.toString() else this
    }

    BaseScreen(modifier.fillMaxSize()) {
        Column(
            modifier =
                Modifier
                    .pointerInput(Unit) {
                        // A tap on the column outside the fields dismisses the keyboard.
                        detectTapGestures(onTap = { view?.hide() })
                    }.fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(AppColors.contentSpacing()),
            verticalArrangement = Arrangement.spacedBy(AppColors.contentSpacing()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // hasChanged is set on every edit, even when formatAmount returns the text that was
            // already shown.
            showAmountInput(betOne, TranslationsPrefService.general.favAmount1, onChange = { value ->
                hasChanged = true
                betOne =
                    value.formatAmount(
                        favoriteBets.getOrElse(0) { BuildConfigApp.FAVORITE1 },
                        Float.MAX_VALUE,
                    )
            },
                onDone = {
                    submitBets()
                },
            )

            showAmountInput(betTwo, TranslationsPrefService.general.favAmount2, onChange = { value ->
                hasChanged = true
                betTwo =
                    value.formatAmount(
                        favoriteBets.getOrElse(1) { BuildConfigApp.FAVORITE2 },
                        Float.MAX_VALUE,
                    )
            },
                onDone = {
                    submitBets()
                },
            )

            showAmountInput(betThree, TranslationsPrefService.general.favAmount3, onChange = { value ->
                hasChanged = true
                betThree =
                    value.formatAmount(
                        favoriteBets.getOrElse(2) { BuildConfigApp.FAVORITE3 },
                        Float.MAX_VALUE,
                    )
            },
                onDone = {
                    submitBets()
                },
            )

            ColumnSpacer()

            // hasChanged is passed straight to the button, so the button reflects whether any
            // field has been edited since the screen was created.
            ThemeConfig.current().buttons().PrimaryButton(TranslationsPrefService.general.updateButton, Modifier.fillMaxWidth(), hasChanged, null) {
                submitBets()
            }
        }
    }
}

/**
 * A single amount field limited to 10 characters. Both the text and the sanitising are owned by
 * the caller through text and onChange.
 */
@Composable
private fun showAmountInput(
    text: String,
    favAmountTitle: String,
    modifier: Modifier = Modifier,
    onChange: (String) -> Unit = { _ -> },
    onDone: () -> Unit = {},
) {
    // Turns onDone into a KeyboardActionScope lambda, which the done action then invokes with its
    // own scope as receiver.
    fun onKeyboardDone(): KeyboardActionScope.() -> Unit =
        {
            onDone()
        }

    // Amount field
    NumericInput(
        text = text,
        keyboardActions =
            KeyboardActions(
                onDone = { onKeyboardDone()(this) },
            ),
        label = favAmountTitle,
        modifier = modifier,
        maxLength = 10,
        onValueChange = onChange,
    )
}
