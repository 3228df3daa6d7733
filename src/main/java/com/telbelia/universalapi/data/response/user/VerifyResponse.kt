/*
 * Describes a verification outcome: whether verification, login and registration succeeded, plus
 * any login output.
 */
package com.telbelia.universalapi.data.response.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * loginClientOutput is typed Any, so Jackson maps it as untyped JSON such as maps and lists; the
 * wire name SuccessRegistr feeds isSuccessRegister.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class VerifyResponse(
        @JsonProperty("SuccessVerify") val isSuccessVerify: Boolean = false,
        @JsonProperty("SuccessLogin") val isSuccessLogin: Boolean = false,
        @JsonProperty("LoginClientOutput") val loginClientOutput: Any? = null,
        @JsonProperty("SuccessRegistr") val isSuccessRegister: Boolean = false)
