/*
 * Request parameters for fetching deposits, turned by toMap into a flat string map so they can be
 * sent as query or form values.
 */
package com.telbelia.dynamicsapi.data.request.payments

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

@JsonInclude(JsonInclude.Include.NON_NULL)
data class GetDepositsRequest(
    @JsonAlias("fromDate")
    val fromDate: String? = null,
    @JsonAlias("toDate")
    val toDate: String? = null,
    @JsonAlias("pageId")
    val pageId: Int = 0,
    @JsonAlias("takeCount")
    val takeCount: Int = 0,
) {
    /**
     * Returns only non-null fields: the class-level NON_NULL rule drops absent dates, while the
     * pageId and takeCount fields are always present, as text. For example, pageId = 2 with no
     * dates gives {"pageId": "2", "takeCount": "0"}.
     */
    fun toMap(): Map<String, String> {
        return ObjectMapper().convertValue(this, object : TypeReference<Map<String, String>>() {})
    }
}
