/*
 * Holds one page of client declaration entries plus a HasNext flag that says whether more entries
 * follow.
 */
package com.telbelia.universalapi.data.response.partner.declaration

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * HasNext defaults to false, so a response built without it reads as the last page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUClientDeclarationDataResponse(
    @JsonProperty("Entries") val entries: List<ClientDeclarationDataItem>? = null,
    @JsonProperty("HasNext") val hasNext: Boolean = false
) {
    /**
     * Amount is nullable, so an entry may carry no amount, while id falls back to 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class ClientDeclarationDataItem(
        @JsonProperty("Id") val id: Long = 0L,
        @JsonProperty("CreationDate") val creationDate: String? = null,
        @JsonProperty("Amount") val amount: Double? = null
    )
}
