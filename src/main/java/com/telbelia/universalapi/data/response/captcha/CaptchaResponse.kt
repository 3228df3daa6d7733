/*
 * Carries a captcha read by Jackson: Image and Id.
 */
package com.telbelia.universalapi.data.response.captcha

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Being a data class, two replies compare equal by image and id; id is never null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CaptchaResponse(
    @field:JsonProperty("Image")
    val image: String? = null,
    @field:JsonProperty("Id")
    val id: String = ""
)
