/*
 * Describes one form input field; every property has a default, so callers pass only what differs
 * and derive variants with copy().
 */
package app.form

import com.selvetia.casino.domain.enums.InputEditOption
import androidx.compose.ui.text.input.KeyboardType

/**
 * htmlContent, enabled, readOnly and trailingIcon are var, so they can change on an existing
 * instance, which also changes its equals and hashCode results.
 */
data class InputFieldParams(
    val text: String = "",
    val name: String = "",
    val validationRegex: String? = null,
    val error: String? = null,
    val type: KeyboardType? = null,
    val required: Boolean = false,
    val hint: String = "",
    val placeHolder: String? = null,
    val defaultValue: String? = null,
    var htmlContent: String = "",
    val hasNext: Boolean = false,
    var enabled: Boolean = true,
    var readOnly: Boolean = false,
    val editOption: InputEditOption = InputEditOption.Always,
    var trailingIcon: Int? = null,
    val hasVerification: Boolean = false,
    val url: String? = null,
    val expandable: Boolean = true,
    val isChecked: Boolean = false,
    val isAutoCapitalized: Boolean = false,
    val disablePaste: Boolean = false
)
