/*
 * Mutable Jackson bean for one language entry, mapped through annotations on its backing fields;
 * unknown keys are ignored.
 */
package com.selvetia.data.store.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class LanguagesItem {
    /**
     * The JSON key isDefault binds to the field of isIsDefault.
     */
    @field:JsonProperty("isDefault")
    var isIsDefault: Boolean = false

    @field:JsonProperty("iso")
    var iso: String? = null

    @field:JsonProperty("id")
    var id: Int = 0

    @field:JsonProperty("name")
    var name: String? = null
}
