/*
 * Holds optional KYC document filters and flattens them into a name-to-id map, so callers pass
 * each enum's id rather than the enum itself.
 */
package com.telbelia.dynamicsapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.dynamicsapi.data.enums.KycDocumentOption
import com.telbelia.dynamicsapi.data.enums.KycDocumentState
import com.telbelia.dynamicsapi.data.enums.KycDocumentType

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GetKycRequest(

    @JsonProperty("type")
    val type: KycDocumentType? = null,

    @JsonProperty("state")
    val state: KycDocumentState? = null,

    @JsonProperty("options")
    val options: KycDocumentOption? = null
) {
    /**
     * All three keys are always present; a filter left null maps to a null value instead of being
     * dropped, so setting only type gives state and options as null.
     */
    fun toMap(): Map<String, Int?> {
        return mutableMapOf<String, Int?>().also {
            it["type"] = type?.id
            it["state"] = state?.id
            it["options"] = options?.id
        }
    }
}
