/*
 * Carries the user details for registration, every one optional and mutable so the object can be
 * built empty and filled in later.
 */
package com.telbelia.universalapi.data.request.register

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Fields still null at send time are left out of the JSON; promoCode travels under the key Btag.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class RegistrationTwoStepUserInfo(
    @param:JsonProperty("BirthDate")
    var birthDate: String? = null,
    @param:JsonProperty("FirstName")
    var firstName: String? = null,
    @param:JsonProperty("Password")
    var password: String? = null,
    @param:JsonProperty("MobileNumber")
    var mobileNumber: String? = null,
    @param:JsonProperty("Email")
    var email: String? = null,
    @param:JsonProperty("VerificationKey")
    var verificationKey: String? = null,
    @param:JsonProperty("Btag")
    var promoCode: String? = null,
)
