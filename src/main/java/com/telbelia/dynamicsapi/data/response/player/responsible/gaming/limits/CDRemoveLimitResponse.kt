/*
 * Carries the result of removing a limit: a code, a message, an error description and an error
 * list. isSuccess reads them to decide whether the removal went through.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
open class CDRemoveLimitResponse(
    @field:JsonProperty("code") val code: Int = 0,
    @field:JsonProperty("message") val message: String? = null,
    @field:JsonProperty("error_description") val errorDescription: String? = null,
    @field:JsonProperty("errors") val errors: List<Any>? = null
) {

    /**
     * True only when code is 0 and message, errorDescription and errors are all null or empty. For
     * example, code 0 with errors ["x"] gives false, while code 0 with message "" gives true.
     */
    fun isSuccess(): Boolean =
        code == 0
        && message.isNullOrEmpty()
        && (errors == null || errors.isEmpty())
        && errorDescription.isNullOrEmpty()
}
