/*
 * Names a button type by its name and string value, with free-form project settings attached.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * projectSettings is typed Any?, so Jackson fills it with whatever untyped structure the JSON
 * holds, such as a map or list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ButtonType(
    @field:JsonProperty("name")
    val name: String? = null,
    @field:JsonProperty("value")
    val value: String? = null,
    @field:JsonProperty("projectSettings")
    val projectSettings: Any? = null,
)
