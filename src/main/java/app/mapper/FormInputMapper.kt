/*
 * Turns server-described nested controls into form input models. toInputConfig builds the shared
 * field params from a control's property block, and toRuleConfig builds similar params for menu
 * items, with an optional rule URL. toFormInput chooses a model by typeId and recurses into
 * nestedControls for group, container, menu-item, column and row types. Types without a model map
 * to null, and parent branches drop them with filterNotNull. postUrl is passed on, or extended by
 * MENU_ITEM, only through MENU_GROUP and MENU_ITEM chains; containers, columns and rows reset it
 * to null.
 */
package app.mapper

import android.util.Base64
import app.extensions.escapeSpecialChars
import app.extensions.toInputType
import app.form.InputFieldParams
import app.util4.urlDecode
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.casino.domain.enums.InputEditOption
import com.telbelia.dynamicsapi.data.enums.NestedControlType.*
import com.telbelia.dynamicsapi.data.response.control.NestedControlsResponse

/**
 * Builds params for interactive controls, with hasDivider carried as hasNext. A missing property
 * block or value falls back to an empty string, null or false.
 */
fun NestedControlsResponse.toInputConfig(
    hasDivider: Boolean,
): InputFieldParams {
    val property = propertyResponse
    val inputEditOption = InputEditOption.byValue(property?.editMode)
    // Only the "never" edit mode locks the text entry through readOnly; a field editable "once" is
    // locked by its screen when it holds a value. enabled is decided separately below.
    val isInputDisabled = inputEditOption.isNever()
    // A required control labelled "Email" gets the hint "Email *"; required is also passed on as
    // its own flag.
    val requiredAsterisk = if (property?.required == true) " *" else ""
    // htmlContent is Base64-decoded, read as UTF-8 text and then URL-decoded, in that order, so
    // the server value must be Base64 of URL-encoded text.
    return InputFieldParams(
        text = property?.text.orEmpty(),
        name = name.orEmpty(),
        hasNext = hasDivider,
        editOption = inputEditOption,
        placeHolder = property?.placeholder,
        url = property?.url.orEmpty(),
        hint = property?.label.orEmpty() + requiredAsterisk,
        type = property?.type?.toInputType(),
        validationRegex = property?.pattern,
        error = property?.patternMessage,
        htmlContent = Base64.decode(property?.htmlContent, Base64.DEFAULT)
            .decodeToString().urlDecode(),
        enabled = if (inputEditOption.isNever()) {
            // In the never mode, enabled is the inverse of disabled, and a missing disabled flag
            // leaves the field disabled.
            property?.disabled?.not() ?: false
        } else {
            // Every other edit mode stays enabled; the lock is carried by readOnly instead.
            true
        },
        required = property?.required == true,
        readOnly = isInputDisabled,
    )
}

/**
 * Unlike toInputConfig, this sets no edit option, enabled or readOnly value and adds no required
 * asterisk to the hint. Those fields keep the defaults of InputFieldParams.
 */
fun NestedControlsResponse.toRuleConfig(
    hasDivider: Boolean,
    postUrl: String?,
): InputFieldParams {
    val property = propertyResponse
    return InputFieldParams(
        text = property?.text.orEmpty(),
        name = name.orEmpty(),
        hint = property?.label.orEmpty(),
        placeHolder = property?.placeholder,
        url = if (postUrl.isNullOrEmpty()) {
            // A null or empty postUrl falls back to the server url; otherwise postUrl "limits/"
            // and name "Deposit" give "/rules/limits/Deposit".
            property?.url.orEmpty()
        } else {
            "/rules/$postUrl${name.orEmpty()}"
        },
        hasNext = hasDivider,
        type = property?.type?.toInputType(),
        validationRegex = property?.pattern,
        error = property?.patternMessage,
        htmlContent = Base64.decode(property?.htmlContent, Base64.DEFAULT)
            .decodeToString().urlDecode(),
        required = property?.required == true,
    )
}

