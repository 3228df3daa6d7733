/*
 * Holds the attributes of one form control as JSON is read in and written out: label, text limits,
 * validation pattern and message, and display flags. Unknown keys are skipped when reading.
 * Properties that are null are left out when writing.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "class" maps to jsonMemberClass because class is a Kotlin keyword. Only null values
 * are dropped, so wizard, disabled, required, checked, editMode and htmlContent are always
 * written, as false or empty when they were never set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PropertyResponse(
    @field:JsonProperty("wizard") val wizard: Boolean = false,
    @field:JsonProperty("text") val text: String? = null,
    @field:JsonProperty("url") val url: String? = null,
    @field:JsonProperty("class") val jsonMemberClass: String? = null,
    @field:JsonProperty("minlength") val minlength: Int? = null,
    @field:JsonProperty("patternMessage") val patternMessage: String? = null,
    @field:JsonProperty("maxlength") val maxlength: Int? = null,
    @field:JsonProperty("editMode") val editMode: String = "",
    @field:JsonProperty("pattern") val pattern: String? = null,
    @field:JsonProperty("disabled") val disabled: Boolean = false,
    @field:JsonProperty("label") val label: String? = null,
    @field:JsonProperty("htmlContent") val htmlContent: String = "",
    @field:JsonProperty("placeholder") val placeholder: String? = null,
    @field:JsonProperty("type") val type: String? = null,
    @field:JsonProperty("required") val required: Boolean = false,
    @field:JsonProperty("showContent") val showContent: String? = null,
    @field:JsonProperty("defaultValue") val defaultValue: String? = null,
    @field:JsonProperty("checked") val checked: Boolean = false,
    @field:JsonProperty("extension") val extension: String? = null,
    @field:JsonProperty("isAlignedCenter") val isAlignedCenter: Boolean? = null,
    @field:JsonProperty("fontWeight") val fontWeight: Int? = null
)
