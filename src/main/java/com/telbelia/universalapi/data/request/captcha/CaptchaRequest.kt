/*
 * JSON body that names a captcha by Id along with a requested width and height.
 */
package com.telbelia.universalapi.data.request.captcha

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Id has no default, so it is required; width and height fall back to 0 when not given.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CaptchaRequest(
  @JsonProperty("Id") val id : String,
  @JsonProperty("Width") val width : Int = 0,
  @JsonProperty("Height") val height : Int = 0
)
