/*
 * Groups the section objects and a page-count table under one root that has its own enabled flag.
 * Every section is nullable and defaults to null.
 */
package com.selvetia.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An absent section stays null, and NON_NULL leaves null sections out when the object is
 * serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Document(
    @JsonProperty("address")
    val address: Address? = null,
    @JsonProperty("identity")
    val identity: Identity? = null,
    @JsonProperty("edd")
    val edd: Edd? = null,
    @JsonProperty("additional")
    val additional: Additional? = null,
    @JsonProperty("citizenship")
    val citizenship: Citizenship? = null,
    @JsonProperty("enabled")
    val enabled: Boolean = false,
    @JsonProperty("documentPageCount")
    val documentPageCount: DocumentPageCount? = null
)