internal fun NestedControlsResponse.toFormInput(
    hasDivider: Boolean = false,
    showLabelSection: Boolean = true,
    postUrl: String? = null
): FormInputType? {
    // Each branch decides the model; a null result is removed by the calling group's
    // filterNotNull.
    return when (typeId) {
        NONE -> null
        TEXT -> null
        ICO -> null
        CHECKBOX -> {
            val config = toInputConfig(hasDivider = hasDivider)
            FormInputType.Switch(
                params = config
            )
        }

        INPUT_TEXT -> {
            val config = toInputConfig(hasDivider = hasDivider)
            // The control name picks the variant. Password-like fields get their validation
            // pattern replaced by the result of escapeSpecialChars.
            when (name) {
                "UserName" -> FormInputType.Username(
                    params = config
                )

                "CurrentPassword" -> FormInputType.CurrentPassword(
                    params = config.copy(
                        validationRegex = config.escapeSpecialChars(),
                    )
                )

                "NewPassword",
                "Password",
                "ConfirmPassword",
                -> FormInputType.Password(
                    params = config.copy(
                        validationRegex = config.escapeSpecialChars(),
                    )
                )

                "MobileNumber" -> FormInputType.Phone(
                    params = config,
                    showAsSingleInput = true,
                )

                else -> FormInputType.Text(
                    params = config,
                )
            }
        }

        SELECT -> {
            FormInputType.Chooser(
                params = toInputConfig(hasDivider = hasDivider),
            )
        }

        DATE_PICKER -> {
            FormInputType.DatePicker(
                params = toInputConfig(hasDivider = hasDivider),
            )
        }

        CAPTCHA -> {
            FormInputType.Captcha(
                params = toInputConfig(hasDivider = hasDivider)
            )
        }

        IMAGE_BLOCK_GROUP,
        LOGO,
        RADIO,
        -> null

        // Passes postUrl on unchanged, so nested menu items build rule urls from the same prefix;
        // children never get a divider.
        MENU_GROUP -> {
            FormInputType.MenuGroup(
                fields = nestedControls?.map {
                    it.toFormInput(
                        hasDivider = false,
                        showLabelSection = showLabelSection,
                        postUrl = postUrl,
                    )
                }.orEmpty().filterNotNull().toMutableList()
            )
        }

        // Works like MENU_GROUP but passes postUrl as null, so menu items beneath a container use
        // their property url.
        CONTAINER -> {
            FormInputType.MenuGroup(
                nestedControls?.map {
                    it.toFormInput(
                        hasDivider = false,
                        showLabelSection = showLabelSection,
                        postUrl = null,
                    )
                }.orEmpty().filterNotNull().toMutableList()
            )
        }

        MENU_ITEM -> {
            // Each child's prefix adds this item's name and a slash, so postUrl "a/" and name "b"
            // give "a/b/"; a null postUrl stays null. Only nested CollapsableMenuItem results are
            // kept as the submenu.
            val currentInputs = nestedControls?.map {
                it.toFormInput(
                    hasDivider = false,
                    showLabelSection = showLabelSection,
                    postUrl = if (postUrl != null) "$postUrl$name/" else null,
                )
            }
                .orEmpty().filterNotNull().filterIsInstance<FormInputType.CollapsableMenuItem>()

            // showLabelSection decides whether the item can expand, and this item's own url comes
            // from toRuleConfig with the unextended postUrl.
            FormInputType.CollapsableMenuItem(
                params = toRuleConfig(hasDivider = hasDivider, postUrl = postUrl),
                submenu = currentInputs,
                isExpandable = showLabelSection,
            )
        }

        COLUMN -> {
            // The last input or captcha of a column is shown without a divider.
            val lastVerificationCellIndex = nestedControls?.indexOfLast {
                it.typeId == CAPTCHA || it.typeId == INPUT_TEXT
            } ?: -1
            // Indices are positions in nestedControls before null results are filtered out.
            // Children use the default showLabelSection of true.
            FormInputType.Column(
                fields = nestedControls?.mapIndexed { index: Int, controlResponse: NestedControlsResponse ->
                    controlResponse.toFormInput(
                        hasDivider = index != (lastVerificationCellIndex),
                        postUrl = null,
                    )
                }.orEmpty().filterNotNull()
            )
        }

        ROW -> {
            FormInputType.Row(
                fields = nestedControls?.mapIndexed { index, controlResponse ->
                    controlResponse.toFormInput(
                        hasDivider = (index != (nestedControls?.lastIndex)),
                        postUrl = null,
                    )
                }.orEmpty().filterNotNull()
            )
        }
    }
}
