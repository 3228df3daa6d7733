/*
 * Turns nested control responses into a tree of FormInputType values for building forms, and turns
 * GDPR setting items into input parameters. toFormField reads each control's property response
 * into InputFieldParams, and toFormInputType chooses the input type from the control's typeId and
 * name. Container, row and column controls recurse into their nested controls, passing down the
 * verification type, capitalization flag and market country id. The divider flags are worked out
 * from each child's position, and the footer flag is passed only to the direct leaf branch.
 */
package app.mapper3

import android.util.Base64
import androidx.compose.runtime.mutableStateOf
import app.extensions.escapeSpecialChars
import app.extensions.toInputType
import app.form.InputFieldParams
import app.util4.urlDecode
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.casino.domain.enums.brand.CDBrandMarketCountry
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.data.enums.NestedControlType.*
import com.telbelia.dynamicsapi.data.response.control.NestedControlsResponse
import com.telbelia.universalapi.data.response.partner.gdpr.PartnerGDPRSettingItem

/**
 * The hint is the label plus " *" when the control is required and not a footer, so label "Email"
 * gives "Email *". Without a label the hint is " *" or an empty string. A "TermsAndConditions"
 * field is made required even though its hint gets no asterisk from that rule.
 */
fun NestedControlsResponse.toFormField(
    showExtraDivider: Boolean = false,
    isFooter: Boolean = false,
) = InputFieldParams(
    hint = propertyResponse?.label?.let { "$it${if (propertyResponse?.required == true && !isFooter) " *" else ""}" }
        ?: "${if (propertyResponse?.required == true && !isFooter) " *" else ""}",
    placeHolder = propertyResponse?.placeholder,
    text = propertyResponse?.text ?: "",
    name = this.name ?: "",
    validationRegex = propertyResponse?.pattern,
    defaultValue = propertyResponse?.defaultValue,
    error = propertyResponse?.patternMessage,
    type = propertyResponse?.type?.toInputType(),
    // HTML content arrives Base64-encoded and URL-encoded
    htmlContent = String(Base64.decode(propertyResponse?.htmlContent, Base64.DEFAULT), Charsets.UTF_8).urlDecode(),
    hasNext = showExtraDivider,
    isChecked = propertyResponse?.checked == true,
    enabled = propertyResponse?.disabled != true,
    required = propertyResponse?.required == true || this.name == "TermsAndConditions",
)

/**
 * Each GDPR item's field name is "GDPR__" plus its channel type, and the field is never required.
 * The title becomes the placeholder and the description the HTML content.
 */
fun PartnerGDPRSettingItem.toGdprFormField() = InputFieldParams(
    name = "GDPR__$channelType",
    required = false,
    placeHolder = title,
    htmlContent = description,
    isChecked = this.enableByDefault,
    enabled = this.editableByPlayer
)

/**
 * Leaf control types build their parameters through toFormField. Nested children get no
 * parentRendered value, so they use the default of false.
 */
