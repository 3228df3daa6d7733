/*
 * Maps one domain entry of a JSON response to a name and a numeric id.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing domainId stays 0, a missing domainName stays null, and unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class DomainsItem(

    @field:[JsonProperty(value = "domainName")]
    val domainName: String? = null,

    @field:[JsonProperty(value = "domainId")]
    val domainId: Int = 0
)
