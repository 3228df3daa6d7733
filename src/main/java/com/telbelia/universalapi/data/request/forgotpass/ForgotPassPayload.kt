/*
 * JSON body for password recovery carrying an optional recovery token, a new password and the
 * account fields user name, email and mobile number.
 */
package com.telbelia.universalapi.data.request.forgotpass

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null and nulls are omitted, so the JSON holds only the values actually
 * given.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ForgotPassPayload(

  @JsonProperty("RecoveryToken") private val recoveryToken : String? = null,
  @JsonProperty("NewPassword") private val newPassword : String? = null,

  @JsonProperty("UserName") private val userName : String? = null,
  @JsonProperty("Email") private val email : String? = null,
  @JsonProperty("MobileNumber") private val mMobileNumber : String? = null,

)
