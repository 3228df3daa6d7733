/*
 * Builds and shows dialogs: a Compose single-choice dialog and several Material AlertDialog
 * helpers for Activity and Context receivers. Each AlertDialog helper sets up a
 * MaterialAlertDialogBuilder, tints its background from ThemeWrapper, creates the dialog, shows
 * it, and then recolors its buttons, title and message through applyTextColors. The Activity
 * variants check isFinishing and isDestroyed before showing and before running button callbacks;
 * the Context variants show and call back without that check. The countdown variant also keeps the
 * positive button disabled while a CountDownTimer writes the remaining seconds into its label.
 */
package ui.datepicker

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.CountDownTimer
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog as BasicDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import designtokens.DefaultPadding
import app.theme.ThemeWrapper
import app.ui.components.BaseCard
import ui.components.radiobutton.RadioButtonItem
import com.google.android.material.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale

private fun noOp() {}

private fun noOpChooseClick() {}

private fun noOpPositive(it: DialogInterface) {}

private fun noOpNegative(it: DialogInterface) {}

private fun noOpPositiveDialog(it: DialogInterface) {}

private fun noOpNegativeDialog(it: DialogInterface) {}

private fun noOpTimedPositive(it: DialogInterface) {}

private fun noOpTimedDismiss(it: DialogInterface) {}

private fun noOpOptionDismiss() {}

private fun runAction(function: () -> Unit) {
    function()
}

/**
 * Writes the label as the number, a space, then the suffix; for example, l = 3 and s = "s" give "3
 * s". The default locale decides how the digits are rendered.
 */
private fun formatCountdownText(button: Button, l: Long, s: String) {
    button.text = String.format(Locale.getDefault(), "%d %s", l, s)
}

/**
 * Undoes the disabled look set up in showCountdownDialog; a null s leaves the button without a
 * label.
 */
private fun resetButton(button: Button, s: String?) {
    button.text = s
    button.isEnabled = true
    button.alpha = 1f
}

/**
 * The cancelable flag controls both back-press and outside-tap dismissal, and either one reaches
 * onDismissRequest.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showSingleChooseDialog(
    title: String = "",
    message: String = "",
    itemList: List<String>,
    confirmText: String = "ok",
    subtitle: String? = null,
    cancelable: Boolean = true,
    selectedIndex: Int = 0,
    onChooseClick: () -> Unit = { noOpChooseClick() },
    onCancelClick: () -> Unit = { noOp() },
    onItemChoose: (Int, String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    val modifier = Modifier.fillMaxWidth().padding(DefaultPadding)
    BasicDialog(
        onDismissRequest = { runAction(onDismissRequest) },
        modifier = modifier,
        properties = DialogProperties(
            dismissOnBackPress = cancelable,
            dismissOnClickOutside = cancelable
        )
    ) {
        // Without keys, remember reads selectedIndex only on the first composition, so a later
        // change to that argument does not move the selection.
        val pagerState = remember {
            mutableIntStateOf(selectedIndex)
        }
        // The selected item text starts out empty until singleChooseContent writes to this state.
        val selectedSingleItemList = remember { mutableStateOf("") }
        BaseCard(
            modifier = Modifier.fillMaxWidth()
        ) {
            singleChooseContent(
                itemList = itemList,
                title = title,
                message = message,
                pagerState = pagerState,
                selectedSingleItemList = selectedSingleItemList,
                subtitle = subtitle,
                confirmText = confirmText,
                onCancelClick = onCancelClick,
                onDismissRequest = onDismissRequest,
                onChooseClick = onChooseClick,
                onItemChoose = onItemChoose
            )
        }
    }
}

@Composable
private fun singleChooseContent(
    itemList: List<String>,
    title: String,
    message: String,
    pagerState: MutableIntState,
    selectedSingleItemList: MutableState<String>,
    subtitle: String?,
    confirmText: String,
    onCancelClick: () -> Unit,
    onDismissRequest: () -> Unit,
    onChooseClick: () -> Unit,
    onItemChoose: (Int, String) -> Unit,
) {
}

@Composable
private fun optionRadioContent(
    title: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit = { noOpOptionDismiss() },
) {
    RadioButtonItem(
        label = title,
        modifier = modifier,
        selected = selected,
        onClick = onClick
    )
}

/**
 * Both buttons get the theme's primary color, and the title and message get onBackground. The ?.
 * calls skip any button or text view the dialog does not have, so this is called after show, when
 * the views exist.
 */
