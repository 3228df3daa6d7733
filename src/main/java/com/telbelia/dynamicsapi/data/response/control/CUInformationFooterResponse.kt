/*
 * Wraps the control tree for an information footer, read from the "footer" key.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUInformationFooterResponse {
    /**
     * The setter is private, so footer is filled during deserialization and only read afterwards.
     */
    @JsonProperty(value = "footer")
    var footer: ControlTreeResponse? = null
        private set
}
