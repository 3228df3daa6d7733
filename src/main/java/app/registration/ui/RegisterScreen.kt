/*
 * The registration form screen. rememberRegisterScreenState bundles the page list, brand index,
 * register flag and current page index into one state object, and RegisterScreen reads the page at
 * that index and lays its fields out in a scrolling column. Fields come from flattening the page's
 * form groups recursively. Choosers and date pickers become buttons, and every other field is
 * drawn by composeInput. The screen holds no form values of its own: every change and click goes
 * back out through the callbacks, so the caller must move currentPage on and pass a new state for
 * the form to advance.
 */
package app.registration.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.forms.NavigationItem
import app.ui.forms.composeInput
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormGroup
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.casino.domain.enums.RegisterButtonState
import com.selvetia.casino.domain.enums.RegistrationPageData
import com.selvetia.data.enums.RegistrationStep
import com.selvetia.data.prefs.TranslationsPrefService

/** The registration form's pages, the page on view, and the selected deposit limit period. */
class RegisterScreenState(
    val pageDataList: List<RegistrationPageData>,
    val selectedBrandIndex: Int,
    val isRegister: Boolean,
    val currentPage: Int,
)

/**
 * Keyed on all four arguments, so a change to any one of them (for example currentPage going from
 * 0 to 1) builds a new RegisterScreenState; otherwise the same instance survives recomposition.
 */
@Composable
fun rememberRegisterScreenState(
    pageDataList: List<RegistrationPageData>,
    selectedBrandIndex: Int,
    isRegister: Boolean,
    currentPage: Int,
) = remember(pageDataList, selectedBrandIndex, isRegister, currentPage) {
    RegisterScreenState(pageDataList, selectedBrandIndex, isRegister, currentPage)
}

/**
 * The full registration form: the current page's fields, typed values going to onFieldChanged, a
 * chooser or date field opening its list through onFieldSelected, a check box's toggle going to
 * onMultiSelected, and the page's button (next or register) to onRegisterClick.
 */
@Composable
fun RegisterScreen(
    state: RegisterScreenState,
    modifier: Modifier = Modifier,
    pages: List<RegistrationStep>,
    showBlurButton: Boolean,
    hasMultipleBrands: Boolean,
    showBlur: Boolean?,
    onWebViewClick: (String, String) -> Unit,
    onFieldChanged: (NavigationItem) -> Unit,
    onSelectBrand: () -> Unit,
    onMultiSelected: (NavigationItem) -> Unit,
    onFieldSelected: (String) -> Unit,
    onSignIn: () -> Unit,
    onContinueClick: () -> Unit,
    onTermsClick: (String, String) -> Unit,
    onRegisterClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // System back calls onDismiss, the same callback as the "<" button below.
    BackHandler(onBack = onDismiss)
    val general = TranslationsPrefService.general
    // getOrNull makes an out-of-range index give a null page, which yields no fields and the
    // REGISTER button further down.
    val page = state.pageDataList.getOrNull(state.currentPage)
    Column(
        modifier = modifier.padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row {
            TextButton(onClick = onDismiss) { Text("<") }
            // The step counter shows only with two or more steps and is 1-based, so currentPage 0
            // of 3 steps reads "1 / 3"; it counts pages, not pageDataList.
            if (pages.size > 1) Text("${state.currentPage + 1} / ${pages.size}", Modifier.padding(12.dp))
            // An empty login translation falls back to the literal "Log in".
            TextButton(onClick = onSignIn) { Text(general.loginButton.ifEmpty { "Log in" }) }
        }
        // A null page or form gives an empty field list; groups are flattened depth first in their
        // own order.
        val fields = page?.form?.let { fieldsOf(it) }.orEmpty()
        // A deposit limit with more than one period to pick from tells about the periods.
        if (hasMultipleBrands && fields.any { it.params.name == "DepositLimitPeriod" }) {
            TextButton(onClick = onSelectBrand) { Text(TranslationsPrefService.account.depositLimitSection) }
        }
        fields.forEach { field ->
            val params = field.params
            // These three kinds get no inline editor: the screen passes only the field name to
            // onFieldSelected and shows no picker itself.
            if (field is FormInputType.Chooser || field is FormInputType.ChooserWithText || field is FormInputType.DatePicker) {
                OutlinedButton(onClick = { onFieldSelected(params.name) }, modifier = Modifier.fillMaxWidth()) {
                    Text(params.hint)
                }
            } else {
                composeInput(
                    inputType = field,
                    modifier = Modifier.fillMaxWidth(),
                    onValueChanged = { onFieldChanged(NavigationItem(it.name, it.value, it.isValid)) },
                    openUrl = if (params.name == "TermsAndConditions") onTermsClick else onWebViewClick,
                    updateTermsCheck = { name, value, valid -> onMultiSelected(NavigationItem(name, value, valid)) },
                )
            }
        }
        // With no page there is no button state, so the button acts as REGISTER.
        val button = page?.buttonState ?: RegisterButtonState.REGISTER
        Button(onClick = onRegisterClick, modifier = Modifier.fillMaxWidth()) {
            // An empty buttonText falls back by state: NEXT shows "Next", and any other state
            // shows "Register".
            Text(button.buttonText.ifEmpty { if (button == RegisterButtonState.NEXT) "Next" else "Register" })
        }
        // The second way to sign up is drawn only when showBlurButton is set, and its label comes
        // from the general translations.
        if (showBlurButton) {
            OutlinedButton(onClick = onContinueClick, modifier = Modifier.fillMaxWidth()) {
                Text(general.registerWithItsMe)
            }
        }
    }
}

/** The fields of a page: the page's own field, or those of its groups, in order. */
private fun fieldsOf(form: FormInputType): List<FormField> = when (form) {
    is FormGroup -> form.fields.flatMap { fieldsOf(it) }
    is FormField -> listOf(form)
    else -> emptyList()
}
