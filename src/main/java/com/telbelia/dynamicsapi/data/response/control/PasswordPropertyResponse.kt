/*
 * Holds the display and validation settings of a password-screen control as a flat Jackson mapping
 * with no logic.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Key z fills text, and class fills jsonMemberClass because class is reserved in Kotlin. minlength
 * and maxlength are Any?, so they take whatever JSON value arrives, such as a number or a string.
 * wizard, disabled, required and htmlContent are non-null, so they are always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PasswordPropertyResponse(
    @JsonProperty("wizard") val wizard: Boolean = false,
    @JsonProperty("z") val text: String? = null,
    @JsonProperty("class") val jsonMemberClass: Any? = null,
    @JsonProperty("minlength") val minlength: Any? = null,
    @JsonProperty("patternMessage") val patternMessage: String? = null,
    @JsonProperty("maxlength") val maxlength: Any? = null,
    @JsonProperty("editMode") val editMode: String? = null,
    @JsonProperty("pattern") val pattern: String? = null,
    @JsonProperty("disabled") val disabled: Boolean = false,
    @JsonProperty("label") val label: String? = null,
    @JsonProperty("htmlContent") val htmlContent: String = "",
    @JsonProperty("placeholder") val placeholder: String? = null,
    @JsonProperty("type") val type: String? = null,
    @JsonProperty("required") val required: Boolean = false,
    @JsonProperty("showContent") val showContent: String? = null
)
