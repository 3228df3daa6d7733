/*
 * Draws a radio group of two rows, e-mail first and mobile number second, under a subtitle. The
 * row whose type equals selectedType is checked, and a tap on either the row or its radio button
 * reports that row's type through onTypeChange. The chooser keeps no state of its own, so the
 * caller must pass the reported type back as selectedType for the check to move.
 */
package ui.verification.registration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selvetia.data.enums.VerificationType

/** Picks the channel a code is sent by, e-mail or SMS, each row showing its hint (the address). */
@Composable
fun TypeChooser(
    subTitle: String,
    selectedType: VerificationType,
    modifier: Modifier = Modifier,
    emailHint: String? = null,
    smsHint: String? = null,
    onTypeChange: (VerificationType) -> Unit = {},
) {
    Column(modifier) {
        Text(subTitle, style = MaterialTheme.typography.bodyMedium)
        listOf(VerificationType.Email to emailHint, VerificationType.MobileNumber to smsHint).forEach { (type, hint) ->
            Row(
                Modifier.fillMaxWidth().selectable(selected = type == selectedType) { onTypeChange(type) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = type == selectedType, onClick = { onTypeChange(type) })
                Column {
                    Text(type.text, style = MaterialTheme.typography.bodyLarge)
                    // A null or empty hint adds no second line, so the row shows only the type's
                    // text.
                    if (!hint.isNullOrEmpty()) Text(hint, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
