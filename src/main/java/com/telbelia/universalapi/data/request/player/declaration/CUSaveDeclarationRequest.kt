/*
 * Describes a declaration save as JSON: an Id and a list of Source entries, each mapped with its
 * own Jackson rules.
 */
package com.telbelia.universalapi.data.request.player.declaration

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Id and Sources have no defaults, so Kotlin callers must pass both; an empty Sources list is
 * still written, since NON_NULL drops only nulls.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CUSaveDeclarationRequest(
    @field:JsonProperty("Id")
    val id: Long,
    
    @field:JsonProperty("Sources")
    val sources: List<Source>
) {
    /**
     * Only SourceType is required; SourceId and Value are left out when null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    data class Source(
        @field:JsonProperty("SourceType")
        val sourceType: Int,
        
        @field:JsonProperty("SourceId")
        val sourceId: Int? = null,
        
        @field:JsonProperty("Value")
        val value: String? = null
    )
}
