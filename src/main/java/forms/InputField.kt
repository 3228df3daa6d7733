package forms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.forms.composeInput
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormGroup
import com.selvetia.casino.domain.enums.FormInputType

/**
 * Draws this form input: a field through composeInput, a group as a column of its fields. Each
 * change reports the field's name, its text and whether it is valid. A field shows the text it
 * holds; [value] is that text as the caller read it. A menu item's tap opens its url through [openUrl]
 * with its title.
 */
@Composable
fun FormInputType.InputField(
    modifier: Modifier = Modifier,
    value: String = "",
    openUrl: (String, String) -> Unit = { _, _ -> },
    onValueChanged: (String, String, Boolean) -> Unit,
) {
    when (this) {
        is FormField -> composeInput(
            inputType = this,
            modifier = modifier,
            onValueChanged = { onValueChanged(it.name, it.value, it.isValid) },
            openUrl = openUrl,
            updateTermsCheck = onValueChanged,
        )
        is FormGroup -> Column(modifier = modifier) {
            fields.forEach { it.InputField(modifier = Modifier.fillMaxWidth(), openUrl = openUrl, onValueChanged = onValueChanged) }
        }
        else -> Unit
    }
}