fun AlertDialog.applyTextColors() {
    val buttonTextColor = ThemeWrapper.themeColors.primary
    val primaryTextColor = ThemeWrapper.themeColors.onBackground
    getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(buttonTextColor)
    getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(buttonTextColor)
    findViewById<TextView>(androidx.appcompat.R.id.alertTitle)
        ?.setTextColor(primaryTextColor)
    findViewById<TextView>(android.R.id.message)
        ?.setTextColor(primaryTextColor)
}

/**
 * Passes its arguments through by position and leaves out dismissListener, so that listener falls
 * back to negativeButtonAction.
 */
fun Activity.createAlertDialog(
    title: String,
    message: String?,
    positiveText: String?,
    negativeText: String?,
    cancelable: Boolean,
    positiveButtonAction: (DialogInterface) -> Unit,
    negativeButtonAction: (DialogInterface) -> Unit,
): AlertDialog = createMaterialDialog(
    title,
    message,
    positiveText,
    negativeText,
    cancelable,
    positiveButtonAction,
    negativeButtonAction
)

/**
 * By default dismissListener is negativeButtonAction. Every dismissal reaches it, including back
 * press, outside tap when cancelable, and the d.dismiss() call inside each button handler.
 */
fun Activity.createMaterialDialog(
    title: String = "",
    message: String? = "",
    positiveText: String? = getString(android.R.string.ok),
    negativeText: String? = null,
    cancelable: Boolean = true,
    positiveButtonAction: (DialogInterface) -> Unit = { noOpPositive(it) },
    negativeButtonAction: (DialogInterface) -> Unit = { noOpNegative(it) },
    dismissListener: (DialogInterface) -> Unit = negativeButtonAction,
): AlertDialog {
    val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Material3)
        .setMessage(message)
        .setTitle(title)
        .setCancelable(cancelable)
        .setNegativeButton(negativeText) { d, _ ->
            if (!isFinishing && !isDestroyed) {
                // While the activity is finishing or destroyed, a click neither dismisses nor
                // calls back. Because dismiss runs first, the dismiss listener fires before the
                // button action.
                d.dismiss()
                negativeButtonAction(d)
            }
        }
        .setPositiveButton(positiveText) { d, _ ->
            if (!isFinishing && !isDestroyed) {
                d.dismiss()
                positiveButtonAction(d)
            }
        }
        .setOnDismissListener { d -> dismissListener(d) }

    // The builder's background can be null, in which case no tint is applied.
    builder.background?.setTint(ThemeWrapper.themeColors.background)

    val dialog: AlertDialog = builder.create()
    // The dialog is returned even when it was not shown here, for example because the activity was
    // finishing, so the caller still gets a reference to it.
    if (!isFinishing && !isDestroyed && !dialog.isShowing) {
        dialog.show()
    }
    // Runs after show so the button and text views can be found.
    dialog.applyTextColors()
    return dialog
}

/**
 * Forwards every argument by name, so dismissListener again falls back to negativeButtonAction.
 */
fun Context.showDialog(
    title: String,
    message: String?,
    positiveText: String?,
    negativeText: String?,
    cancelable: Boolean,
    positiveButtonAction: (DialogInterface) -> Unit,
    negativeButtonAction: (DialogInterface) -> Unit,
) = showContextDialog(
    title = title,
    message = message,
    positiveText = positiveText,
    negativeText = negativeText,
    cancelable = cancelable,
    positiveButtonAction = positiveButtonAction,
    negativeButtonAction = negativeButtonAction
)

/**
 * Builds the same dialog as createMaterialDialog, but it runs callbacks and shows the dialog
 * without checking any activity state, and it returns nothing.
 */