fun NestedControlsResponse.toFormInputType(
    showExtraDivider: Boolean = false,
    registrationVerification: VerificationType? = null,
    parentRendered: Boolean = false,
    autoCapitalized: Boolean = false,
    marketCountryId: Int? = null,
): FormInputType {
    // This when has no else branch, so each NestedControlType value must have a branch for the
    // code to compile.
    return when (typeId) {
        NONE,
        ICO,
        TEXT,
        RADIO,
        LOGO,
        IMAGE_BLOCK_GROUP,
        INPUT_TEXT -> {
            // parentRendered is passed as the footer flag, which keeps the required asterisk off
            // the hint.
            val params = toFormField(showExtraDivider, isFooter = parentRendered)
            when (name) {
                "Email",
                "ConfirmEmail" -> {
                    FormInputType.Email(
                        params = if (registrationVerification?.isEmailVerification == true && !params.required) {
                            params.copy(
                                hint = "${params.hint} *",
                                required = true
                            )
                        } else {
                            params
                        }
                    )
                }

                "MobileNumber" -> {
                    FormInputType.Phone(
                        params = if (registrationVerification?.isMobileVerification == true && !params.required) {
                            params.copy(
                                hint = "${params.hint} *",
                                required = true
                            )
                        } else {
                            params
                        }
                    )
                }

                "UserName" -> FormInputType.Username(params = params)
                "Password",
                "ConfirmPassword" -> FormInputType.Password(params = params.copy(validationRegex = params.escapeSpecialChars()))

                "CNP" -> {
                    // CNP becomes a national register number field only for the Belgian market. A
                    // null id or any other market gives plain text.
                    if (CDBrandMarketCountry.fromId(marketCountryId) == CDBrandMarketCountry.BELGIUM) {
                        FormInputType.NRNumber(params = params)
                    } else {
                        FormInputType.Text(params = params)
                    }
                }

                "BonusAllowed" -> {
                    // The bonus switch's placeholder is replaced with the translated bonus
                    // confirmation text.
                    FormInputType.Switch(
                        params = params.copy(
                            placeHolder = TranslationsPrefService.registration.bonusConfirm
                        )
                    )
                }

                "FirstName",
                "LastName",
                "Address" -> FormInputType.Text(params = params.copy(isAutoCapitalized = autoCapitalized))

                else -> FormInputType.Text(params = params)
            }
        }

        SELECT -> {
            // SELECT always passes false for the footer flag, so a required chooser shows the
            // asterisk.
            val params = toFormField(showExtraDivider, false)
            when (name) {
                "DepositLimitPeriod" -> {
                    // The field's name is replaced, and the chooser's text part takes numbers.
                    FormInputType.ChooserWithText(
                        params = params.copy(
                            name = "DepositLimitPeriodAmount"
                        ),
                        chooserIsNumeric = mutableStateOf(true),
                    )
                }

                else -> {
                    FormInputType.Chooser(
                        params = params
                    )
                }
            }
        }

        // Children here get no divider flag, so each one defaults to false. A null child list
        // gives an empty column.
        MENU_GROUP, CONTAINER -> FormInputType.Column(
            fields = this.nestedControls?.map { nestedControlsResponse ->
                nestedControlsResponse.toFormInputType(
                    registrationVerification = registrationVerification,
                    autoCapitalized = autoCapitalized,
                    marketCountryId = marketCountryId
                )
            } ?: emptyList()
        )

        MENU_ITEM -> FormInputType.CollapsableMenuItem(params = toFormField(showExtraDivider, false))
        // Every child but the last gets a divider, so three children get true, true, false.
        ROW -> FormInputType.Row(
            fields = this.nestedControls?.mapIndexed { index, nestedControlsResponse ->
                nestedControlsResponse.toFormInputType(
                    showExtraDivider = index != this.nestedControls?.lastIndex,
                    registrationVerification = registrationVerification,
                    autoCapitalized = autoCapitalized,
                    marketCountryId = marketCountryId
                )
            } ?: listOf()
        )

        // indexOfLast gives -1 when there is no input or captcha child, so then every child gets a
        // divider. For children TEXT, INPUT_TEXT, INPUT_TEXT, CHECKBOX, the last index is 2 and
        // the flags are true, true, false, true.
        COLUMN -> {

            // No divider after the last input or captcha field
            val lastInputFormIndex = this.nestedControls?.indexOfLast {
                it.typeId == INPUT_TEXT || it.typeId == CAPTCHA
            }

            FormInputType.Column(
                fields = this.nestedControls?.mapIndexed { index, nestedControlsResponse ->
                    nestedControlsResponse.toFormInputType(
                        showExtraDivider = lastInputFormIndex == null || index != lastInputFormIndex,
                        registrationVerification = registrationVerification,
                        autoCapitalized = autoCapitalized,
                        marketCountryId = marketCountryId
                    )
                } ?: emptyList()
            )
        }

        DATE_PICKER -> FormInputType.DatePicker(params = toFormField(showExtraDivider, false))
        CAPTCHA -> FormInputType.Captcha(params = toFormField(showExtraDivider, false))
        // A checkbox renders as the same Switch type used for the bonus field.
        CHECKBOX -> FormInputType.Switch(params = toFormField(showExtraDivider, false))
    }
}
