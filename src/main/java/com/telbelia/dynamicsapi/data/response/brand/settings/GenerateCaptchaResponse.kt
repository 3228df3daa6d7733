/*
 * Holds a generated captcha image as Base64 text together with its id, which falls back to an
 * empty string when absent.
 */
package com.telbelia.dynamicsapi.data.response.brand.settings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class GenerateCaptchaResponse(
        @field:JsonProperty("imageBase64")
        val imageBase64: String? = null,
        @field:JsonProperty("id")
        val id: String = ""
)