fun Context.showContextDialog(
    title: String = "",
    message: String? = "",
    positiveText: String? = getString(android.R.string.ok),
    negativeText: String? = null,
    cancelable: Boolean = true,
    positiveButtonAction: (DialogInterface) -> Unit = { noOpPositiveDialog(it) },
    negativeButtonAction: (DialogInterface) -> Unit = { noOpNegativeDialog(it) },
    dismissListener: (DialogInterface) -> Unit = negativeButtonAction,
) {
    val builder: MaterialAlertDialogBuilder =
        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Material3)
            .setMessage(message)
            .setTitle(title)
            .setCancelable(cancelable)
            .setNegativeButton(negativeText) { d, _ ->
                d.dismiss()
                negativeButtonAction(d)
            }
            .setPositiveButton(positiveText) { d, _ ->
                d.dismiss()
                positiveButtonAction(d)
            }.setOnDismissListener { d ->
                dismissListener(d)
            }
    builder.background?.setTint(ThemeWrapper.themeColors.background)
    val dialog: AlertDialog = builder.create()
    dialog.show()
    dialog.applyTextColors()
}

/**
 * With the default seconds = -1 there is no countdown. With the default cancelable = false, back
 * press and outside taps cannot dismiss the dialog.
 */
fun Activity.showCountdownDialog(
    title: String = "",
    message: String? = "",
    positiveText: String? = getString(android.R.string.ok),
    seconds: Int = -1,
    cancelable: Boolean = false,
    timeSuffix: String = "",
    positiveButtonAction: (DialogInterface) -> Unit = { noOpTimedPositive(it) },
    dismissListener: (DialogInterface) -> Unit = { noOpTimedDismiss(it) },
): AlertDialog {
    val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Material3)
        .setMessage(message)
        .setTitle(title)
        .setCancelable(cancelable)
        .setPositiveButton(positiveText) { d, _ ->
            if (!isFinishing && !isDestroyed) {
                d.dismiss()
                positiveButtonAction(d)
            }
        }
        .setOnDismissListener { d -> dismissListener(d) }

    builder.background?.setTint(ThemeWrapper.themeColors.background)

    val dialog: AlertDialog = builder.create()
    if (!isFinishing && !isDestroyed && !dialog.isShowing) {
        dialog.show()
    }
    dialog.applyTextColors()

    // If seconds is zero or negative, the positive button stays enabled from the start.
    if (seconds > 0) {
        // The positive button stays disabled and shows the remaining seconds until the countdown ends
        val positiveButton: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
            isEnabled = false
            alpha = 0.5f
        }
        // Converting to Long before multiplying keeps a large seconds value from overflowing Int;
        // for example, seconds = 5 gives 5000 ms, ticking every 1000 ms.
        object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 2980 ms left shows as 2.
                val l: Long = millisUntilFinished / 1000
                // runOnUiThread runs the update at once when already on the main thread and posts
                // it otherwise.
                runOnUiThread {
                    formatCountdownText(positiveButton, l, timeSuffix)
                }
            }

            override fun onFinish() {
                runOnUiThread {
                    // Puts back the original positiveText, re-enables the button and restores full
                    // opacity.
                    resetButton(positiveButton, positiveText)
                }
            }
        }.start()
    }

    return dialog
}

/**
 * Unlike the other helpers, the builder here gets no explicit style and is tinted with
 * sportColors.main. Each callback runs before dismiss, which is the reverse of the order used
 * above.
 */
fun showConfirmDialog(
    context: Context,
    resId: Int? = null,
    title: String,
    message: String,
    positiveButtonText: String,
    negativeButtonText: String? = null,
    onPositiveClick: () -> Unit,
    onNegativeClick: (() -> Unit)? = null,
) {
    val builder = MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonText) { d, _ ->
            onPositiveClick()
            d.dismiss()
        }
        .setNegativeButton(negativeButtonText) { d, _ ->
            onNegativeClick?.invoke()
            d.dismiss()
        }
    builder.background?.setTint(ThemeWrapper.sportColors.main)
    val dialog: AlertDialog = builder.create()
    // An icon is set only when a resource id is supplied.
    resId?.let {
        dialog.setIcon(it)
    }
    // Coloring is done in the show listener so the dialog's views exist by the time
    // applyTextColors looks them up.
    dialog.setOnShowListener {
        dialog.applyTextColors()
    }
    dialog.show()
}
