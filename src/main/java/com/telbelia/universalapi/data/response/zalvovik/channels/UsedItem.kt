/*
 * Account entry with a nullable code and name, read from lowercase JSON keys; both default to
 * null.
 */
package com.telbelia.universalapi.data.response.zalvovik.channels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class UsedItem(
    @JsonProperty("accountCode") val accountCode: String? = null,
    @JsonProperty("accountName") val accountName: String? = null
) {
    /**
     * Replaces the data class toString. A null field prints as 'null' inside the quotes, e.g.
     * UsedItem{accountCode = 'null',accountName = 'x'}.
     */
    override fun toString(): String {
        return "UsedItem{accountCode = '" + accountCode + "',accountName = '" + accountName + "'}"
    }
}
