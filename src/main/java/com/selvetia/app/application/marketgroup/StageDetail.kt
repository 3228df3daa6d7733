/*
 * Jackson-mapped details of one stage, where every field is nullable and defaults to null, so
 * absent JSON keys stay null. Short JSON keys map to readable property names, OF and IFD keep
 * their wire names, unknown keys are ignored and null properties are left out when writing.
 */
package com.selvetia.app.application.marketgroup

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class StageDetail(

    @field:JsonProperty("NM")
    val name: String? = null,

    @field:JsonProperty("ORD")
    val order: Int? = null,

    @field:JsonProperty("Id")
    val id: Int? = null,

    @field:JsonProperty("IsA")
    val isActive: Boolean? = null,

    @field:JsonProperty("OF")
    val OF: Boolean? = null,

    @field:JsonProperty("SId")
    val sportId: Int? = null,

    @field:JsonProperty("STId")
    val stakeTypeId: Int? = null,

    @field:JsonProperty("CT")
    val cashOutTax: Int? = null,

    @field:JsonProperty("IFD")
    val IFD: Long? = null
)
