/*
 * Holds the translated texts for a change-password form, which Jackson fills from a JSON object
 * whose keys match the @JsonProperty names. A key absent from the JSON leaves the default set
 * here, and keys this class lacks are skipped instead of failing the read.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL only affects writing, and no field here can hold null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ChangePassword {
    @JsonProperty("changePasswordForm")
    val changePasswordForm: String = ""

    @JsonProperty("confirmPassword")
    val confirmPassword: String = ""

    @JsonProperty("inputCurrentPassAndNewPass")
    val inputCurrentPassAndNewPass: String = ""

    @JsonProperty("migratedSetNewPassword")
    val migratedSetNewPassword: String = ""

    @JsonProperty("newPassword")
    val newPassword: String = ""

    /**
     * Unlike the empty defaults, this field and the last five fall back to bracketed text, so an
     * absent key leaves a visible placeholder rather than an empty string.
     */
    @JsonProperty("passwordChanged")
    val passwordChanged: String = "[passwordChanged]"

    @JsonProperty("passwordsMustMatch")
    val passwordsMustMatch: String = ""

    @JsonProperty("setNewPassword")
    val setNewPassword: String = ""

    @JsonProperty("wrongPasswordFormat")
    val wrongPasswordFormat: String = ""

    @JsonProperty("currentPasswordMatchesWithNewPassword")
    val currentPasswordMatchesWithNewPassword: String = "[Current Password must not be same as new password]"

    @JsonProperty("requirePasswordCheckbox")
    val requirePasswordCheckbox: String = "[requirePasswordCheckbox]"

    @JsonProperty("passwordRecoveryText")
    val passwordRecoveryText: String = "[passwordRecoveryText]"

    @JsonProperty("changePasswordButton")
    val changePasswordButton: String = "[changePasswordButton]"

    @JsonProperty("incorrectCurrentPassword")
    val incorrectCurrentPassword: String = "[Current password is incorrect]"
}
