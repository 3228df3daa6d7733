/*
 * Open base model for platform responses that subclasses extend, with one isSuccess check over
 * every error signal.
 */
package com.telbelia.dynamicsapi.data.response.base

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
open class BaseNewPlatResponse(
    @JsonProperty("code")
    val code: Int = 0,

    @JsonProperty("error")
    val errorCode: Int = 0,

    @JsonProperty("message")
    val message: String? = null,

    @JsonProperty("error_description")
    val errorDescription: String? = null,

    @JsonProperty("errors")
    val errors: List<ErrorsItem?>? = null,

    @JsonProperty("data")
    val data: Any? = null
) {
    /**
     * True only when code and errorCode are both 0 and message, errors and errorDescription are
     * null or empty; for example code 0 with message "ok" still gives false, as does an errors
     * list holding only a null entry.
     */
    val isSuccess: Boolean
        get() = code == 0 &&
                errorCode == 0 &&
                message.isNullOrEmpty() &&
                errors.isNullOrEmpty() &&
                errorDescription.isNullOrEmpty()
}
